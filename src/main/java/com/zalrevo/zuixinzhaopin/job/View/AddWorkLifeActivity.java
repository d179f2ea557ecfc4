/*
 * Runs the screen where a user lists work experiences and fills a form to add one, with company,
 * job title, dates and content plus a salary picker. onCreate stores context, then initViews binds
 * the widgets, emoji filters and one shared click listener, and initData builds the option lists,
 * request helper and cache and shows the cached list. The placeholder 必填 marks an unpicked salary
 * or date, and resetForm restores it. Save and fetch results go to callback objects given this
 * activity, and a result code of 400 from a child screen is passed back to the caller.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.util.EmojiInputWatcher;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zalrevo.widget.BaseActivity;
import com.zalrevo.widget.ListPopup;
import com.zalrevo.widget.LoadingDialog;
import com.zalrevo.widget.ToastUtil;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.job.api.WorkExperienceApi;
import com.zalrevo.zuixinzhaopin.job.bean.WorkLifeBean;
import com.zalrevo.zuixinzhaopin.job.cache.OptionLists;
import com.zalrevo.zuixinzhaopin.job.cache.WorkLifeCache;

import java.lang.reflect.Type;

public class AddWorkLifeActivity extends BaseActivity {

	public RelativeLayout returnButton;

	public EditText companyEdit, jobNameEdit;
	public TextView salaryText, startTimeText, endTimeText;
	public EditText contentEdit;

	public TextView saveButton, cancelButton;
	public TextView addWordButton, cancelAddButton;
	public ScrollView scrollView;

	public ListView listView;
	public WorkLifeAdapter workLifeAdapter;
	public LinearLayout listLayout;
	public LinearLayout salaryLayout, startTimeLayout, endTimeLayout;
	public LoadingDialog loadingDialog;
	public WorkLifeCache workLifeCache;

	OptionLists formHelper;
	WorkExperienceApi workLifeApi;

	public Context context;

	ListPopup listPopup;

	/**
	 * Built at field initialization, before onCreate runs, and shared by all eight views
	 * registered in initViews.
	 */
	public View.OnClickListener clickListener = new WorkLifeClickListener(this);

	// 绑定UI
	public void initViews() {
		listPopup = new ListPopup(this);
		loadingDialog = new LoadingDialog(this);

		returnButton = findViewById(R.id.jawl_return_bt);

		companyEdit = findViewById(R.id.jawl_company_name);
		jobNameEdit = findViewById(R.id.jawl_job_name);
		salaryText = findViewById(R.id.jawl_salary_text);
		startTimeText = findViewById(R.id.jawl_star_time);
		endTimeText = findViewById(R.id.jawl_end_time);
		contentEdit = findViewById(R.id.jawl_work_content);

		saveButton = findViewById(R.id.jawl_save_bt);
		cancelButton = findViewById(R.id.jawl_cancel_bt);

		salaryLayout = findViewById(R.id.jawl_salary_layout);
		startTimeLayout = findViewById(R.id.jawl_star_time_layout);
		endTimeLayout = findViewById(R.id.jawl_end_time_layout);

		scrollView = findViewById(R.id.jawl_add_scrollview);
		addWordButton = findViewById(R.id.jawl_add_word_experience);
		cancelAddButton = findViewById(R.id.jawl_cancel_add);

		listLayout = findViewById(R.id.jawl_listview_layout);
		listView = findViewById(R.id.jawl_listview);
		workLifeAdapter = new WorkLifeAdapter(this, this);
		listView.setAdapter(workLifeAdapter);
		listView.setVisibility(View.VISIBLE);

		// Each field gets its own watcher instance, so the multi-line content field is filtered as
		// well as the two name fields.
		new EmojiInputWatcher(this).bind(companyEdit);
		new EmojiInputWatcher(this).bind(jobNameEdit);
		new EmojiInputWatcher(this).bind(contentEdit);
		// 绑定点击事件
		salaryLayout.setOnClickListener(clickListener);
		startTimeLayout.setOnClickListener(clickListener);
		endTimeLayout.setOnClickListener(clickListener);
		returnButton.setOnClickListener(clickListener);
		saveButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		addWordButton.setOnClickListener(clickListener);
		cancelAddButton.setOnClickListener(clickListener);
	}

	public void initData() {
		formHelper = new OptionLists();
		// The request helper takes the activity while the cache takes context; both are the same
		// object once onCreate has run.
		workLifeApi = new WorkExperienceApi(this);
		workLifeCache = new WorkLifeCache(context);
		loadWorkLifeList();
	}

	public void loadWorkLifeList() {
		// An empty cached string skips parsing and leaves the adapter as it is. Otherwise the
		// cached JSON is read again and parsed.
		if (!"".equals(workLifeCache.getWorkLife())) {
			Gson gson = new Gson();
			Type type = new WorkLifeTypeToken(this).getType();
			WorkLifeBean dataBean = gson.fromJson(workLifeCache.getWorkLife(),
					type);
			switch (dataBean.getResultCode()) {
			// Only result code 2020 fills the adapter; any other code leaves the list unchanged.
			case "2020":
				workLifeAdapter.setItems(dataBean.getData());
				break;
			}
		}
	}

	// 重置表单
	public void resetForm() {
		// Clears the text fields and writes back the placeholders in grey, so that validateForm
		// again sees both dates as unpicked.
		companyEdit.setText("");
		jobNameEdit.setText("");
		salaryText.setText("必填");
		startTimeText.setText("必填");
		endTimeText.setText("必填");

		salaryText.setTextColor(getResources().getColor(
				R.color.font_hiht_color_B5B5B5));
		startTimeText.setTextColor(getResources().getColor(
				R.color.font_hiht_color_B5B5B5));
		endTimeText.setTextColor(getResources()
				.getColor(R.color.font_hiht_color_B5B5B5));

		contentEdit.setText("");
	}

	/**
	 * Checks run in a fixed order (company, job, start, end, content) and only the first failure
	 * is toasted. For example, an empty company with no dates picked shows just the company
	 * message and returns false. Empty means exactly the empty string, so whitespace passes.
	 */
	public boolean validateForm() {
		String jobName = jobNameEdit.getText().toString();
		String startTime = startTimeText.getText().toString();
		String endTime = endTimeText.getText().toString();

		String company = companyEdit.getText().toString();
		String content = contentEdit.getText().toString();

		if (company.equals("")) {
			ToastUtil.show(context, "请输入公司名称");
		} else if (jobName.equals("")) {
			ToastUtil.show(context, "请输入职位名称");
		} else if (startTime.equals("必填")) {
			ToastUtil.show(context, "请选择开始时间");
		} else if (endTime.equals("必填")) {
			ToastUtil.show(context, "请选择结束时间");
		} else if (content.equals("")) {
			ToastUtil.show(context, "请输入工作内容");
		} else {
			return true;
		}
		return false;
	}

	// save work life
	public void saveWorkLife() {
		// No checks are made here, so placeholder dates are sent unless validateForm passed first.
		// The request takes its arguments in the order start, end, company, job, content.
		String jobName = jobNameEdit.getText().toString();
		String startTime = startTimeText.getText().toString();
		String endTime = endTimeText.getText().toString();

		String company = companyEdit.getText().toString();
		String content = contentEdit.getText().toString();

		workLifeApi.addWorkExperience(startTime, endTime, company, jobName,
				content, new WorkLifeSaveCallback(this));
	}

	public void fetchWorkLife() {
		workLifeApi.getWorkExperience(new WorkLifeLoadCallback(this));
	}

	// 加载Activity
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_add_work_life);
		context = this;
		initViews();
		initData();
		setTranslucentStatus(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 400 is acted on: it is forwarded to this screen's caller with isrefresh
		// set to true, and this screen closes. Other results are ignored, and super is not called.
		if (resultCode == 400) {
			Intent intent = new Intent();
			intent.putExtra("isrefresh", true);
			setResult(400, intent);
			finish();
		}
	}

	// 按键事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes with a slide animation and consumes the event. Other keys return false
		// without reaching super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.from_left, R.anim.to_right);
			return true;
		}
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with the onResume call below to mark the start and end of this screen's analytics
		// session.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
