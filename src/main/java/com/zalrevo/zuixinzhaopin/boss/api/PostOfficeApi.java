/*
 * Wraps two requests about publishing a job: isInfoComplete sends only the user id and token, and
 * postOffice sends the job's fields. Each builds a new HttpRequestHelper, reads the credentials
 * from LoginPrefs, posts a URL-encoded form and passes an IOException from post to onFailure.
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

public class PostOfficeApi {

    public Context context;

    public PostOfficeApi(Context context) {
        this.context = context;
    }

    /**
     * Sends only userId and token; the server's answer reaches the caller only through the
     * callback.
     */
    public void isInfoComplete(ResultCallback callback) {
        HttpRequestHelper requestHelper = new HttpRequestHelper();
        requestHelper.setCallback(callback)
                .setUrl("https://server.example/index.php?r=mobile/android/IsInfoComplete");

        String userId = new LoginPrefs(context).getUserId();
        String token = new LoginPrefs(context).getToken();

        // Each request logs under its own tag, so its lines can be filtered apart in logcat.
        Logger.logDebugWithTag("isInfoComplete","发布职位url:" + "https://server.example/index.php?r=mobile/android/IsInfoComplete");

        Logger.logDebugWithTag("isInfoComplete", "userId:" + userId);
        Logger.logDebugWithTag("isInfoComplete", "token:***");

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


    /*
     *发布职位
     */
    public void postOffice(String positionName,String salaryId,String address, String name, String phone, String info, ResultCallback callback) {
        HttpRequestHelper requestHelper = new HttpRequestHelper();
        requestHelper.setCallback(callback)
                .setUrl("https://server.example/index.php?r=mobile/android/PostOffice");

        String userId = new LoginPrefs(context).getUserId();
        String token = new LoginPrefs(context).getToken();

        Logger.logDebugWithTag("PostOffice","发布职位url:" + "https://server.example/index.php?r=mobile/android/PostOffice");

        Logger.logDebugWithTag("PostOffice", "userId:" + userId);
        Logger.logDebugWithTag("PostOffice", "token:***");
        Logger.logDebugWithTag("PostOffice", "resumeName:" + positionName);
        Logger.logDebugWithTag("PostOffice", "_industryId:" + "1");
        Logger.logDebugWithTag("PostOffice", "_salaryId:" + salaryId);
        Logger.logDebugWithTag("PostOffice", "resumeContent:" + info);
        Logger.logDebugWithTag("PostOffice", "address:" + address);
        Logger.logDebugWithTag("PostOffice", "contactName:" + name);
        Logger.logDebugWithTag("PostOffice", "contactPhone:" + phone);

        // positionName is sent as resumeName, info as resumeContent, name as contactName and phone
        // as contactPhone; _industryId is always "1", and salaryId is passed through as given.
        RequestBody body = new FormEncodingBuilder()
                .add("userId", userId)
                .add("token", token)
                .add("resumeName", positionName)
                .add("_industryId", "1")
                .add("_salaryId", salaryId)
                .add("resumeContent", info)
                .add("address",address)
                .add("contactName", name)
                .add("contactPhone", phone)
                .build();

        try {
            requestHelper.post(body);
        } catch (IOException e) {
            callback.onFailure(e);
            e.printStackTrace();
        }
    }
}
