/*
 * Searches job seekers' information by keyword for the logged-in user. It posts userid, token,
 * keyword and maxid as a form and passes an IOException from post to the callback's onFailure.
 * maxid is sent unchanged, so which page comes back depends on what the caller passes.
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

public class SearchApi {

    public Context context;

    public SearchApi(Context context) {
        this.context = context;
    }

    public void searchUserInfo(String keyword, String maxid, ResultCallback callback) {
        HttpRequestHelper requestHelper = new HttpRequestHelper();
        requestHelper.setCallback(callback)
                .setUrl("https://server.example/index.php?r=mobile/Search/UserInfoList");

        String userId = new LoginPrefs(context).getUserId();
        String token = new LoginPrefs(context).getToken();
        Logger.logDebug("请求地址 :" + "https://server.example/index.php?r=mobile/Search/UserInfoList");
        Logger.logDebug("请求参数--> " + "    userid:" + userId + "    token:***" + "    keyword:" + keyword + "    maxid:" + maxid);

        // The id field is lower-case userid here, unlike userId in UserInfoApi and PostOfficeApi;
        // each endpoint's field names have to match exactly.
        RequestBody body = new FormEncodingBuilder()
                .add("userid", userId)
                .add("token", token)
                .add("keyword", keyword)
                .add("maxid", maxid)
                .build();

        try {
            requestHelper.post(body);
        } catch (IOException e) {
            callback.onFailure(e);
            e.printStackTrace();
        }
    }
}
