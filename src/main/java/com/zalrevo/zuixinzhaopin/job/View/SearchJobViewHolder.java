/*
 * Holds the five child views of one search result row in the row's tag, so getView can rebind the
 * row without looking the views up again.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.widget.TextView;

import com.zalrevo.widget.RoundImageView;

class SearchJobViewHolder {

	RoundImageView avatarView;
	TextView nameView;
	TextView timeView;
	TextView salaryView;
	TextView addressView;

	final SearchJobAdapter adapter;
	
	SearchJobViewHolder(SearchJobAdapter adapter) {
		this.adapter = adapter;
	}
}
