/*
 * Sends employer-side resume requests: the list of received applications, the detail of one
 * application, recruiter resume lists, and a resume interaction record. Each method builds a new
 * HttpRequestHelper with the caller's callback and a URL, reads the user id and token from
 * LoginPrefs, and posts them as form fields together with its own parameters. An IOException from
 * post goes to the same callback's onFailure. The methods return nothing, so the callback is the
 * only way results reach the caller.
 */
package com.zalrevo.zuixinzhaopin.boss.api;

import app.util.Logger;
import app.util.HttpRequestHelper;
import app.util.ResultCallback;

import android.content.Context;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import java.io.IOException;

// BOSS接收简历列表API
public class ApplyApi {

    public final String applyListUrl = "https://server.example/index.php?r=mobile/android/GetApplyList";
    public final String recruiterUrl = "https://server.example/index.php?r=mobile/Resume/Recruiter";
    /**
     * Used only to build a new LoginPrefs in each request, so the credentials are read again on
     * every call.
     */
    public Context context;

    public ApplyApi(Context context) {
        this.context = context;
    }

    /*
         *请求申请简历的列表
         */
    public void getApplyList(String applyid, String number, ResultCallback callback) {
        HttpRequestHelper requestHelper = new HttpRequestHelper();
        // setCallback returns the helper, which lets setUrl be chained on the same object.
        requestHelper.setCallback(callback).setUrl(applyListUrl);

        String userId = new LoginPrefs(context).getUserId();
        String token = new LoginPrefs(context).getToken();

        // applyid and number are passed through as given; FormEncodingBuilder URL-encodes both
        // names and values.
        RequestBody body = new FormEncodingBuilder()
                .add("userid", userId)
                .add("token", token)
                .add("applyid", applyid)
                .add("number", number)
                .build();

        try {
            // An IOException thrown here goes to callback.onFailure, the same path
            // ApplyListCallback uses to show its toast and stop refreshing.
            requestHelper.post(body);
        } catch (IOException e) {
            callback.onFailure(e);
            e.printStackTrace();
        }
    }


    /**
     * @param applyid 申请记录ID
     */
    public void getApplyDetail(String applyid, ResultCallback callback) {
        HttpRequestHelper requestHelper = new HttpRequestHelper();
        requestHelper.setCallback(callback).setUrl("https://server.example/index.php?r=mobile/android/GetApplyDetail");

        String userId = new LoginPrefs(context).getUserId();
        String token = new LoginPrefs(context).getToken();
        Logger.logDebug("请求地址:" + "https://server.example/index.php?r=mobile/android/GetApplyDetail");
        // The token is masked in this log line, but the user id and applyid are written out in
        // full.
        Logger.logDebug("请求参数：" + "userid:" + userId + "   token:***" + "  applyid:" + applyid);
        RequestBody body = new FormEncodingBuilder()
                .add("userid", userId)
                .add("token", token)
                .add("applyid", applyid)
                .build();

        try {
            requestHelper.post(body);
        } catch (IOException e) {
            callback.onFailure(e);
            e.printStackTrace();
        }

    }

    public void getRecruiterResumes(String type, String maxid, ResultCallback callback) {

        HttpRequestHelper requestHelper = new HttpRequestHelper();
        requestHelper.setCallback(callback).setUrl(recruiterUrl);
        String token = new LoginPrefs(context).getToken();
        String userId = new LoginPrefs(context).getUserId();
        Logger.logDebug("请求地址:" + recruiterUrl);
        // The logged-in user's id is sent under the name companyid here, not userid as in the list
        // and detail requests.
        Logger.logDebug("请求参数：" + "companyid:" + userId + "   type:" + type + "  token:***" + "  maxid:"+maxid);
        RequestBody body = new FormEncodingBuilder()
                .add("companyid", userId)
                .add("type", type)
                .add("token", token)
                .add("maxid", maxid)
                .build();

        try {
            requestHelper.post(body);
        } catch (IOException e) {
            callback.onFailure(e);
            e.printStackTrace();
        }
    }

    /**
     * @param userid   求职者ID
     * @param resumeid 简历ID
     */
    public void addResumeInteraction(String userid, String resumeid, ResultCallback callback) {
        HttpRequestHelper requestHelper = new HttpRequestHelper();
        requestHelper.setCallback(callback).setUrl("https://server.example/index.php?r=mobile/Resume/AddResumeInteraction");

        String companyid = new LoginPrefs(context).getUserId();
        String token = new LoginPrefs(context).getToken();

        Logger.logDebug("请求地址 :" + "https://server.example/index.php?r=mobile/Resume/AddResumeInteraction");
        Logger.logDebug("请求参数" + " userid:" + userid + "    companyid:" + companyid + "    resumeid:" + resumeid +
                "    type:" + 1 + "    token:***");

        // type is always the literal "1"; userid is the job seeker passed in, while companyid is
        // the logged-in user taken from LoginPrefs.
        RequestBody body = new FormEncodingBuilder()
                .add("userid", userid)
                .add("companyid", companyid)
                .add("resumeid", resumeid)
                .add("type", "1")
                .add("token", token)
                .build();

        try {
            requestHelper.post(body);
        } catch (IOException e) {
            callback.onFailure(e);
            e.printStackTrace();
        }

    }
}
