/*
 * Subclassing Gson's TypeToken lets getType() report JobListItemBean for the resume refresh
 * callback's parse.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean;

class SelectResumeRefreshTypeToken extends TypeToken<JobListItemBean> {

    final SelectResumeRefreshCallback callback;

    SelectResumeRefreshTypeToken(SelectResumeRefreshCallback callback){
        this.callback = callback;
    }
}
