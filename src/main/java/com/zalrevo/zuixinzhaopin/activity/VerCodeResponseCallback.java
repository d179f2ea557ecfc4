/*
 * Handles the server reply to RegisterActivity's verification-code request, dismissing the loading
 * dialog on both paths. A success is parsed with Gson into VerCodeBean and branches on its result
 * code. Code 2061 hides the get-code button, records the send time and starts the countdown; 4000
 * and 4003 show the server's description; 4062 creates a dialog that leads to login.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.view.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.widget.TipsDialog;
import com.zalrevo.zuixinzhaopin.bean.VerCodeBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

class VerCodeResponseCallback implements ResultCallback {

    final RegisterActivity activity;

    VerCodeResponseCallback(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.loadingDialog.dismiss();
        // The network check picks the message, telling a connectivity failure apart from any other
        // failure.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            MessageToast.showError(activity.getApplicationContext(), "获取验证码失败");
        } else {
            MessageToast.showError(activity.getApplicationContext(), "没有网络连接");
        }

    }

    @Override
    public void onSuccess(String response) {
        activity.loadingDialog.dismiss();
        Gson gson = new Gson();
        VerCodeBean bean = gson.fromJson(response, VerCodeBean.class);
        activity.loadingDialog.dismiss();
        String resultCode = bean.getResultCode();
        String resultDescription = bean.getResultDescription();
        switch(resultCode) {
            case "2061":
                MessageToast.showInfo(activity.getApplicationContext(), resultDescription);
                activity.getCodeButton.setVisibility(View.GONE);
                activity.countdownText.setVisibility(View.VISIBLE);
                // countdown is set to 60 before the runnable is posted, because the runnable
                // decrements it first and so displays 59 on its first run.
                activity.saveSmsTime();
                activity.countdown = 60;
                activity.handler.post(activity.countdownRunnable);
                break;
            case "4000":
                MessageToast.showError(activity.getApplicationContext(), resultDescription);
                break;
            case "4003":
                MessageToast.showError(activity.getApplicationContext(), resultDescription);
                break;
            case "4062":
                (new TipsDialog(activity, "号码已经存在,去登录", true)).setOkCallback(new ExistingAccountDialogListener(this));
                break;
            // Any other code does nothing beyond the dialog dismissal already done above.
            default:
                break;
        }


    }
}
