package com.zalrevo.zuixinzhaopin.job.View;

import android.widget.TextView;

import com.zalrevo.widget.RoundImageView;

/**
 * Caches one row's child views so that rebinding a recycled row skips findViewById.
 */
class JobItemViewHolder2 {

	RoundImageView avatarView;
	TextView nameView;
	TextView timeView;
	TextView salaryView;
	TextView addressView;

	final JobListAdapter2 adapter;
	
	JobItemViewHolder2(JobListAdapter2 adapter) {
		this.adapter = adapter;
	}
}
