/*
 * Gson type token for JobListItemBean used by LoadMoreJobCallback, which it keeps as a field.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.reflect.TypeToken;

class LoadMoreJobListTypeToken extends
		TypeToken<com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean> {
		
	final LoadMoreJobCallback callback;
	
	LoadMoreJobListTypeToken(LoadMoreJobCallback callback){
		super();
		this.callback = callback;
	}
	
}
