/*
 * Stores list replies as text in shared preferences. The main job list lives in one file for all
 * users, and the collected and delivered lists live in files named per user.
 */
package com.zalrevo.zuixinzhaopin.job.cache;

import app.util.PreferenceHelper;

import android.content.Context;

import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

public class JobListCache {
    public PreferenceHelper jobPrefs;
    public PreferenceHelper listPrefs;
    public LoginPrefs userCache;
    public Context context;

    public JobListCache(Context context) {

        this.userCache=new LoginPrefs(context);
        // This file name has no user id, so every user on the device shares one cached job list.
        this.jobPrefs=new PreferenceHelper(context, "jobListcachedata");
        this.context=context;
    }
    public String getJobList() {
        return jobPrefs.getStringWithDefault("JobFrament1", "");
    }

    public void setJobList(String jobList) {
        jobPrefs.putString("JobFrament1",jobList);
    }
    public String getCollectList() {
        // The file is rebuilt from the current user id on every get and set, so after a login
        // change these calls use the new user's file without a new JobListCache.
        listPrefs=new PreferenceHelper(context, "collectlistcachedata"+userCache.getUserId());
        return listPrefs.getStringWithDefault("CollectList", "");
    }
    public void setCollectList(String jobList) {
        listPrefs=new PreferenceHelper(context, "collectlistcachedata"+userCache.getUserId());
        listPrefs.putString("CollectList",jobList);
    }
    public String getDeliverList(){
        listPrefs=new PreferenceHelper(context, "deliverlistcachedata"+userCache.getUserId());
        return listPrefs.getStringWithDefault("DeliverList", "");
    }

    public void setDeliverList(String jobList) {
        listPrefs=new PreferenceHelper(context, "deliverlistcachedata"+userCache.getUserId());
        listPrefs.putString("DeliverList",jobList);
    }

}
