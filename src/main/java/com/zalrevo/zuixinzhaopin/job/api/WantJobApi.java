/*
 * Fetches and publishes the user's job preferences. getWantJob posts to GetApplyDetails with a
 * WantJobCallback bound to this object, which on success writes the raw reply into userSession.
 * getApplyDetails hits the same endpoint but gives the reply to the caller instead. publishJob
 * sends the wanted job, salary id and area along with a fixed _industryId. Each request reads the
 * user id and token from LoginPrefs at call time.
 */
package com.zalrevo.zuixinzhaopin.job.api;

import android.content.Context;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import app.util.HttpRequestHelper;
import app.util.Logger;
import app.util.ResultCallback;

import java.io.IOException;

public class WantJobApi {

    public Context context;
    /**
     * Created once per instance and shared with WantJobCallback, which stores a successful
     * GetApplyDetails reply here through setWantJob.
     */
    public LoginPrefs userSession;

    public WantJobApi(Context context) {
        this.context=context;
        userSession=new LoginPrefs(context);
    }

    public void getWantJob() {
        Logger.logDebugWithTag("getWantJob","getWantJob:获取求职意向start");
        HttpRequestHelper client=new HttpRequestHelper();
        // The callback holds this instance to reach userSession, so the reply is stored rather
        // than returned to anyone.
        client.setCallback(new WantJobCallback(this))
                .setUrl("https://api.jobboard.example/index.php?r=mobile/Resume/GetApplyDetails");

        String userId=new LoginPrefs(context).getUserId();
        String token=new LoginPrefs(context).getToken();

        Logger.logDebugWithTag("getWantJob","getWantJob()请求地址：https://api.jobboard.example/index.php?r=mobile/android/PublishJob");
        Logger.logDebugWithTag("getWantJob","getWantJob()参数--> userid:"+userId);

        RequestBody formBody = new FormEncodingBuilder()
                .add("userid",userId)
                .add("token",token)
                .build();
        // With no caller callback, an IOException is only printed and nothing is stored.
        try {
            client.post(formBody);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    public void getApplyDetails(ResultCallback resultCallback) {
        HttpRequestHelper client=new HttpRequestHelper();
        client.setCallback(resultCallback)
                .setUrl("https://api.jobboard.example/index.php?r=mobile/Resume/GetApplyDetails");

        String userId=new LoginPrefs(context).getUserId();
        String token=new LoginPrefs(context).getToken();

        Logger.logDebug("请求地址：https://api.jobboard.example/index.php?r=mobile/Resume/GetApplyDetails");
        Logger.logDebug("参数--> userid:"+userId);

        RequestBody formBody = new FormEncodingBuilder()
                .add("userid",userId)
                .add("token",token)
                .build();
        try {
            client.post(formBody);
        } catch (IOException e) {
            resultCallback.onFailure(e);
            e.printStackTrace();
        }
    }

    public void publishJob(String wantJob,String salaryId,String wantArea,ResultCallback resultCallback) {
        HttpRequestHelper client=new HttpRequestHelper();
        client.setCallback(resultCallback)
                .setUrl("https://api.jobboard.example/index.php?r=mobile/android/PublishJob");
        Logger.logDebug("请求地址：https://api.jobboard.example/index.php?r=mobile/android/PublishJob");

        String userId=new LoginPrefs(context).getUserId();
        String token=new LoginPrefs(context).getToken();
        // A null salary id becomes the string 1, while wantJob and wantArea get no default.
        salaryId=(salaryId==null)?"1":salaryId;

        Logger.logDebug("参数--> userid:"+userId+"　wantJob"+wantJob+"  _salaryId"+salaryId+"  wantArea"+wantArea);

        // Keys are sent exactly as spelled: camel-case userId and wantJob, and underscore-prefixed
        // id fields. getApplyDetails instead uses lowercase userid.
        RequestBody formBody = new FormEncodingBuilder()
                .add("userId",userId)
                .add("token",token)
                .add("wantJob",wantJob)
                .add("_industryId","1")
                .add("_salaryId",salaryId)
                .add("wantArea",wantArea)
                .build();
        try {
            client.post(formBody);
        } catch (IOException e) {
            resultCallback.onFailure(e);
            e.printStackTrace();
        }
    }
}
