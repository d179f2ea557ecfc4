/*
 * Handles the reply to ForgetPasswordActivity's verification-code request. Both outcomes first
 * dismiss the loading dialog. On failure, the toast depends on whether a network is available. A
 * successful reply is parsed with Gson into a VerCodeBean, and its result code decides what the
 * user sees.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.view.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.bean.VerCodeBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

class VerCodeCallback implements ResultCallback{
    final ForgetPasswordActivity activity;

    VerCodeCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.loadingDialog.dismiss();
        if (NetworkUtils.isNetworkAvailable(activity.context)) {
            MessageToast.showError(activity.getApplicationContext(), "获取验证码失败");
        } else {
            MessageToast.showError(activity.getApplicationContext(), "没有网络连接");
        }
    }

    @Override
    public void onSuccess(String response) {
        activity.loadingDialog.dismiss();
        Gson gson = new Gson();
        VerCodeBean verCode = gson.fromJson(response, VerCodeBean.class);
        String resultCode = verCode.getResultCode();
        String resultDescription = verCode.getResultDescription();
        switch (resultCode) {
            // Code 2061 starts the resend countdown: the button is swapped for the timer text, the
            // send time is saved, and timeRunnable is posted at once.
            case "2061":
                MessageToast.showInfo(activity.getApplicationContext(), resultDescription);
                activity.getCodeButton.setVisibility(View.GONE);
                activity.codeTimeText.setVisibility(View.VISIBLE);
                activity.saveSmsTime();
                // The count is set before posting because the runnable decrements before showing,
                // so the first tick shows 59.
                activity.countdown = 60;
                activity.handler.post(activity.timeRunnable);
                break;
            case "4003":
                MessageToast.showError(activity.getApplicationContext(), resultDescription);
                break;
            case "4000":
                MessageToast.showError(activity.getApplicationContext(), resultDescription);
                break;
            // Any other code changes nothing on screen.
            default:
                break;
        }
    }
}
