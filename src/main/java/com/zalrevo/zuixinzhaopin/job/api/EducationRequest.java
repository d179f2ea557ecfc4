/*
 * Wraps the user-education endpoints of the recruitment API: fetching the list, deleting one entry
 * and adding one. Every call builds a fresh HttpRequestHelper and posts a form with the logged-in
 * user id and token from LoginPrefs plus any extra fields. getEducation differs from the other
 * calls because it uses an internal EducationCallback that writes a successful reply into
 * educationCache. Callers of getEducation therefore read the result from the cache instead of
 * receiving it.
 */
package com.zalrevo.zuixinzhaopin.job.api;

import android.content.Context;

import app.util.HttpRequestHelper;
import app.util.ResultCallback;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import com.zalrevo.zuixinzhaopin.job.cache.EducationCache;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import java.io.IOException;

public class EducationRequest {
    public Context context;
    /**
     * Created once in the constructor, so it is bound to the user id logged in at that moment; to
     * cache under a later login, create a new EducationRequest.
     */
    public EducationCache educationCache;

    public EducationRequest(Context context) {
        this.context = context;
        educationCache=new EducationCache(context);
    }
    public void getEducation(){
        HttpRequestHelper helper=new HttpRequestHelper();
        helper.setCallback(new EducationCallback(this))
                .setUrl("https://api.recruit.example/index.php?r=mobile/android/GetUserEducation");
        RequestBody body=new FormEncodingBuilder()
                .add("userId", new LoginPrefs(context).getUserId())
                .add("token",new LoginPrefs(context).getToken())
                .build();
        try {
            // Here an IOException is only printed, so nothing reaches a caller and the cache keeps
            // its previous value.
            helper.post(body);
        } catch (IOException e) {
                e.printStackTrace();
        }
    }

    /**
     * Posts to the same endpoint as getEducation but hands the reply to the caller's callback
     * instead of caching it.
     */
    public void fetchEducation(ResultCallback callback) {
        HttpRequestHelper helper = new HttpRequestHelper();
        helper.setCallback(callback)
                .setUrl("https://api.recruit.example/index.php?r=mobile/android/GetUserEducation");
        RequestBody body = new FormEncodingBuilder()
                .add("userId", new LoginPrefs(context).getUserId())
                .add("token", new LoginPrefs(context).getToken())
                .build();
        try {
            helper.post(body);
        } catch (IOException e) {
            callback.onFailure(e);
            e.printStackTrace();
        }
    }

    public void deleteEducation(String _educationId,ResultCallback callback){
        HttpRequestHelper helper=new HttpRequestHelper();
        helper.setCallback(callback)
                .setUrl("https://api.recruit.example/index.php?r=mobile/android/DeleteUserEducation");
        RequestBody body=new FormEncodingBuilder()
                .add("userId",new LoginPrefs(context).getUserId())
                .add("token",new LoginPrefs(context).getToken())
                .add("educationId",_educationId)
                .build();
        try {
            helper.post(body);
        } catch (IOException e) {
            callback.onFailure(e);
            e.printStackTrace();
        }
    }
    /**
     * The dates, school, degree and major are sent exactly as given, with no checking or
     * formatting here.
     */
    public void addEducation(String _startTime,String _endTime,String _schoolName,String _degree,String _major,ResultCallback callback){
        HttpRequestHelper helper=new HttpRequestHelper();
        helper.setCallback(callback)
                .setUrl("https://api.recruit.example/index.php?r=mobile/android/AddEducation");
        RequestBody body=new FormEncodingBuilder()
                .add("userId",new LoginPrefs(context).getUserId())
                .add("token",new LoginPrefs(context).getToken())
                .add("startTime",_startTime)
                .add("endTime",_endTime)
                .add("schoolName",_schoolName)
                .add("degree",_degree)
                .add("major",_major)
                .build();
        try {
            helper.post(body);
        } catch (IOException e) {
            callback.onFailure(e);
            e.printStackTrace();
        }
    }
}
