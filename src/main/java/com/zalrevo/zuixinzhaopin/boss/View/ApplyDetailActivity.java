/*
 * Shows one job application's applicant details and lets the viewer invite or contact that
 * applicant. onCreate reads the applyid and fromid extras, initViews binds views and listeners,
 * and initData asks ApplyApi for the detail; parseApplyData turns the JSON into an ApplyDetailBean
 * and showApplyData fills the views. Inviting opens SelectResumeActivity under request code 400,
 * and onActivityResult hands the chosen resume id to inviteResume. Invite and contact both read
 * applyData, so they need a successful load first.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.util.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.zalrevo.app.SysApplication;
import com.zalrevo.widget.BaseActivity;
import com.zalrevo.widget.LoadingDialog;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.widget.MyListView;
import com.zalrevo.widget.RoundImageView;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.boss.api.ApplyApi;
import com.zalrevo.zuixinzhaopin.boss.bean.ApplyDetailBean;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import java.lang.reflect.Type;

public class ApplyDetailActivity extends BaseActivity {
	public Context context;

	// 请求标记
	public String fromId;

	public String applyId;

	// 组件
	public LoadingDialog loadingDialog;

	public RelativeLayout backButton;

	public ScrollView scrollView;

	public RelativeLayout loadingLayout;

	public RoundImageView headImage;

	public TextView realNameView;
	public TextView sexAgeView;

	public TextView mobileView;
	public TextView workingYearsView;

	public TextView schoolNameView;
	public TextView degreeView;

	public TextView majorView;
	public TextView wantJobView;

	public MyListView experienceList;
	public TextView experienceTipsView;

	public TextView salaryIdView;

	public TextView introSelfView;

	public LinearLayout sendInvitationLayout;
	
	public LinearLayout contactLayout;

	public TextView developView;

	// 数据
	public ApplyDetailBean.ApplyData applyData;

	// API
	public ApplyApi bossApi;

	public LoginPrefs loginPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.apply_detail_layout);

		setTranslucentStatus(true);

		SysApplication.getInstance().addActivity(this);

		context = this;

		// Either extra may be missing; applyId is sent to the API as is, and a null fromId skips
		// the visibility switch in initViews.
		applyId = getIntent().getStringExtra("applyid");
		fromId = getIntent().getStringExtra("fromid");
		Logger.logDebug("applyid:" + applyId);

		this.initViews();

		this.initData();

	}

	/**
	 * 初始化组件
	 */
	public void initViews() {

		loadingDialog = new LoadingDialog(context);

		scrollView = this.findViewById(R.id.adl_ScrollView);

		backButton = this.findViewById(R.id.adl_return);

		realNameView = this.findViewById(R.id.adl_realName);

		sexAgeView = this.findViewById(R.id.adl_sex_age);

		mobileView = this.findViewById(R.id.adl_mobile);

		workingYearsView = this.findViewById(R.id.adl_workingYears);

		schoolNameView = this.findViewById(R.id.adl_schoolName);

		degreeView = this.findViewById(R.id.adl_degree);

		majorView = this.findViewById(R.id.adl_major);

		headImage = this.findViewById(R.id.adl_head);

		wantJobView = this.findViewById(R.id.adl_wantJob);

		salaryIdView = this.findViewById(R.id.adl_salaryId);

		experienceList = this.findViewById(R.id.adl_experience_list);

		experienceTipsView = this.findViewById(R.id.adl_experience_tips);

		introSelfView = this.findViewById(R.id.adl_introSelf);

		sendInvitationLayout = this.findViewById(R.id.adl_send_invitation);

		contactLayout = this.findViewById(R.id.adl_contact);

		loadingLayout = this.findViewById(R.id.adl_loading_layout);

		backButton.setOnClickListener(clickListener);

		sendInvitationLayout.setOnClickListener(clickListener);

		contactLayout.setOnClickListener(clickListener);

		developView = this.findViewById(R.id.adl_develop);

		developView.setOnClickListener(clickListener);

		// Only the value BFTab1 changes the buttons: it hides the invitation button and shows the
		// contact button, while any other or missing value leaves their visibility untouched.
		if (fromId != null) {
			switch (fromId) {

			case "BFTab1":
				sendInvitationLayout.setVisibility(View.GONE);
				contactLayout.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}

	}

	/**
	 * 动态调整ListView的高度
	 * 
	 * @param listView
	 */

	public void setListViewHeight(ListView listView) {

		// 获取ListView对应的Adapter

		ListAdapter listAdapter = listView.getAdapter();

		// Sums each row's measured height and adds one divider between each pair of rows, so the
		// list shows at full height inside the ScrollView; three rows of 100 px with a 2 px
		// divider give 300 + 2 × 2 = 304. showApplyData only calls this with a non-empty list.
		if (listAdapter != null) {

			int totalHeight = 0;

			for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目

				// Each row is built fresh with no recycled view, and measure(0, 0) passes
				// unspecified specs so the row reports its natural height.
				View listItem = listAdapter.getView(i, null, listView);

				listItem.measure(0, 0); // 计算子项View 的宽高

				totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度

			}

			ViewGroup.LayoutParams params = listView.getLayoutParams();

			params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

			// listView.getDividerHeight()获取子项间分隔符占用的高度

			// params.height最后得到整个ListView完整显示需要的高度

			listView.setLayoutParams(params);

			scrollView.fullScroll(ScrollView.FOCUS_UP);

		}

	}

	/**
	 * 加载下载数据
	 */
	public void showApplyData(ApplyDetailBean bean) {

		// Assumes the bean carries data; only the first education entry is shown, and the three
		// education lines keep their earlier text when that list is null or empty.
		applyData = bean.getData();

		this.realNameView.setText(applyData.getRealName());

		this.sexAgeView.setText(applyData.getSex() + "/" + applyData.getAge() + "岁");

		workingYearsView.setText("工作年限：" + applyData.getWorkingYears());

		if (applyData.getEducation() != null && applyData.getEducation().size() > 0) {

			schoolNameView.setText("学校：" + applyData.getEducation().get(0).getSchoolName());

			degreeView.setText("学历：" + applyData.getEducation().get(0).getDegree());

			majorView.setText("专业：" + applyData.getEducation().get(0).getMajor());
		}

		// 隐藏手机号中间的数字
		byte[] bytes = applyData.getMobile().getBytes();

		// Overwrites the bytes from index 3 up to the fifth from last with byte 42, keeping the
		// first three and last four: an 11-byte number has indexes 3 to 6 replaced, and a number
		// under 8 bytes stays whole.
		for (int i = 3; i < bytes.length - 4; i++) {
			bytes[i] = 42;
		}

		mobileView.setText("电话：" + new String(bytes));

		if (applyData.getExperience() != null && applyData.getExperience().size() > 0) {

			ApplyExperienceAdapter adapter = new ApplyExperienceAdapter(ApplyDetailActivity.this, context, applyData.getExperience());

			experienceList.setAdapter(adapter);

			this.experienceTipsView.setVisibility(View.GONE);

			setListViewHeight(experienceList);

			// Posting defers the scroll to a later turn of the main message loop, after the new
			// list height has been laid out, so the page opens at the top.
			new Handler().post(new Runnable() {
				public void run() {
					scrollView.fullScroll(ScrollView.FOCUS_UP);
				}
			});
		}

		this.wantJobView.setText("期望职位：" + applyData.getWantJob());

		this.salaryIdView.setText("期望薪资：" + applyData.getSalaryMoney());

		introSelfView.setText(applyData.getIntroSelf());

		// The loading overlay is hidden once the text is filled; the avatar then loads on its own,
		// cropped to 200 × 200, with placeholder and error images.
		loadingLayout.setVisibility(View.GONE);

		Picasso.with(context)

				.load(applyData.getAvatar())

				.centerCrop()

				.resize(200, 200)

				.error(R.mipmap.ic_picture_loadfailed)

				.placeholder(R.mipmap.ic_picture_loading)

				.into(headImage);
	}

	/**
	 * 解析申请数据
	 * @param json
	 */
	public void parseApplyData(String json) {

		Gson gson = new Gson();

		Type type = new TypeToken<ApplyDetailBean>() {
		}.getType();

		ApplyDetailBean bean = gson.fromJson(json, type);

		// Only result code 2061 counts as success; any other code shows an error toast and leaves
		// the loading overlay in place.
		switch (bean.getResultCode()) {
		case "2061":
			showApplyData(bean);
			break;
		default:
			MessageToast.showError(context, "加载数据出错");
			break;
		}
	}

	/**
	 * 初始化数据
	 */
	public void initData() {

		this.loginPrefs = new LoginPrefs(context);

		bossApi = new ApplyApi(context);

		bossApi.getApplyDetail(applyId, new ApplyDetailCallback(this));

	}

	/**
	 * 邀请阅历
	 * 
	 * @param resumeid
	 */
	public void inviteResume(String resumeid) {

		// The invitation pairs the applicant's user id from the loaded applyData with the resume
		// picked in SelectResumeActivity.
		loadingDialog.show();

		String userId = applyData.get_userId();

		bossApi.addResumeInteraction(userId, resumeid, new InviteCallback(this));

	}

	/**
	 * 按键点击监听
	 */
	public View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {

			// Marks the application as handled on screen only: the label changes and the view
			// stops taking clicks, with no request sent from here.
			case R.id.adl_develop:

				developView.setText("已处理");

				developView.setClickable(false);

				break;

			case R.id.adl_contact:

				UserDialog dialog = new UserDialog(ApplyDetailActivity.this);

				// Passes the full mobile number, not the masked text shown in mobileView.
				dialog.show(applyData.getMobile());

				break;

			case R.id.adl_return:

				finish();

				break;

			case R.id.adl_send_invitation:

				// 打开简历发送页面

				Intent sendIntent = new Intent(ApplyDetailActivity.this, SelectResumeActivity.class);

				// The current activity is stored in the shared ApplyActivityUtil instance before
				// the picker starts; request code 400 must match the case in onActivityResult.
				ApplyActivityUtil.getInstance().setActivity(ApplyDetailActivity.this);

				startActivityForResult(sendIntent, 400);

				break;

			}

		}

	};

	/**
	 * Activity返回
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {

		case 400:

			// Only the presence of returned data decides: a non-null intent triggers an invitation
			// with its resumeid extra whatever resultCode is, and a null one does nothing.
			if (data != null) {

				String resumeId = data.getStringExtra("resumeid");

				inviteResume(resumeId);

			}

			break;

		default:

			break;

		}

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
