/*
 * Subclassing Gson's TypeToken lets getType() report JobListItemBean for the refresh callback's
 * fromJson call.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean;

class PublishJobListRefreshTypeToken extends TypeToken<JobListItemBean> {

    final PublishJobListRefreshCallback callback;

    PublishJobListRefreshTypeToken(PublishJobListRefreshCallback callback){
        this.callback = callback;
    }
}
