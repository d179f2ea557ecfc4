/*
 * Handles the pull-to-refresh result for CollectListActivity's list. onSuccess parses the JSON as
 * a CollectItemBean. On result code 2000 it replaces the adapter's items only when the raw JSON
 * differs from the copy in jobListCache, and then hides the no-data image. onFailure shows a toast
 * that depends on network availability. Every path ends with setRefreshing(false), so the spinner
 * stops.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.view.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.job.bean.CollectItemBean;

import java.lang.reflect.Type;

import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ResultCallback;

class CollectRefreshCallback implements ResultCallback {

    final CollectListActivity activity;

    CollectRefreshCallback(CollectListActivity activity) {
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
    public void onSuccess(String json) {
        Gson gson = new Gson();
        Type type = new CollectRefreshTypeToken(this).getType();
        CollectItemBean bean = gson.fromJson(json, type);

        switch (bean.getResultCode()) {
            case "2000":
                // 新数据
                if (!activity.jobListCache.getCollectList().equals(json)) {
                    // Reached only when the response text differs from the cached one; storing it
                    // first means the next refresh compares against this response.
                    activity.jobListCache.setCollectList(json);
                    // Empties the adapter's list before adding, so afterwards it holds only this
                    // response's data instead of the old items plus the new ones.
                    activity.collectAdapter.items.removeAll(activity.collectAdapter.items);
                    activity.collectAdapter.addItems(bean.getData());
                } else {
                    Logger.logDebug("数据没有发生更新");
                }
                activity.noDataImage.setVisibility(View.GONE);
                break;
            case "4002":
                // Blanking the cache makes the next 2000 response differ from it, so that response
                // repopulates the list.
                activity.jobListCache.setCollectList("");
                MessageToast.showError(activity.context, "暂时没有更多数据了");
                break;
            case "4000":
                MessageToast.showError(activity.context, bean.getResultDescription());
                break;
        }

        activity.refreshLayout.setRefreshing(false);
    }
}
