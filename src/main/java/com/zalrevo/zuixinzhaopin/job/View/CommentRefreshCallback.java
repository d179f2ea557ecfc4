/*
 * Replaces the CommentTab comment list with the first page from a refresh reply and ends the
 * refresh indicator whatever the outcome.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.view.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.job.bean.CommentBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

/**
 * Handles a pull-to-refresh of the CommentTab comment list.
 */
class CommentRefreshCallback implements ResultCallback {

    final CommentTab tab;

    CommentRefreshCallback(CommentTab tab){
        this.tab = tab;
    }

    @Override
    public void onFailure(Exception e) {
        // Stopping the refresh indicator before anything else keeps the pull-to-refresh spinner
        // from staying on after a failure.
        tab.refreshLayout.setRefreshing(false);
        if (NetworkUtils.isNetworkAvailable(tab.context))
            MessageToast.showError(tab.context, "获取数据发生错误");
        else
            MessageToast.showError(tab.context, "没有网络连接");
    }

    @Override
    public void onSuccess(String result) {
        tab.refreshLayout.setRefreshing(false);
        // Codes map to 0 for data, 1 for no data and 2 for an error; an unmatched code keeps -1
        // and passes both switches with no effect.
        int state = -1;
        Gson gson = new Gson();
        CommentBean commentBean = gson.fromJson(result, CommentBean.class);
        switch (commentBean.getResultCode()) {
            case "2061":
                state = 0;
                break;
            case "4000":
                state = 2;
                break;
            case "4003":
                state = 1;
                break;
        }
        switch (state) {
            case 0:
                tab.noDataView.setVisibility(View.GONE);
                // Clearing items directly does not notify the list; the notifyDataSetChanged in
                // appendItems covers both the removal and the new page in one redraw.
                tab.adapter.items.removeAll(tab.adapter.items);
                tab.adapter.appendItems(commentBean.getData());
                break;
            // No data leaves the current rows and noDataView untouched.
            case 1:
                break;
            case 2:
                MessageToast.showError(tab.context, "获取数据出错");
                break;
        }
    }
}
