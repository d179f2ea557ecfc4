/*
 * Reads and updates the logged-in user's profile on the recruitment API: fetching all profile
 * data, uploading a new avatar and saving edited fields. Each method reads the user id and token
 * from LoginPrefs through the stored context and builds a fresh HttpRequestHelper bound to the
 * caller's callback. It then logs the request with the token masked and posts it. Profile reads
 * and updates use form encoding, while the avatar goes as a multipart form. Any IOException thrown
 * by post is passed to the callback's onFailure.
 */
package com.zalrevo.zuixinzhaopin.job.api;

import android.content.Context;
import android.net.Uri;

import app.util.HttpRequestHelper;
import app.util.Logger;
import app.util.ResultCallback;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;

import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import java.io.File;
import java.io.IOException;

public class UserInfoRequest {
    public Context context;
    public final String placeholder="";

    public UserInfoRequest(Context context) {
        this.context = context;
    }

    public void fetchUserInfo(ResultCallback callback) {
        HttpRequestHelper helper = new HttpRequestHelper();
        helper.setCallback(callback)
                .setUrl("https://api.recruit.example/index.php?r=mobile/android/getUserAllInfo");
        String userId=new LoginPrefs(context).getUserId();
        String token=new LoginPrefs(context).getToken();
        Logger.logDebug("获取个人信息：https://api.recruit.example/index.php?r=mobile/android/getUserAllInfo");
        Logger.logDebug("参数--> userid:"+userId+"　token"+"***");
        RequestBody body = new FormEncodingBuilder()
                .add("userId", userId)
                .add("token", token)
                .build();
        try {
            helper.post(body);
        } catch (IOException e) {
            callback.onFailure(e);
            e.printStackTrace();
        }
    }
    /**
     * The image is read from uri.getPath(), so the Uri must point to a local file, and its content
     * is labelled image/png whatever the file's real format.
     */
    public void uploadAvatar(Uri uri, ResultCallback callback) {
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        // The FORM type makes the body multipart/form-data, so the text parts and the file travel
        // in one request.
        MultipartBuilder builder = new MultipartBuilder()
                .type(MultipartBuilder.FORM);
        String userId=new LoginPrefs(context).getUserId();
        String token=new LoginPrefs(context).getToken();
        builder.addFormDataPart("userId", userId);
        builder.addFormDataPart("token", token);
        // The part is named file and always carries the file name file.png, with userId and token
        // sent beside it as plain text parts.
        builder.addFormDataPart("file", "file.png",
                RequestBody.create(MEDIA_TYPE_PNG, new File(uri.getPath())));

        HttpRequestHelper helper = new HttpRequestHelper();
        Logger.logDebugWithTag("saveHead","修改头像地址：https://api.recruit.example/index.php?r=mobile/android/UpdateUserLogo");
        Logger.logDebugWithTag("saveHead","请求参数："+"userId："+userId+"  token:"+"***"+"  file:"+uri.getPath());
        helper.setCallback(callback)
                .setUrl("https://api.recruit.example/index.php?r=mobile/android/UpdateUserLogo");
        RequestBody body = builder.build();
        try {
            helper.post(body);
        } catch (IOException e) {
            callback.onFailure(e);
            e.printStackTrace();
        }
    }

/**
 * Several parameters fill form fields with different names: _evaluation goes to introSelf, _xueli
 * to highestEducation, _workLife to workingYears and _adress to address, so keep this mapping when
 * adding fields.
 */
public void updateUserInfo(String _realname, String _sex, String _birthday, String _xueli, String _workLife, String _adress, String _evaluation, ResultCallback callback){
    HttpRequestHelper helper=new HttpRequestHelper();
    helper.setCallback(callback)
            .setUrl("https://api.recruit.example/index.php?r=mobile/android/updateUserInfo");
    Logger.logDebug("更新个人信息：https://api.recruit.example/index.php?r=mobile/android/updateUserInfo");
    Logger.logDebug("请求参数-->：userId:"+new LoginPrefs(context).getUserId());
    Logger.logDebug("请求参数-->：token:"+"***");
    Logger.logDebug("请求参数-->：realName:"+_realname);
    Logger.logDebug("请求参数-->：sex:"+_sex);
    Logger.logDebug("请求参数-->：birthday:"+_birthday);
    Logger.logDebug("请求参数-->：xueli:"+_xueli);
    Logger.logDebug("请求参数-->：workLife:"+_workLife);
    Logger.logDebug("请求参数-->：address:"+_adress);
    Logger.logDebug("请求参数-->：evaluation:"+_evaluation);

    RequestBody body=new FormEncodingBuilder()
            .add("userId",new LoginPrefs(context).getUserId())
            .add("token",new LoginPrefs(context).getToken())
            .add("realName",_realname)
            .add("sex",_sex)
            .add("birthday",_birthday)
            .add("introSelf",_evaluation)
            .add("highestEducation",_xueli)
            .add("workingYears" ,_workLife)
            .add("address",_adress)
            .build();
    try {
        helper.post(body);
    } catch (IOException e) {
        callback.onFailure(e);
        e.printStackTrace();
    }
}
}
