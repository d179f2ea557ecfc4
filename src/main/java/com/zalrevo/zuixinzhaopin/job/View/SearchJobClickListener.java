/*
 * Click handler for the search screen: the return button closes the activity and the search button
 * runs searchJobs. Any other view id is ignored.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.view.View;

import com.zalrevo.zuixinzhaopin.R;

class SearchJobClickListener implements View.OnClickListener{

	final SearchJobActivity searchActivity;
	
	SearchJobClickListener(SearchJobActivity activity) {
		this.searchActivity = activity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.search_return:
			searchActivity.finish();
			break;
		case R.id.search_job_bt:
			searchActivity.searchJobs();
			break;
		}
	}

}
