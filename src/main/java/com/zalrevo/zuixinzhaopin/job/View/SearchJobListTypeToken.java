/*
 * Gson type token for JobListItemBean. SearchJobListCallback creates it and passes itself in, and
 * it is kept as callback.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean;

class SearchJobListTypeToken extends TypeToken<JobListItemBean>{
	final SearchJobListCallback callback;
	
	SearchJobListTypeToken(SearchJobListCallback searchJobListCallback) {
		this.callback = searchJobListCallback;
	}
}
