/*
 * Updates the logged-in company's profile. uploadLogo sends an image file as a multipart form, and
 * updateCompanyInfo sends the name, address and introduction as a URL-encoded form. Both methods
 * read the user id and token from LoginPrefs and pass an IOException from post to the callback's
 * onFailure.
 */
package com.zalrevo.zuixinzhaopin.boss.api;

import app.util.Logger;
import app.util.HttpRequestHelper;
import app.util.ResultCallback;

import android.content.Context;
import android.net.Uri;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import java.io.File;
import java.io.IOException;

public class CompanyInfoApi {

    public Context context;
    /**
     * Content type for the logo part; the file is labelled image/png whatever its real format is.
     */
    private final MediaType pngType = MediaType.parse("image/png");

    public CompanyInfoApi(Context context) {
        this.context = context;
    }

    /**
     * 上传公司头像
     */
    public void uploadLogo(Uri uri, ResultCallback callback) {


        // The body is built before the request helper; uri.getPath() is used as a filesystem path,
        // so this expects a Uri whose path names a local file, and the upload is always sent with
        // the file name file.png.
        RequestBody postBody = new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addFormDataPart("userId", new LoginPrefs(context).getUserId())
                .addFormDataPart("token", new LoginPrefs(context).getToken())
                .addFormDataPart("file", "file.png", RequestBody.create(pngType, new File(uri.getPath())))
                .build();

        HttpRequestHelper requestHelper = new HttpRequestHelper();
        requestHelper.setCallback(callback).setUrl("https://server.example/index.php?r=mobile/android/UpdateUserLogo");

        Logger.logDebug("修改公司头像请求地址：" + "https://server.example/index.php?r=mobile/android/UpdateUserLogo");
        Logger.logDebug("请求参数-->userId" + new LoginPrefs(context).getUserId());
        Logger.logDebug("请求参数-->token***");
        Logger.logDebug("请求参数-->url" + uri.getPath());
        try {
            requestHelper.post(postBody);
        } catch (IOException e) {
            callback.onFailure(e);
            e.printStackTrace();
        }

    }

    /**
     * 修改公司信息
     * 需要更改参数:公司名称、地址、简介
     *
     * @param conpanyName 公司名称
     * @param address     地址
     * @param des         简介
     * @param callback    请求结果回调接口
     */
    public void updateCompanyInfo(String conpanyName, String address, String des, ResultCallback callback) {
        HttpRequestHelper requestHelper = new HttpRequestHelper();
        requestHelper.setCallback(callback).setUrl("https://server.example/index.php?r=mobile/android/updateUserInfo");

        Logger.logDebug("请求地址：" + "https://server.example/index.php?r=mobile/android/updateUserInfo");


        String userid = new LoginPrefs(context).getUserId();
        String token = new LoginPrefs(context).getToken();
        Logger.logDebug("参数--> userid:" + userid + "　token:***");

        RequestBody body = new FormEncodingBuilder()
                .add("userId", userid)
                .add("token", token)
                .add("companyName", conpanyName)
                .add("address", address)
                .add("intro", des)
                .build();


        try {
            requestHelper.post(body);
        } catch (IOException e) {
            callback.onFailure(e);
            e.printStackTrace();
        }
    }

}
