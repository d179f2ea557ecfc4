/*
 * Logs a user in with a mobile number and password and turns the reply into listener calls. login
 * posts the form with a LoginCallback, which passes a successful body to handleLoginResponse. That
 * method parses the JSON, stores the session in LoginPrefs when the code is "2002", and reports
 * every parsed code through notifyResult. Transport and JSON errors go to notifyError. setCallback
 * and withCallback both forward the listener to the base class.
 */
package com.zalrevo.zuixinzhaopin.job.api;

import android.content.Context;

import app.util.HttpRequestHelper;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

//登录请求
public class LoginRequest extends BaseRequest {
    public Context context;

    public LoginRequest(Context context) {

        this.context=context;
    }

    @Override
    public BaseRequest withCallback(LoginListener listener) {
        return this.setCallback(listener);
    }

    //登录回调处理
    public void handleLoginResponse(String responseString) {
        try {
            JSONObject responseJSON = new JSONObject(responseString);
            // Both keys are required; if either is missing, getString throws and the reply is
            // reported as an error instead of a result.
            String resultCode = responseJSON.getString("resultCode");
            String resultDescription = responseJSON.getString("resultDescription");
            switch (resultCode){
                case "2002":

                    // For "2002", the token, userId and group are also read from the reply; other
                    // codes store nothing but are still reported below.
                    new LoginPrefs(context)
                            .setLoggedIn(true)
                            .setToken(responseJSON.getString("token"))
                            .setUserId(responseJSON.getString("userId"))
                            .setGroup(responseJSON.getString("group"));
                    break;
            }
            notifyResult(resultCode,resultDescription);
        } catch (JSONException e) {
            notifyError(e);
            e.printStackTrace();
        }
    }

    /**
     * Returns this LoginRequest rather than the base type, so calls can chain straight into login.
     */
    public LoginRequest setCallback(LoginListener listener) {
        super.withCallback(listener);
        return this;
    }

    // mobile/android/login
    public void login(String loginName, String password) {
        HttpRequestHelper helper = new HttpRequestHelper();//创建post请求
        helper.setCallback(new LoginCallback(this))//登录的回调设置
                .setUrl("https://api.recruit.example/index.php?r=mobile/android/login");
        RequestBody body = new FormEncodingBuilder()
                .add("mobile", loginName)
                .add("password", password)
                .build();
        try {
            helper.post(body);
        } catch (IOException e) {
            notifyError(e);
            e.printStackTrace();
        }
    }
}
