/*
 * Handles a load-more reply for the delivery list. On code "2061" the parsed rows are appended to
 * deliverAdapter, which redraws; "4002" and "4000" only show a toast, and other codes do nothing.
 * A failure checks the network so the toast tells an offline device from other errors. Every path
 * ends by clearing the refresh layout's loading state.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.Gson;
import app.util.NetworkUtils;
import app.util.ResultCallback;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.job.bean.CollectItemBean;

/**
 * 加载更多回调
 */
class DeliverMoreCallback implements ResultCallback {
    final DeliverListActivity activity;

    DeliverMoreCallback(DeliverListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        //网络请求失败
        if (NetworkUtils.isNetworkAvailable(activity.context)) {
            MessageToast.showError(activity.context, "获取数据发生错误");
        } else {
            MessageToast.showError(activity.context, "没有网络连接");
        }
        activity.refreshLayout.setLoading(false);
    }

    @Override
    public void onSuccess(String response) {
        //返回解析后的数据
        CollectItemBean itemBean = new Gson().fromJson(response, new DeliverMoreTypeToken(this).getType());
        switch (itemBean.getResultCode()) {
            case "2061":
                activity.deliverAdapter.addItems(itemBean.getData());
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
