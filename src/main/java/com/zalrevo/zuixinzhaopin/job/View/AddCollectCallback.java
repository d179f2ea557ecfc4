/*
 * Handles the reply to an add-collect request for JobDetailActivity, updating the activity's
 * collect button and reloading its data as the reply code directs. It reads the activity's
 * context, collectButton and reload methods and keeps no state of its own.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.bean.ResultBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

class AddCollectCallback implements ResultCallback {


    final JobDetailActivity activity;

    AddCollectCallback(JobDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // Connectivity is checked only after the failure, to tell a network outage apart from any
        // other error in the message shown.
        if (NetworkUtils.isNetworkAvailable(activity.context))
            MessageToast.showError(activity.context, "获取数据发生错误");
        else
            MessageToast.showError(activity.context, "没有网络连接");
    }

    @Override
    public void onSuccess(String result) {
        Gson gson = new Gson();
        ResultBean resultInfo = gson.fromJson(result, ResultBean.class);

        switch (resultInfo.getResultCode()) {
            // 2019 reloads the collect state and switches the button to collect_normal.
            case "2019":
                activity.loadCollectStatus();
                activity.collectButton.setBackgroundResource(R.mipmap.collect_normal);
                MessageToast.showError(activity.context, "收藏成功");
                break;
            // 4019 shows the server's own description; 4000 reloads the job info instead; any
            // other code does nothing.
            case "4019":
                MessageToast.showError(activity.context, resultInfo.getResultDescription());
                break;
            case "4000":
                activity.loadJobInfo();
                break;
            default:
                break;

        }

    }
}
