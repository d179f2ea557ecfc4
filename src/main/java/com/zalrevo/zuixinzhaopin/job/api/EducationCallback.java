/*
 * Handles the reply to EducationRequest.getEducation. A failure is only logged, and a success is
 * parsed with Gson through EducationTypeToken.
 */
package com.zalrevo.zuixinzhaopin.job.api;

import com.google.gson.Gson;
import com.zalrevo.zuixinzhaopin.job.bean.EductionBean;

import app.util.Logger;
import app.util.ResultCallback;

class EducationCallback implements ResultCallback{
    final  EducationRequest owner;

    EducationCallback(EducationRequest educationRequest) {
        owner=educationRequest;
    }

    @Override
    public void onFailure(Exception e) {
        Logger.logDebug("获取教育经验失败："+e.toString());
    }

    @Override
    public void onSuccess(String responseString) {
        Gson gson = new Gson();
        EductionBean eductionBean = gson.fromJson(responseString, new EducationTypeToken(this).getType());
        // Only result code "2016" stores the raw response text in the owner's cache, and any other
        // code leaves the cache as it was.
        switch (eductionBean.getResultCode()){
            case "2016":
                owner.educationCache.setEducation(responseString);
                break;
        }
    }
}
