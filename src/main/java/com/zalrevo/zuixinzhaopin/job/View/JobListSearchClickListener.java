/*
 * Click handler for the job list's search bar. Logged-out users see a login prompt and are sent to
 * LoginActivity with "JobMainActivity" as the origin; logged-in users open SearchJobActivity.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.activity.LoginActivity;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

class JobListSearchClickListener implements OnClickListener {
	final JobListFragment fragment;
	
	JobListSearchClickListener(JobListFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Only the search layout's id is handled, so clicks from any other view do nothing.
		switch(v.getId()){
		case R.id.jb1_search_layout:
			LoginPrefs prefs = new LoginPrefs(fragment.getActivity());
			if(!prefs.isLoggedIn()){
				MessageToast.showError(fragment.getActivity(), "请登录");
				Intent loginIntent = new Intent(fragment.getActivity(),LoginActivity.class);
				loginIntent.putExtra("fromactivity", "JobMainActivity");
				fragment.startActivity(loginIntent);
			}else{
				fragment.startActivity(new Intent(fragment.getActivity(),SearchJobActivity.class));
			}
			break;
		}
		
	}
}
