/*
 * Keeps one salary text value in the preference file jsoncace. Unlike the education and work-life
 * caches, its file name has no user id, so all users share it.
 */
package com.zalrevo.zuixinzhaopin.job.cache;

import app.util.PreferenceHelper;

import android.content.Context;

public class SalaryCache {
    public PreferenceHelper preferences;
    public SalaryCache(Context context) {
        preferences = new PreferenceHelper(context, "jsoncace");
    }
    public String getSalary() {
        return preferences.getStringWithDefault("salary", "");
    }

    public void setSalary(String salary) {
        preferences.putString("salary",salary);
    }
}
