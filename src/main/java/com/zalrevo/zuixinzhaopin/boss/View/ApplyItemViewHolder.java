/*
 * Holds the avatar and text views of one applicant list row, together with the adapter that owns
 * the row.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.widget.TextView;

import com.zalrevo.widget.RoundImageView;

/**
 * 申请人列表项
 */
class ApplyItemViewHolder{
	/**头像*/
	RoundImageView avatar;
	/**名称*/
	TextView name;
	/**日期*/
	TextView time;
	/**基本信息*/
	TextView info;
	/**职位*/
	TextView job;
	/**薪资要求*/
	TextView salary;
	final ApplyListAdapter adapter;
	ApplyItemViewHolder(ApplyListAdapter adapter) {
		this.adapter=adapter;
	}
}
