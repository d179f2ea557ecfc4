/*
 * Persists login state and profile fields through PreferenceHelper. Account-wide values (login
 * flag, user id, token, group, mobile, first-login flag) share the "login_data" store. Head URL
 * and info-complete flags also sit there, under keys prefixed with the current user id. Company,
 * job and apply info each live in a separate store named after the user id, so setUserId must run
 * before any per-user getter or setter.
 */
package com.zalrevo.zuixinzhaopin.login;

import app.util.PreferenceHelper;

import android.content.Context;

public class LoginPrefs {
    public Context context;
    public PreferenceHelper prefs;
    public final String prefsName = "login_data";
    public final String isLoginKey = "is_login";
    public final String userIdKey = "user_id";
    public final String tokenKey = "token";
    public final String groupKey = "grop";

    public LoginPrefs(Context context) {
        this.context = context;

        // Opens one helper on "login_data"; the per-user stores are opened anew on each call.
        prefs = new PreferenceHelper(context, prefsName);
    }

    public boolean isLoggedIn() {
        return prefs.getBooleanOrFalse(isLoginKey);
    }

    /**
     * Setters that return this can be chained, as in setLoggedIn(true).setUserId(id).setToken(t).
     */
    public LoginPrefs setLoggedIn(boolean loggedIn) {
        prefs.putBoolean(isLoginKey, loggedIn);
        return this;
    }

    public LoginPrefs setUserId(String userId) {
        prefs.putString(userIdKey, userId);
        return this;
    }

    public LoginPrefs setGroup(String group){
        prefs.putString(groupKey, group);
        return this;
    }

    public String getUserId() {
        return prefs.getString(userIdKey);
    }

    public String getGroup(){
        return prefs.getString(groupKey);
    }


    public LoginPrefs setToken(String token) {
        prefs.putString(tokenKey, token);
        return this;
    }

    public String getToken() {
        return prefs.getString(tokenKey);
    }

    /**
     * Both the store and the key come from the current user id: for id "42" the store is
     * "CompanyInfo42" and the key is "42CompanyInfo", and a missing value gives an empty string.
     */
    public String getCompanyInfo(){
        return new PreferenceHelper(context,"CompanyInfo"+getUserId()).getStringWithDefault(getUserId()+"CompanyInfo","");
    }
    public void setCompanyInfo(String companyInfo){
        new PreferenceHelper(context,"CompanyInfo"+getUserId()).putString(getUserId()+"CompanyInfo",companyInfo);
    }

    /**
     * Uses the same layout as company info, with "WantJob" as prefix and suffix.
     */
    public String getWantJob(){
        return new PreferenceHelper(context,"WantJob"+getUserId()).getStringWithDefault(getUserId()+"WantJob","");
    }
    public void setWantJob(String wantJob){
        new PreferenceHelper(context,"WantJob"+getUserId()).putString(getUserId()+"WantJob",wantJob);
    }

    public String getApplyInfo(){
        return new PreferenceHelper(context,"ApplyInfo"+getUserId()).getStringWithDefault(getUserId()+"ApplyInfo","");
    }
    public void setApplyInfo(String applyInfo){
        new PreferenceHelper(context,"ApplyInfo"+getUserId()).putString(getUserId()+"ApplyInfo",applyInfo);
    }

    /**
     * Defaults to true until markFirstLoginDone writes false; the key is not user-specific, so all
     * accounts share it.
     */
    public boolean isFirstLogin() {
        return prefs.getBoolean("FirstLogin",true);
    }

    public void markFirstLoginDone(){
        prefs.putBoolean("FirstLogin",false);
    }

    public String getMobile(){
        return prefs.getStringWithDefault("moblie","");
    }
    public void setMobile(String moblie){
        prefs.putString("moblie",moblie);
    }

    /**
     * The key is the user id plus "HeadUrl", so each account keeps its own value in the shared
     * store.
     */
    public String getHeadUrl(){
        return prefs.getStringWithDefault(getUserId()+"HeadUrl","");
    }
    public void setHeadUrl(String headUrl){
        prefs.putString(getUserId()+"HeadUrl",headUrl);
    }

    public boolean isInfoComplete() {
        return prefs.getBoolean(getUserId() + "InfoComplete", false);
    }

    public void setInfoComplete(boolean complete) {
        prefs.putBoolean(getUserId() + "InfoComplete", complete);
    }
}
