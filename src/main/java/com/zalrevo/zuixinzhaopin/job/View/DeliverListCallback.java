/*
 * Handles a pull-to-refresh reply for the delivery list. The raw JSON is compared with the copy
 * kept in jobListCache, so the adapter rows are rebuilt only when the server data changed. Both
 * outcomes end by stopping the refresh spinner.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.view.View;

import com.google.gson.Gson;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ResultCallback;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.job.bean.CollectItemBean;

/**
 * 刷新回调
 */
class DeliverListCallback implements ResultCallback {
    final DeliverListActivity activity;

    DeliverListCallback(DeliverListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        if (NetworkUtils.isNetworkAvailable(activity.context)) {
            MessageToast.showError(activity.context, "获取数据发生错误");
        } else {
            MessageToast.showError(activity.context, "没有网络连接");
        }
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(String response) {
        CollectItemBean itemBean = new Gson().fromJson(response, new DeliverRefreshTypeToken(this).getType());
        switch (itemBean.getResultCode()) {
            case "2000":
                // Example: a second refresh returning the same text skips the rebuild and only
                // logs. Any difference replaces the cache, clears the rows and appends the new
                // ones, and the append redraws the list.
                if (!activity.jobListCache.getDeliverList().equals(response)) {
                    activity.jobListCache.setDeliverList(response);
                    activity.deliverAdapter.items.removeAll(activity.deliverAdapter.items);
                    activity.deliverAdapter.addItems(itemBean.getData());
                } else {
                    Logger.logDebug("投递记录不需要更新");
                }
                // Hidden on every "2000" reply, whether or not the rows changed.
                activity.noDataImage.setVisibility(View.GONE);
                break;
            case "4002":
                // Clears the cached response; the rows already on screen stay as they were.
                activity.jobListCache.setDeliverList("");
                if ("".equals(activity.jobListCache.getDeliverList())) {
                    MessageToast.showError(activity.context, "暂时没有更多数据了");
                }
                break;
            case "4000":
                // Shows the server's own description rather than a fixed text.
                MessageToast.showError(activity.context, itemBean.getResultDescription());
                break;
        }
        activity.refreshLayout.setRefreshing(false);
    }
}
