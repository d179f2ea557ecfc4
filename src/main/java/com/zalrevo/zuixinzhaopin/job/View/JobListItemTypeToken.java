/*
 * Gson type token for JobListItemBean; subclassing TypeToken lets getType read the bean type. It
 * also holds its fragment.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.reflect.TypeToken;

class JobListItemTypeToken extends
		TypeToken<com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean> {
		
	final JobListFragment fragment;
	
	JobListItemTypeToken(JobListFragment fragment){
		super();
		this.fragment = fragment;
	}
	
}
