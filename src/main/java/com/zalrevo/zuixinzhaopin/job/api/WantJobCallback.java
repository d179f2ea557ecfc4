/*
 * Handles the GetApplyDetails reply started by WantJobApi.getWantJob. It parses the JSON into a
 * ResultBean only to read its result code. When that code is 2000, it saves the raw response
 * string, not the bean, into the shared LoginPrefs. Any other code, or a failure, is only logged.
 */
package com.zalrevo.zuixinzhaopin.job.api;

import com.google.gson.Gson;
import com.zalrevo.zuixinzhaopin.bean.ResultBean;

import app.util.Logger;
import app.util.ResultCallback;

class WantJobCallback implements ResultCallback {
    final WantJobApi wantJobApi;

    WantJobCallback(WantJobApi wantJobApi) {
        this.wantJobApi = wantJobApi;
    }

    @Override
    public void onFailure(Exception e) {
        Logger.logDebugWithTag("getWantJob","getWantJob():err--->"+e.toString());
    }

    @Override
    public void onSuccess(String response) {

        ResultBean resultBean;

        resultBean=new Gson().fromJson(response,ResultBean.class);
        // An empty body or a reply without a result code goes to the error branch.
        if (resultBean == null) resultBean = new ResultBean();

        switch (String.valueOf(resultBean.getResultCode())) {
            case "2000":
                Logger.logDebugWithTag("getWantJob","getWantJob():ok");
                wantJobApi.userSession.setWantJob(response);
                break;
            default:
                Logger.logDebugWithTag("getWantJob","getWantJob():err--->"+resultBean.getResultCode());
                break;
        }
    }
}
