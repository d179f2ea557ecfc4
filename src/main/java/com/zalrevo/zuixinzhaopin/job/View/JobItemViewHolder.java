/*
 * Caches the five views of a job-list row, so JobListAdapter can refill a recycled row without
 * looking them up again.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.widget.TextView;

import com.zalrevo.widget.RoundImageView;

class JobItemViewHolder {

	final JobListAdapter adapter;
	
	JobItemViewHolder(JobListAdapter adapter){
		this.adapter = adapter;
	}
	
	RoundImageView headView;
	TextView nameView;
	TextView timeView;
	TextView salaryView;
	TextView addressView;
	
}
