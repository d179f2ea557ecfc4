/*
 * Handles the reply to a pull-to-refresh on the comment tab. It stops the refreshing spinner first
 * on both success and failure. Result 2061 hides the no-data view, empties the adapter's list and
 * refills it with the parsed page. 4000 and 4003 only show a toast and keep the current rows.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.view.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.job.bean.CommentBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

class CommentRefreshCallback implements ResultCallback {
    final CommentTab tab;

    CommentRefreshCallback(CommentTab tab) {
        this.tab = tab;
    }

    @Override
    public void onFailure(Exception e) {
        this.tab.refreshLayout.setRefreshing(false);
        if (NetworkUtils.isNetworkAvailable(this.tab.context)) {
            MessageToast.showError(this.tab.context, "获取数据发生错误");
        } else {
            MessageToast.showError(this.tab.context, "没有网络连接");
        }
    }

    @Override
    public void onSuccess(String json) {
        this.tab.refreshLayout.setRefreshing(false);
        CommentBean bean = new Gson().fromJson(json, CommentBean.class);
        switch (bean.getResultCode()) {
            case "2061":
                // The no-data view is only hidden here. This callback never shows it again.
                this.tab.noDataView.setVisibility(View.GONE);
                // Clearing first means the one notifyDataSetChanged inside addComments covers both
                // steps. The list then redraws once, holding only the new page.
                this.tab.adapter.comments.removeAll(this.tab.adapter.comments);
                this.tab.adapter.addComments(bean.getData());
                return;
            case "4000":
                MessageToast.showError(this.tab.context, "获取数据出错");
                return;
            case "4003":
                MessageToast.showError(this.tab.context, "暂时没有更多评论");
                return;
            default:
                return;
        }
    }
}
