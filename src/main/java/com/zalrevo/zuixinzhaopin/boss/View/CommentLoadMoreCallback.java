/*
 * Handles the reply to a load-more request on the comment tab. It turns off the loading indicator
 * first. Result 2061 appends the parsed comments through the adapter, 4000 and 4003 show a toast,
 * and a failure shows a data or network error toast.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.job.bean.CommentBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

class CommentLoadMoreCallback implements ResultCallback {
    final CommentTab tab;

    CommentLoadMoreCallback(CommentTab tab) {
        this.tab = tab;
    }

    @Override
    public void onFailure(Exception e) {
        // The indicator is turned off before the network check, so the toast choice cannot leave
        // it on.
        this.tab.refreshLayout.setLoading(false);
        if (NetworkUtils.isNetworkAvailable(this.tab.context)) {
            MessageToast.showError(this.tab.context, "获取数据发生错误");
        } else {
            MessageToast.showError(this.tab.context, "没有网络连接");
        }
    }

    @Override
    public void onSuccess(String json) {
        this.tab.refreshLayout.setLoading(false);
        // Parsing happens after the indicator is cleared, so a reply that Gson cannot parse still
        // leaves the list able to load again.
        CommentBean bean = new Gson().fromJson(json, CommentBean.class);
        switch (bean.getResultCode()) {
            case "2061":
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
