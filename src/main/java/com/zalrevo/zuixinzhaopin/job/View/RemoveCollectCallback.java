/*
 * Handles the reply to a remove-collect request: success switches the collect button image and
 * clears the activity's collectId, while 4019 and 4000 show the server's description, 4019 after
 * reloading the job info.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.bean.ResultBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

class RemoveCollectCallback implements ResultCallback {

    final JobDetailActivity activity;

    RemoveCollectCallback(JobDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // Connectivity decides which of the two failure messages is shown.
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
            case "2019":
                // This reverses AddCollectCallback's 2019 branch, which sets collect_normal;
                // clearing collectId drops the id CollectStatusCallback stored.
                activity.collectButton.setBackgroundResource(R.mipmap.collect_checkd);
                activity.collectId = null;
                MessageToast.showError(activity.context, "取消收藏");
                break;
            case "4019":
                activity.loadJobInfo();
                MessageToast.showError(activity.context, resultInfo.getResultDescription());
                break;
            case "4000":
                MessageToast.showError(activity.context, resultInfo.getResultDescription());
                break;
            // Other codes change nothing.
            default:
                break;

        }
    }
}
