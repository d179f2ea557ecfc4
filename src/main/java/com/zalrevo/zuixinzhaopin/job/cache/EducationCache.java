/*
 * Keeps the last education reply as text in a preference file named from EducationCacheData plus
 * the user id read at construction. Each user's data stays apart, but a later login needs a new
 * instance.
 */
package com.zalrevo.zuixinzhaopin.job.cache;

import app.util.PreferenceHelper;

import android.content.Context;

import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

public class EducationCache {

    public PreferenceHelper preferences;
    public LoginPrefs userCache;

    public EducationCache(Context context) {

        userCache=new LoginPrefs(context);
        preferences=new PreferenceHelper(context,"EducationCacheData"+userCache.getUserId());
    }

    public String getEducation(){

        return preferences.getStringWithDefault("education","");
    }


    public void setEducation(String education){

        preferences.putString("education",education);
    }
}
