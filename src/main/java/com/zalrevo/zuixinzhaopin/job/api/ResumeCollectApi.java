/*
 * Sends resume-related requests for the logged-in user, each posting a form to a fixed endpoint
 * and passing the reply to the caller's ResultCallback. Every method runs the same steps in order:
 * build an HttpRequestHelper, attach the callback and URL, read the user id and token from
 * LoginPrefs, log the URL and the non-token fields, then post. The only state shared between calls
 * is the Context, used to open LoginPrefs. An IOException from post goes to the same callback's
 * onFailure, so callers see one failure path.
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

public class ResumeCollectApi {
    /**
     * Set once in the constructor and used here only to open LoginPrefs when a request is built.
     */
    public Context context;

    public ResumeCollectApi(Context context) {
        this.context = context;
    }


    //获取简历详情resumeId/////userId/token
    public void getResumeDetail(String resumeId, ResultCallback resultCallback) {
        HttpRequestHelper client = new HttpRequestHelper();
        // The callback and URL are attached before the form is built; post runs last.
        client.setCallback(resultCallback)
                .setUrl("https://api.jobboard.example/index.php?r=mobile/android/GetResumeDetail");

        // User id and token are read at call time for each request, so a change of login takes
        // effect on the next call without rebuilding this object.
        String userId=new LoginPrefs(context).getUserId();
        String token=new LoginPrefs(context).getToken();
        Logger.logDebug("请求地址：https://api.jobboard.example/index.php?r=mobile/android/GetResumeDetail");
        // The token is kept out of the log; only the ids are written.
        Logger.logDebug("请求参数--> resumeid:"+resumeId+"  userid:"+userId);

        RequestBody formBody = new FormEncodingBuilder()
                .add("userid",userId)
                .add("token", token)
                .add("resumeid",resumeId)
                .build();
        // The caller needs no try/catch of its own, because a thrown IOException is turned into
        // onFailure on the callback it passed in.
        try {
            client.post(formBody);
        } catch (IOException e) {
            resultCallback.onFailure(e);
            e.printStackTrace();
        }
    }


      //收藏简历companyId//////resumeid/////userid/////token
    public void addCollect( String companyId,String resumeId, ResultCallback resultCallback) {
        HttpRequestHelper client = new HttpRequestHelper();
        client.setCallback(resultCallback)
                .setUrl("https://api.jobboard.example/index.php?r=mobile/Collect/AddCollect");

        String userId=new LoginPrefs(context).getUserId();
        String token=new LoginPrefs(context).getToken();

        Logger.logDebug("请求地址 :https://api.jobboard.example/index.php?r=mobile/Collect/AddCollect");
        Logger.logDebug("请求参数"+" companyid:"+companyId+"    resumeid:"+resumeId+"  userid:"+userId);
        // Neither companyId nor resumeId is checked before being added to the form.
        RequestBody formBody = new FormEncodingBuilder()
                .add("userid",userId)
                .add("token",token)
                .add("companyid",companyId)
                .add("resumeid",resumeId)
                .build();
        try {
            client.post(formBody);
        } catch (IOException e) {
            resultCallback.onFailure(e);
            e.printStackTrace();
        }
    }




     //判断简历是否已收藏  resumeid/////userid/////token
    public void isCollect(String resumeId,ResultCallback resultCallback) {
        HttpRequestHelper client = new HttpRequestHelper();
        client.setCallback(resultCallback)
                .setUrl("https://api.jobboard.example/index.php?r=mobile/Collect/IsCollect");
        Logger.logDebug("请求地址 :https://api.jobboard.example/index.php?r=mobile/Collect/IsCollect");

        String userId=new LoginPrefs(context).getUserId();
        String token=new LoginPrefs(context).getToken();

        Logger.logDebug("请求参数    " +" userid:"+userId+"    resumeid:"+resumeId);
        // The reply is not read here; whatever the server answers reaches the callback as the raw
        // response.
        RequestBody formBody = new FormEncodingBuilder()
                .add("userid", userId)
                .add("token", token)
                .add("resumeid", resumeId)
                .build();
        try {
            client.post(formBody);
        } catch (IOException e) {
            resultCallback.onFailure(e);
            e.printStackTrace();
        }
    }


    //添加简历交互/////companyid/////resumeid////type//////userid//////token
    public void addResumeInteraction(String companyId,String resumeId, ResultCallback resultCallback) {
        HttpRequestHelper client = new HttpRequestHelper();
        client.setCallback(resultCallback)
                .setUrl("https://api.jobboard.example/index.php?r=mobile/Resume/AddResumeInteraction");

        Logger.logDebug("请求地址 :https://api.jobboard.example/index.php?r=mobile/Resume/AddResumeInteraction");
        String userId=new LoginPrefs(context).getUserId();
        String token=new LoginPrefs(context).getToken();

        // The type value in this log line is hard-coded to match the form below, so the two must
        // change together.
        Logger.logDebug("请求参数" +" userid:"+userId+"    companyid:"+companyId+"    resumeid:"+resumeId+"    type:2");
        RequestBody formBody = new FormEncodingBuilder()
                .add("userid",userId)
                .add("companyid",companyId)
                .add("resumeid",resumeId)
                .add("type","2")
                .add("token",token)
                .build();
        try {
            client.post(formBody);
        } catch (IOException e) {
            resultCallback.onFailure(e);
            e.printStackTrace();
        }
    }






     //取消收藏简历  collectid/////userid/////token
    public void deleteCollect(String collectId,ResultCallback resultCallback) {
        HttpRequestHelper client = new HttpRequestHelper();
        client.setCallback(resultCallback)
                .setUrl("https://api.jobboard.example/index.php?r=mobile/Collect/DelCollect");
        Logger.logDebug("请求地址 :https://api.jobboard.example/index.php?r=mobile/Collect/DelCollect");

        String userId=new LoginPrefs(context).getUserId();
        String token=new LoginPrefs(context).getToken();

        Logger.logDebug("请求参数    " +" userid:"+userId+"    collectid:"+collectId);
        // This request is keyed by collectid rather than resumeid, unlike the other collect calls
        // in this class.
        RequestBody formBody = new FormEncodingBuilder()
                .add("userid", userId)
                .add("token", token)
                .add("collectid", collectId)
                .build();
        try {
            client.post(formBody);
        } catch (IOException e) {
            resultCallback.onFailure(e);
            e.printStackTrace();
        }
    }
}
