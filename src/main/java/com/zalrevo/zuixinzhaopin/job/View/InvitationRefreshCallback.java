/*
 * Handles the reply to InvitationTab's refresh request. A failure shows a toast chosen by whether
 * the network is currently available. A success parses the body into CollectItemBean and acts on
 * its result code. Both paths end by stopping the tab's refresh spinner.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.view.View;

import com.google.gson.Gson;
import app.util.NetworkUtils;
import app.util.ResultCallback;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.job.bean.CollectItemBean;

/**
 * 刷新回调
 */
class InvitationRefreshCallback implements ResultCallback {
    final InvitationTab tab;

    InvitationRefreshCallback(InvitationTab tab) {
        this.tab = tab;
    }

    @Override
    public void onFailure(Exception e) {
        if (NetworkUtils.isNetworkAvailable(tab.context)) {
            MessageToast.showError(tab.context, "获取数据发生错误");
        } else {
            MessageToast.showError(tab.context, "没有网络连接");
        }
        tab.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(String response) {
        // The token subclass's getType() gives Gson CollectItemBean as the target.
        CollectItemBean itemBean = new Gson().fromJson(response, new InvitationRefreshTypeToken(this).getType());

        // No cache comparison here: every "2000" reply clears and refills the list, and the empty
        // view is hidden only then.
        switch (itemBean.getResultCode()) {
            case "2000":
                tab.noDataView.setVisibility(View.GONE);
                // Clearing without a notify is enough here, because appendItems calls
                // notifyDataSetChanged right after adding the new page.
                tab.adapter.items.removeAll(tab.adapter.items);
                tab.adapter.appendItems(itemBean.getData());
                break;
            // Leaves the current items and the empty view as they were.
            case "4002":
                MessageToast.showError(tab.context, "暂时没有更多数据了");
                break;
            case "4000":
                // Shows the server's own description text instead of a fixed message.
                MessageToast.showError(tab.context, itemBean.getResultDescription());
                break;
        }
        // Stops the refresh spinner for every code, including unlisted ones.
        tab.refreshLayout.setRefreshing(false);
    }
}
