package com.zalrevo.zuixinzhaopin.job.View;

import android.widget.TextView;

import com.zalrevo.widget.RoundImageView;

/**
 * Holds the four views of one comment row and is stored as that row's tag.
 */
class CommentViewHolder2{
	final JobDetailAdapter adapter;
	
	CommentViewHolder2(JobDetailAdapter adapter){
		this.adapter = adapter;
	}
	
	RoundImageView headView;
	TextView nameView;
	TextView timeView;
	TextView descView;
}
