/*
 * Reports the outcome of sending the user's resume for JobDetailActivity as a toast: 2000 means
 * delivered, 4001 failed and 4000 already delivered, and other codes show nothing. Every message,
 * success included, goes through MessageToast.showError.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.bean.ResultBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

class SendResumeCallback implements ResultCallback {

    final JobDetailActivity activity;

    SendResumeCallback(JobDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // On failure, connectivity decides whether a general error or a no-network message
        // appears.
        if (NetworkUtils.isNetworkAvailable(activity.context))
            MessageToast.showError(activity.context, "获取数据发生错误");
        else
            MessageToast.showError(activity.context, "没有网络连接");
    }

    @Override
    public void onSuccess(String result) {

        Gson gson = new Gson();
        ResultBean msg = gson.fromJson(result, ResultBean.class);
        switch (msg.getResultCode()) {
            case "2000":
                MessageToast.showError(activity.context, "简历投递成功");
                break;
            case "4001":
                MessageToast.showError(activity.context, "简历投递失败");
                break;
            case "4000":
                MessageToast.showError(activity.context, "简历已经投递");
                break;
            default:
                break;

        }
    }
}
