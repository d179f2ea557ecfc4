/*
 * Handles the reply to a password-reset request for ForgetPasswordActivity. Both outcomes first
 * dismiss the activity's loading dialog. A failure is reported as a request or network error. A
 * successful reply is parsed with Gson into a ResultBean, and its result code picks the next step.
 */
package com.zalrevo.zuixinzhaopin.activity;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.widget.TipsDialog;
import com.zalrevo.zuixinzhaopin.bean.ResultBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

class ForgetPostCallback implements ResultCallback{
    final ForgetPasswordActivity activity;

    ForgetPostCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.loadingDialog.dismiss();
        // The toast wording depends only on whether a network is available, not on the exception
        // passed in.
        if (NetworkUtils.isNetworkAvailable(activity.context)){
            MessageToast.showError(activity.getApplicationContext(),"获取验证码失败");
        }else {
            MessageToast.showError(activity.getApplicationContext(),"没有网络连接");
        }
    }

    @Override
    public void onSuccess(String response) {
        activity.loadingDialog.dismiss();
        Gson gson = new Gson();
        ResultBean result = gson.fromJson(response,ResultBean.class);
        String resultCode = result.getResultCode();
        switch (resultCode){
            // Besides the toast, code 2060 sets up a login prompt. Its confirm action,
            // LoginRedirectListener, carries the entered phone number to LoginActivity.
            case "2060":
                /**
                 * 跳转到登录界面
                 */
                MessageToast.showError(activity.context,result.getResultDescription());
                TipsDialog tipsDialog = new TipsDialog(activity,"点击确定去登录",true);
                tipsDialog.setOkCallback(new LoginRedirectListener(this));
                break;
            default:
                MessageToast.showError(activity.context,result.getResultDescription());
                break;
        }
    }
}
