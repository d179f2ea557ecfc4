/*
 * Gson type token for JobListItemBean. SearchJobPageCallback creates it and passes itself in, and
 * it is kept as callback.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean;

class SearchJobPageTypeToken extends TypeToken<JobListItemBean>{
	final SearchJobPageCallback callback;
	
	SearchJobPageTypeToken(SearchJobPageCallback searchJobPageCallback) {
		this.callback = searchJobPageCallback;
	}
}
