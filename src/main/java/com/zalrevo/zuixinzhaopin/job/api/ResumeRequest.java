/*
 * Issues résumé and job list requests to the recruitment API: a user's collected jobs, a page of
 * résumés, the same page for a given user, and a job-seeker list. Each method builds its own
 * HttpRequestHelper bound to the caller's callback and posts a form. An IOException from post goes
 * to that callback's onFailure. getCollectedJobs and getJobSeekers add the logged-in user id and
 * token from LoginPrefs, so they need the context, while the two résumé list calls send only their
 * arguments.
 */
package com.zalrevo.zuixinzhaopin.job.api;

import android.content.Context;

import app.util.HttpRequestHelper;
import app.util.Logger;
import app.util.ResultCallback;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import java.io.IOException;

public class ResumeRequest {
    public Context context;

    public ResumeRequest(Context context) {
        this.context=context;
    }

    /**
     * Leaves context null, which only suits getResumeList and getResumeListForUser, because the
     * other two methods build LoginPrefs from context.
     */
    public ResumeRequest() {
    }

    //获取收藏的工作
    public void getCollectedJobs(String maxid,ResultCallback callback){
        HttpRequestHelper helper=new HttpRequestHelper();
        helper.setCallback(callback)
                .setUrl("https://api.recruit.example/index.php?r=mobile/Collect/JobList");
        // Read on every call, so the request always carries the current login.
        String _userid = new LoginPrefs(context).getUserId();
        String _token = new LoginPrefs(context).getToken();
        Logger.logDebug("请求地址:https://api.recruit.example/index.php?r=mobile/Collect/JobList");
        // The log line replaces the token with ***, while the real value goes into the form below.
        Logger.logDebug("请求参数：userid:"+_userid+"   "+"token:"+"***"+"  "+"maxid:"+maxid);
        RequestBody body=new FormEncodingBuilder()
                .add("userid",_userid)
                .add("token",_token)
                .add("maxid",maxid)
                .build();
        try {
            helper.post(body);
        } catch (IOException e) {
            callback.onFailure(e);
            e.printStackTrace();
        }

    }

    //请求简历列表
    public void getResumeList(String resumeid, String number,ResultCallback callback){
        HttpRequestHelper helper=new HttpRequestHelper();
        helper.setCallback(callback)
                .setUrl("https://api.recruit.example/index.php?r=mobile/android/GetResumeList");
        RequestBody body=new FormEncodingBuilder()
                .add("resumeid",resumeid)
                .add("number",number)
                .build();
        try {
            helper.post(body);
        } catch (IOException e) {
            callback.onFailure(e);
            e.printStackTrace();
        }
    }
    //请求简历列表,多了userid参数
    public void getResumeListForUser(String resumeid, String number,String userid,ResultCallback callback){
        HttpRequestHelper helper=new HttpRequestHelper();

        helper.setCallback(callback)
                .setUrl("https://api.recruit.example/index.php?r=mobile/android/GetResumeList");
        Logger.logDebug("请求地址：https://api.recruit.example/index.php?r=mobile/android/GetResumeList");
        Logger.logDebug("请求参数-->resumeid:"+resumeid+"   number:"+number+" userid:"+userid);
        RequestBody body=new FormEncodingBuilder()
                .add("resumeid",resumeid)
                .add("number",number)
                .add("userid",userid)
                .build();
        try {
            helper.post(body);
        } catch (IOException e) {
            callback.onFailure(e);
            e.printStackTrace();
        }
    }
    /**
     * type and maxid are passed through unchanged as strings, alongside the logged-in user's id
     * and token.
     */
    public void getJobSeekers(String type,String maxid,ResultCallback callback){
        HttpRequestHelper helper=new HttpRequestHelper();
        helper.setCallback(callback)
                .setUrl("https://api.recruit.example/index.php?r=mobile/Resume/JobSeekers");
        String _userid = new LoginPrefs(context).getUserId();
        String _token = new LoginPrefs(context).getToken();
        Logger.logDebug("请求地址:https://api.recruit.example/index.php?r=mobile/Resume/JobSeekers");
        Logger.logDebug("请求参数：userid:"+_userid+"   "+"token:"+"***"+"  "+"type:"+type+" maxid:"+maxid);
        RequestBody body=new FormEncodingBuilder()
                .add("userid",_userid)
                .add("token",_token)
                .add("type",type)
                .add("maxid",maxid)
                .build();
        try {
            helper.post(body);
        } catch (IOException e) {
            callback.onFailure(e);
            e.printStackTrace();
        }

    }
}
