/*
 * Applies the reply of a collect-status query to JobDetailActivity: a 2000 code marks the collect
 * button and records the returned collect id on the activity.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.Gson;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.job.bean.CollectBean;

import app.util.ResultCallback;

class CollectStatusCallback implements ResultCallback {

    final JobDetailActivity activity;

    CollectStatusCallback(JobDetailActivity activity) {
        this.activity = activity;

    }

    /**
     * A failed query is ignored, so the button and collectId keep whatever state they had.
     */
    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onSuccess(String result) {
        Gson gson = new Gson();
        CollectBean collectBean = gson.fromJson(result, CollectBean.class);
        switch (collectBean.getResultCode()) {
            // Only 2000 changes the button and stores the returned collect id in collectId. Other
            // codes leave both as they were.
            case "2000":
                activity.collectButton.setBackgroundResource(R.mipmap.collect_normal);
                activity.collectId = collectBean.getCollectid();
                break;
            default:
                break;

        }

    }
}
