/*
 * Reads, adds and deletes the user's work-experience entries on the server. The no-argument
 * getWorkExperience pairs with WorkExperienceCallback, which writes a successful reply into the
 * WorkLifeCache held in store. The other methods hand the reply to the caller's callback instead.
 * Each request carries the user id and token read from LoginPrefs at call time, under camel-case
 * keys.
 */
package com.zalrevo.zuixinzhaopin.job.api;

import android.content.Context;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;
import com.zalrevo.zuixinzhaopin.job.cache.WorkLifeCache;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import app.util.HttpRequestHelper;
import app.util.ResultCallback;

import java.io.IOException;

public class WorkExperienceApi {

    public Context context;
    /**
     * Created once with the Context and written by WorkExperienceCallback after a successful
     * fetch.
     */
    public WorkLifeCache store;

    public WorkExperienceApi(Context context){
        this.context=context;
        store=new WorkLifeCache(context);
    }

    public void getWorkExperience() {
        HttpRequestHelper client=new HttpRequestHelper();
        // The callback gets this instance so it can reach store, so results show up only in the
        // cache or in the debug log.
        client.setCallback(new WorkExperienceCallback(this))
                .setUrl("https://api.jobboard.example/index.php?r=mobile/android/GetWordExperience");

        RequestBody formBody = new FormEncodingBuilder()
                .add("userId",new LoginPrefs(context).getUserId())
                .add("token",new LoginPrefs(context).getToken())
                .build();
        // With no caller callback, an IOException is only printed and the cache keeps whatever it
        // held before.
        try {
            client.post(formBody);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same endpoint and form as the overload above, but the raw reply goes to the caller
     * and the cache is not updated.
     */
    public void getWorkExperience(ResultCallback resultCallback) {
        HttpRequestHelper client=new HttpRequestHelper();
        client.setCallback(resultCallback)
                .setUrl("https://api.jobboard.example/index.php?r=mobile/android/GetWordExperience");

        RequestBody formBody = new FormEncodingBuilder()
                .add("userId", new LoginPrefs(context).getUserId())
                .add("token", new LoginPrefs(context).getToken())
                .build();
        try {
            client.post(formBody);
        } catch (IOException e) {
            resultCallback.onFailure(e);
            e.printStackTrace();
        }
    }

    public void deleteWorkExperience(String experienceId,ResultCallback resultCallback) {
        HttpRequestHelper client=new HttpRequestHelper();
        client.setCallback(resultCallback)
                .setUrl("https://api.jobboard.example/index.php?r=mobile/android/DeleteWordExperience");

        // The entry to remove is chosen by experienceId; the user id and token go along with it.
        RequestBody formBody = new FormEncodingBuilder()
                .add("userId",new LoginPrefs(context).getUserId())
                .add("token",new LoginPrefs(context).getToken())
                .add("experienceId",experienceId)
                .build();
        try {
            client.post(formBody);
        } catch (IOException e) {
            resultCallback.onFailure(e);
            e.printStackTrace();
        }
    }

    public void addWorkExperience(String startTime,String endTime,String company,String position,String description, ResultCallback resultCallback) {
        HttpRequestHelper client=new HttpRequestHelper();
        client.setCallback(resultCallback)
                .setUrl("https://api.jobboard.example/index.php?r=mobile/android/AddWordExperience");

        // All five fields are passed as given, with no date parsing and no check that startTime
        // comes before endTime.
        RequestBody formBody = new FormEncodingBuilder()
                .add("userId",new LoginPrefs(context).getUserId())
                .add("token",new LoginPrefs(context).getToken())
                .add("startTime",startTime)
                .add("endTime",endTime)
                .add("company",company)
                .add("position",position)
                .add("description",description)
                .build();
        try {
            client.post(formBody);
        } catch (IOException e) {
            resultCallback.onFailure(e);
            e.printStackTrace();
        }
    }
}
