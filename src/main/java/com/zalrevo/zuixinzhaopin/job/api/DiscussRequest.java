/*
 * Sends the two comment calls for a résumé to the recruitment API as form POSTs: fetching a page
 * of comments and posting a new one. Both methods build an HttpRequestHelper bound to the caller's
 * callback and a fixed endpoint. They then read the user id and token from LoginPrefs through the
 * stored context, log the request with the token masked, and post the form. The context is the
 * only shared state, and it must be set because both calls read login data from it.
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

public class DiscussRequest {
        public Context context;
        public DiscussRequest(Context context) {
                this.context=context;
        }
        //获取评论列表
        public void getDiscuss(String _resumeid,String maxid,ResultCallback callback){
                HttpRequestHelper helper=new HttpRequestHelper();
                helper.setCallback(callback)
                        .setUrl("https://api.recruit.example/index.php?r=mobile/android/GetDiscuss");
                // Both LoginPrefs reads happen on every call, so a login that changes the stored
                // id or token takes effect on the next request without rebuilding this object.
                String _userid = new LoginPrefs(context).getUserId();
                String _token = new LoginPrefs(context).getToken();
                Logger.logDebug("请求地址:https://api.recruit.example/index.php?r=mobile/android/GetDiscuss");
                Logger.logDebug("请求参数：userid:"+_userid+"   "+"token:"+"***"+"  "+"maxid:"+maxid+"   resumeid:"+_resumeid);
                RequestBody body=new FormEncodingBuilder()
                        .add("resumeid",_resumeid)
                        .add("userid",_userid)
                        .add("token",_token)
                        .add("maxid",maxid)
                        .build();
                // An IOException from post goes to the same callback as a server reply, so the
                // caller handles both kinds of failure in onFailure.
                try {
                        helper.post(body);
                } catch (IOException e) {
                        callback.onFailure(e);
                        e.printStackTrace();
                }

        }
        //发表评论
        public void postDiscuss(String _resumeId,String _companyid,String _content,ResultCallback callback){
                HttpRequestHelper helper=new HttpRequestHelper();
                helper.setCallback(callback)
                        .setUrl("https://api.recruit.example/index.php?r=mobile/android/Discuss");
                String _userId=new LoginPrefs(context).getUserId();
                String _token=new LoginPrefs(context).getToken();
                Logger.logDebug("请求地址:https://api.recruit.example/index.php?r=mobile/android/Discuss");
                Logger.logDebug("请求参数：userid:"+_userId+"   "+"token:"+"***"+"  "+"_resumeId:"+_resumeId+"   parentId:0  companyid:"+_companyid+"   content:"+_content);
                // parentId is always sent as "0". The keys differ from getDiscuss, with userId and
                // _resumeId in place of userid and resumeid, and each key is sent exactly as
                // written.
                RequestBody body=new FormEncodingBuilder()
                        .add("userId",_userId)
                        .add("token",_token)
                        .add("_resumeId",_resumeId)
                        .add("parentId","0")
                        .add("companyid",_companyid)
                        .add("content",_content)
                        .build();
                try {
                        helper.post(body);
                } catch (IOException e) {
                        callback.onFailure(e);
                        e.printStackTrace();
                }
        }

}
