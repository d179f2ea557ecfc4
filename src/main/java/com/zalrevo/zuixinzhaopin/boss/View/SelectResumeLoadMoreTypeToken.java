/*
 * Subclassing Gson's TypeToken lets getType() report JobListItemBean for the resume load-more
 * callback's fromJson call.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean;

class SelectResumeLoadMoreTypeToken extends TypeToken<JobListItemBean> {

    final SelectResumeLoadMoreCallback callback;

    SelectResumeLoadMoreTypeToken(SelectResumeLoadMoreCallback callback){
        this.callback = callback;
    }
}
