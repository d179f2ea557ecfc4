/*
 * Gson type token for JobListItemBean used by RefreshJobCallback, which it keeps as a field.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.reflect.TypeToken;

class RefreshJobListTypeToken extends
		TypeToken<com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean> {
		
	final RefreshJobCallback callback;
	
	RefreshJobListTypeToken(RefreshJobCallback callback){
		super();
		this.callback = callback;
	}
	
}
