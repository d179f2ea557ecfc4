/*
 * Parses the work-experience reply into a WorkLifeBean, through WorkLifeTypeToken, to read its
 * result code. Only code 2020 stores the raw response in the API's WorkLifeCache. Any other code,
 * or a failure, is just logged.
 */
package com.zalrevo.zuixinzhaopin.job.api;

import com.google.gson.Gson;
import com.zalrevo.zuixinzhaopin.job.bean.WorkLifeBean;

import app.util.Logger;
import app.util.ResultCallback;

class WorkExperienceCallback implements ResultCallback {
    final WorkExperienceApi api;

    WorkExperienceCallback(WorkExperienceApi api) {
        this.api=api;
    }

    @Override
    public void onFailure(Exception e) {
        Logger.logDebug("获取工作经验失败："+e.toString());
    }

    @Override
    public void onSuccess(String response) {

        WorkLifeBean bean;

        bean=new Gson().fromJson(response,new WorkLifeTypeToken(this).getType());

        switch (bean.getResultCode()) {
            case "2020":
                api.store.setWorkLife(response);
                break;
            default:
                Logger.logDebug("获取工作经验失败："+bean.getResultCode());
                break;
        }
    }
}
