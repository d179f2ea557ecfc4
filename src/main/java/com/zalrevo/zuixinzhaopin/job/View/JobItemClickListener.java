/*
 * Click handler for one job-list row. A logged-out user gets a login prompt and is sent to
 * LoginActivity, with "JobMainActivity" marked as the origin. A logged-in user opens
 * JobDetailActivity for that row's resume id.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.activity.LoginActivity;
import com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean.JoblistData;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

class JobItemClickListener implements OnClickListener {
	
	final JobListAdapter adapter;
	final JoblistData data;
	
	JobItemClickListener(JobListAdapter adapter,JoblistData data){
		this.adapter = adapter;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		// Login state is read fresh on every click, so logging in between clicks takes effect
		// without rebuilding the list.
		LoginPrefs prefs = new LoginPrefs(adapter.fragment.getActivity());
		if(!prefs.isLoggedIn()){
			MessageToast.showError(adapter.fragment.getActivity(), "请登录");
			Intent loginIntent = new Intent(adapter.fragment.getActivity(),LoginActivity.class);
			loginIntent.putExtra("fromactivity", "JobMainActivity");
			adapter.fragment.startActivity(loginIntent);
		}else{
		Intent intent = new Intent(adapter.context,JobDetailActivity.class);
		intent.putExtra("resumeid", data.getResumeId());
		adapter.fragment.startActivity(intent);
		}
	}
}
