/*
 * Posts a keyword search with a maxid value and hands the raw reply to the caller's callback,
 * while an IOException from post goes to its onFailure.
 */
package com.zalrevo.zuixinzhaopin.job.api;

import android.content.Context;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import app.util.HttpRequestHelper;
import app.util.ResultCallback;

import java.io.IOException;

public class SearchApi {

    public Context context;

    public SearchApi(Context context) {
        this.context=context;
    }

    public void searchPosition(String keyword,String maxId,ResultCallback resultCallback) {
        HttpRequestHelper client=new HttpRequestHelper();
        client.setCallback(resultCallback)
                .setUrl("https://api.jobboard.example/index.php?r=mobile/Search/Position");

        // No user id or token is added, and keyword and maxId are sent unchanged.
        RequestBody formBody = new FormEncodingBuilder()
                .add("keyword", keyword)
                .add("maxid", maxId)
                .build();
        try {
            client.post(formBody);
        } catch (IOException e) {
            resultCallback.onFailure(e);
            e.printStackTrace();
        }
    }
}
