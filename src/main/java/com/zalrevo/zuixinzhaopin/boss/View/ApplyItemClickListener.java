/*
 * Handles a tap on one applicant row. A logged-out user gets an error toast and is sent to the
 * login screen, and a logged-in user opens the detail screen for that row's application.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.content.Intent;
import android.view.View;

import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.activity.LoginActivity;
import com.zalrevo.zuixinzhaopin.boss.bean.ApplyListBean.ApplyItemBean;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

/**
 * 申请列表项点击事件
 * 跳转到申请列表项详情界面
 */
class ApplyItemClickListener implements View.OnClickListener{
	final ApplyListAdapter adapter;
	final ApplyItemBean bean;
	ApplyItemClickListener(ApplyListAdapter adapter,ApplyItemBean bean) {
		this.adapter=adapter;
		this.bean=bean;
	}
	@Override
	public void onClick(View v) {
		// Login state is read fresh on every tap, so a login made since the list was built takes
		// effect at once.
		LoginPrefs loginPrefs=new LoginPrefs(adapter.fragment.getActivity());
		if (!loginPrefs.isLoggedIn()) {
			MessageToast.showError(adapter.fragment.getActivity(), "请登录");
			Intent intent=new Intent(adapter.fragment.getActivity(),LoginActivity.class);
			// Tells the login screen where it was opened from, under the key "fromactivity".
			intent.putExtra("fromactivity", "BossMainActivity");
			adapter.fragment.startActivity(intent);
		}else{
			Intent intent=new Intent(adapter.context,ApplyDetailActivity.class);
			// Only the application id is passed to the detail screen, under the key "applyid".
			intent.putExtra("applyid", bean.getApplyid());
			adapter.fragment.startActivity(intent);
		}
	}
}
