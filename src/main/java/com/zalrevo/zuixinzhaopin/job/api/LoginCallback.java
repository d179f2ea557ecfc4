/*
 * Returns the HTTP result of LoginRequest.login to its owner. A successful body is parsed by
 * handleLoginResponse, and a failure shows a toast and passes the exception to the owner's
 * listener.
 */
package com.zalrevo.zuixinzhaopin.job.api;

import app.util.NetworkUtils;
import app.util.ResultCallback;

import com.zalrevo.widget.MessageToast;

class LoginCallback implements ResultCallback {

    final LoginRequest owner;

    LoginCallback(LoginRequest loginRequest) {

        owner = loginRequest;
    }

    @Override
    public void onFailure(Exception e) {
        // Network availability only chooses the toast text, no connection versus login failed, and
        // the listener gets onError in both branches.
        if(!NetworkUtils.isNetworkAvailable(owner.context)){
            owner.listener.onError(e);
            MessageToast.showInfo(owner.context,"没有网络连接");
        }else {
            MessageToast.showInfo(owner.context,"登录失败");
            owner.listener.onError(e);
        }

    }

    @Override
    public void onSuccess(String responseString) {
        //处理数据
        owner.handleLoginResponse(responseString);
    }
}
