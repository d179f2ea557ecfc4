/*
 * Reports the result of an invitation request made from the applicant detail screen. The
 * activity's loading dialog is dismissed on both failure and success. A success reply is parsed as
 * a ResultBean and mapped to a toast: 2019 means sent, 4000 means already sent, and any other code
 * means failed.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.bean.ResultBean;

import app.util.ResultCallback;

class InviteCallback implements ResultCallback {
    final ApplyDetailActivity activity;

    InviteCallback(ApplyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // A failure only closes the dialog and shows no message.
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(String json) {
        this.activity.loadingDialog.dismiss();
        // A reply without a result code makes the string switch throw, after the dialog is already
        // gone.
        switch (new Gson().fromJson(json, ResultBean.class).getResultCode()) {
            case "2019":
                MessageToast.showError(this.activity.context, "邀请成功");
                return;
            case "4000":
                MessageToast.showError(this.activity.context, "已经发送邀请");
                return;
            default:
                MessageToast.showError(this.activity.context, "邀请失败");
                return;
        }
    }
}
