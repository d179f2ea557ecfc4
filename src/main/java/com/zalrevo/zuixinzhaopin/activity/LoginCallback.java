/*
 * Receives the outcome of LoginActivity's login call. Each path first dismisses the loading dialog
 * that LoginClickListener opened. An error shows the exception text; result code 2002 records the
 * sign-in, stores the mobile number and opens the main screen; any other code shows the server's
 * description as an error.
 */
package com.zalrevo.zuixinzhaopin.activity;

import com.umeng.analytics.MobclickAgent;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.job.api.LoginListener;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

class LoginCallback implements LoginListener{
    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception ex) {
        activity.loadingDialog.dismiss();
        MessageToast.showError(activity.getApplication(), "登录失败:" + ex.toString());
    }

    @Override
    public void onResult(String resultCode, String des) {
        activity.loadingDialog.dismiss();
        switch (resultCode){
            case "2002":
                /**
                 * 友盟数据统计
                 */
                MobclickAgent.onProfileSignIn(new LoginPrefs(activity).getUserId());
                // The mobile number is read from the phone field as it stands when the reply
                // arrives.
                activity.userInfo.setMobile(activity.phoneEdit.getText().toString());
                MessageToast.showInfo(activity.getApplication(), des);
                activity.jumpToMain();
                break;
            default:
                MessageToast.showError(activity.getApplication(), des);
                break;
        }
    }
}
