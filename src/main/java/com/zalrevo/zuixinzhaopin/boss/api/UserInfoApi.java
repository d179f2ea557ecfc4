/*
 * Requests all profile data for the logged-in user by posting the userId and token from LoginPrefs
 * as a form. The reply arrives only through the callback, and an IOException from post goes to
 * onFailure.
 */
package com.zalrevo.zuixinzhaopin.boss.api;

import app.util.Logger;
import app.util.HttpRequestHelper;
import app.util.ResultCallback;

import android.content.Context;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import java.io.IOException;

public class UserInfoApi {

    public Context context;

    public UserInfoApi(Context context) {
        this.context = context;
    }

    /**
     * 获取用户全部信息
     */
    public void getUserAllInfo(ResultCallback callback) {
        HttpRequestHelper requestHelper = new HttpRequestHelper();
        requestHelper.setCallback(callback)
                .setUrl("https://server.example/index.php?r=mobile/android/getUserAllInfo");

        String userId = new LoginPrefs(context).getUserId();
        String token = new LoginPrefs(context).getToken();

        Logger.logDebug("请求地址:" + "https://server.example/index.php?r=mobile/android/getUserAllInfo");
        Logger.logDebug("请求参数：" + "userid:" + userId + "token:***");

        // Only credentials are sent, so the stored userId decides whose data comes back, and login
        // has to have saved it before this call.
        RequestBody body = new FormEncodingBuilder()
                .add("userId", userId)
                .add("token", token)
                .build();

        try {
            requestHelper.post(body);
        } catch (IOException e) {
            callback.onFailure(e);
            e.printStackTrace();
        }
    }


}
