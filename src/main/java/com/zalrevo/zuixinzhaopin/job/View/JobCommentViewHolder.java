/*
 * Holds the four views of one comment row of JobDetailAdapter; that adapter's getView fills them
 * in and stores the holder as the row's tag.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.widget.TextView;

import com.zalrevo.widget.RoundImageView;

class JobCommentViewHolder{
	final JobDetailAdapter adapter;
	
	JobCommentViewHolder(JobDetailAdapter adapter){
		this.adapter = adapter;
	}
	
	RoundImageView headView;
	TextView nameView;
	TextView timeView;
	TextView descView;
}
