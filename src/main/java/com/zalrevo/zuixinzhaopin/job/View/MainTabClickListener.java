/*
 * Routes taps on the three tab buttons of JobMainActivity to tabSelectedByID. Tab 0 opens
 * directly. Tabs 1 and 2 open only when LoginPrefs reports a login; otherwise the user gets a
 * login prompt, and LoginActivity starts with "JobMainActivity" as its origin.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.activity.LoginActivity;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

class MainTabClickListener implements OnClickListener {
	
	final JobMainActivity activity;
	
	MainTabClickListener(JobMainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.m_tab0_bt:
			activity.tabSelectedByID(0);
			break;
		case R.id.m_tab1_bt:
			// Login is checked on every tap, so the tab opens as soon as the user has logged in.
			if (!new LoginPrefs(activity).isLoggedIn()) {
				MessageToast.showError(activity.getApplicationContext(), "请登录");
				Intent loginIntent = new Intent(activity, LoginActivity.class);
				loginIntent.putExtra("fromactivity", "JobMainActivity");
				activity.startActivity(loginIntent);
			}else{
				activity.tabSelectedByID(1);
			}
			break;
		case R.id.m_tab2_bt:
			if (!new LoginPrefs(activity).isLoggedIn()) {
				MessageToast.showError(activity.getApplicationContext(), "请登录");
				Intent loginIntent = new Intent(activity, LoginActivity.class);
				loginIntent.putExtra("fromactivity", "JobMainActivity");
				activity.startActivity(loginIntent);
			}else{
				activity.tabSelectedByID(2);
			}
			break;
		}
	}
}
