/*
 * Runs the screen where a user keeps a list of education entries and fills a form to add one.
 * onCreate stores context, then initViews binds the widgets to one shared click listener and the
 * list adapter, then initData builds the option lists, cache and request helpers and shows the
 * cached list. An unselected degree or date is recognised by the placeholder text 必填, which
 * resetForm writes back and validateForm rejects. saveEducation and fetchEducation hand the
 * network result to callback objects that are given this activity.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zalrevo.widget.BaseActivity;
import com.zalrevo.widget.ListPopup;
import com.zalrevo.widget.LoadingDialog;
import com.zalrevo.widget.ToastUtil;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.job.api.EducationRequest;
import com.zalrevo.zuixinzhaopin.job.bean.EductionBean;
import com.zalrevo.zuixinzhaopin.job.cache.EducationCache;
import com.zalrevo.zuixinzhaopin.job.cache.OptionLists;

import java.lang.reflect.Type;

public class AddEducationActivity extends BaseActivity {
	public RelativeLayout returnButton;
	public ScrollView scrollView;
	public EditText schoolEdit, majorEdit;

	public LinearLayout degreeLayout, startTimeLayout, endTimeLayout;
	public TextView degreeText, startTimeText, endTimeText;
	public TextView saveButton, cancelButton;

	public LinearLayout listLayout;
	public ListView listView;
	public TextView addEducationButton, addCancelButton;

	OptionLists formHelper;
	public EducationCache educationCache;
	public EducationRequest educationApi;
	public LoadingDialog loadingDialog;
	ListPopup listPopup;

	public EducationAdapter educationAdapter;

	public Context context;

	/**
	 * Created during field initialization, before onCreate runs, so every view registered in
	 * initViews shares this one instance, which is given the activity.
	 */
	public View.OnClickListener clickListener = new EducationClickListener(this);

	public void initViews() {
		listPopup = new ListPopup(this);
		loadingDialog = new LoadingDialog(this);
		returnButton = findViewById(R.id.adl_return_bt);
		scrollView = findViewById(R.id.ael_add_scrollview);

		schoolEdit = findViewById(R.id.ael_school_edittext);
		majorEdit = findViewById(R.id.ael_major_edittext);

		degreeLayout = findViewById(R.id.ael_degree_layout);
		degreeText = findViewById(R.id.ael_degree_text);

		startTimeLayout = findViewById(R.id.ael_star_time_layout);
		startTimeText = findViewById(R.id.ael_star_time_text);

		endTimeLayout = findViewById(R.id.ael_end_time_layout);
		endTimeText = findViewById(R.id.ael_end_time_text);

		saveButton = findViewById(R.id.ael_save_bt);
		cancelButton = findViewById(R.id.ael_cancel_bt);

		returnButton.setOnClickListener(clickListener);
		degreeLayout.setOnClickListener(clickListener);
		startTimeLayout.setOnClickListener(clickListener);
		endTimeLayout.setOnClickListener(clickListener);
		saveButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);

		listLayout = findViewById(R.id.ael_listview_layout);
		listView = findViewById(R.id.ael_listview);
		addEducationButton = findViewById(R.id.ael_add_education);
		addCancelButton = findViewById(R.id.ael_add_cancel);

		educationAdapter = new EducationAdapter(this, this);
		listView.setAdapter(educationAdapter);
		listLayout.setVisibility(View.VISIBLE);

		addEducationButton.setOnClickListener(clickListener);
		addCancelButton.setOnClickListener(clickListener);
	}

	public void initData() {
		formHelper = new OptionLists();
		// context is assigned in onCreate before initData runs; calling initData earlier would
		// hand null to both helpers.
		educationCache = new EducationCache(context);
		educationApi = new EducationRequest(context);
		loadEducationList();
	}

	public void loadEducationList() {
		// An empty cached string means nothing is stored, and the list keeps whatever the adapter
		// already holds. Otherwise the cache is read a second time for parsing.
		if (!"".equals(educationCache.getEducation())) {
			Gson gson = new Gson();
			Type type = new EducationTypeToken(this).getType();
			EductionBean dataBean = gson.fromJson(educationCache.getEducation(),
					type);
			// Only result code 2016 fills the adapter; any other code is ignored and the list is
			// left unchanged.
			switch (dataBean.getResultCode()) {
			case "2016":
				educationAdapter.setItems(dataBean.getData());
				break;
			}
		}
	}

	// 重置表单
	public void resetForm() {
		// Restores the placeholders and the grey hint colour so that validateForm again treats
		// degree and both dates as unselected.
		schoolEdit.setText("");
		majorEdit.setText("");
		degreeText.setText("必填");
		startTimeText.setText("必填");
		endTimeText.setText("必填");

		degreeText.setTextColor(getResources().getColor(
				R.color.font_hiht_color_B5B5B5));
		startTimeText.setTextColor(getResources().getColor(
				R.color.font_hiht_color_B5B5B5));
		endTimeText.setTextColor(getResources().getColor(
				R.color.font_hiht_color_B5B5B5));
	}

	public void fetchEducation() {
		educationApi.fetchEducation(new EducationLoadCallback(this));
	}

	/**
	 * Sends the texts as they are, with no checks of its own. If called without a passing
	 * validateForm, the placeholder 必填 would go out as the degree or a date. The request takes its
	 * arguments in the order start, end, school, degree, major.
	 */
	public void saveEducation() {
		String school = schoolEdit.getText().toString();
		String major = majorEdit.getText().toString();
		String degree = degreeText.getText().toString();
		String startTime = startTimeText.getText().toString();
		String endTime = endTimeText.getText().toString();

		educationApi.addEducation(startTime, endTime, school, degree, major,
				new EducationSaveCallback(this));
	}

	/**
	 * Checks run in a fixed order and only the first failure is shown. For example, with the
	 * school empty and the degree unset, only the school message appears and false is returned.
	 * Text fields are compared only to the empty string, so a single space passes.
	 */
	public boolean validateForm() {
		String school = schoolEdit.getText().toString();
		String major = majorEdit.getText().toString();
		String degree = degreeText.getText().toString();

		String startTime = startTimeText.getText().toString();
		String endTime = endTimeText.getText().toString();

		if (school.equals("")) {
			ToastUtil.show(context, "请输入学校名称");
		} else if (major.equals("")) {
			ToastUtil.show(context, "请输入你的专业");
		} else if (degree.equals("必填")) {
			ToastUtil.show(context, "请选择你的学历");
		} else if (startTime.equals("必填")) {
			ToastUtil.show(context, "请选择开始时间");
		} else if (endTime.equals("必填")) {
			ToastUtil.show(context, "请选择结束时间");
		} else {
			return true;
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_add_education_layout);
		// Set before initViews and initData, since the helpers built in initData receive it.
		context = this;
		initViews();
		initData();
		setTranslucentStatus(true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with a slide-out animation and consumes the event. Any other key returns
		// false without calling super.onKeyDown.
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
		// Paired with the onResume call below so that the analytics session for this screen opens
		// and closes with it.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
