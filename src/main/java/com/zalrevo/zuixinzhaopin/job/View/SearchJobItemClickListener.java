/*
 * Row click handler that starts JobDetailActivity for one job, launched from the search activity.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Intent;
import android.view.View;

import com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean.JoblistData;

class SearchJobItemClickListener implements View.OnClickListener {

	final JoblistData job;
	final SearchJobAdapter adapter;
	
	SearchJobItemClickListener(SearchJobAdapter adapter, JoblistData item) {
		this.adapter = adapter;
		this.job = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,JobDetailActivity.class);
		
		// The row's resume id is passed to the detail screen as the resumeid extra.
		intent.putExtra("resumeid", job.getResumeId());
		
		adapter.searchActivity.startActivity(intent);
	}

}
