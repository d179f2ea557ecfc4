/*
 * Subclassing Gson's TypeToken lets getType() report JobListItemBean for the load-more callback's
 * fromJson call.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean;

class PublishJobListLoadMoreTypeToken extends TypeToken<JobListItemBean> {

    final PublishJobListLoadMoreCallback callback;
    PublishJobListLoadMoreTypeToken(PublishJobListLoadMoreCallback callback){
        this.callback = callback;
    }
}
