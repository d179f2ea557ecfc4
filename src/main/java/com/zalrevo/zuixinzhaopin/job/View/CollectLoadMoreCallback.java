/*
 * Handles the network result of loading another page of collected items for CollectListActivity.
 * onSuccess parses the JSON into a CollectItemBean through CollectLoadMoreTypeToken. On result
 * code 2000 it appends the data to the activity's adapter, and on 4002 or 4000 it shows a toast.
 * onFailure picks its toast by whether the network is reachable. Both paths end with
 * setLoading(false) on the activity's refresh layout, so the load-more spinner stops whatever the
 * outcome.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.job.bean.CollectItemBean;

import java.lang.reflect.Type;

import app.util.NetworkUtils;
import app.util.ResultCallback;

class CollectLoadMoreCallback implements ResultCallback {

    final CollectListActivity activity;

    CollectLoadMoreCallback(CollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        if (NetworkUtils.isNetworkAvailable(activity.context)) {
            MessageToast.showError(activity.context, "获取数据发生错误");
        } else {
            MessageToast.showError(activity.context, "没有网络连接");
        }
        activity.refreshLayout.setLoading(false);
    }

    @Override
    public void onSuccess(String json) {
        Gson gson = new Gson();
        Type type = new CollectLoadMoreTypeToken(this).getType();
        CollectItemBean bean = gson.fromJson(json, type);

        switch (bean.getResultCode()) {
            case "2000":
                activity.collectAdapter.addItems(bean.getData());
                break;
            case "4002":
                MessageToast.showError(activity.context, "暂时没有更多数据了");
                break;
            case "4000":
                MessageToast.showError(activity.context, "获取数据出错");
                break;
        }
        activity.refreshLayout.setLoading(false);
    }
}
