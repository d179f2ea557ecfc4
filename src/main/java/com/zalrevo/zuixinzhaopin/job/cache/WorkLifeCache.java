/*
 * Keeps the work-life reply as text under the key WrokLife, in a preference file named from
 * wroklifedata plus the user id read at construction. A later login therefore needs a new
 * instance.
 */
package com.zalrevo.zuixinzhaopin.job.cache;

import app.util.PreferenceHelper;

import android.content.Context;

import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

public class WorkLifeCache {
    public PreferenceHelper preferences;
    public LoginPrefs userCache;

    public WorkLifeCache(Context context) {

        userCache=new LoginPrefs(context);
        preferences=new PreferenceHelper(context,"wroklifedata"+userCache.getUserId());
    }

    public String getWorkLife(){

        return preferences.getStringWithDefault("WrokLife","");
    }
    public void  setWorkLife(String workLife){

        preferences.putString("WrokLife",workLife);
    }
}
