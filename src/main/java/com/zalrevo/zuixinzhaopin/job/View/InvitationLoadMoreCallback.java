/*
 * Handles a load-more reply for the invitation tab. On code "2061" the parsed rows go to the tab
 * adapter's appendItems; "4002" and "4000" only show a toast, and other codes do nothing. A
 * failure checks the network so the toast tells an offline device from other errors. Every path
 * ends by clearing the refresh layout's loading state.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.Gson;
import app.util.NetworkUtils;
import app.util.ResultCallback;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.job.bean.CollectItemBean;

class InvitationLoadMoreCallback implements ResultCallback {
    final InvitationTab tab;

    InvitationLoadMoreCallback(InvitationTab tab) {
        this.tab = tab;
    }

    @Override
    public void onFailure(Exception e) {
        if (NetworkUtils.isNetworkAvailable(tab.context)) {
            MessageToast.showError(tab.context, "获取数据发生错误");
        } else {
            MessageToast.showError(tab.context, "没有网络连接");
        }
        tab.refreshLayout.setLoading(false);
    }

    @Override
    public void onSuccess(String response) {
        //返回解析后的数据
        CollectItemBean itemBean = new Gson().fromJson(response, new InvitationLoadMoreTypeToken(this).getType());
        switch (itemBean.getResultCode()) {
            case "2061":
                tab.adapter.appendItems(itemBean.getData());
                break;
            case "4002":
                MessageToast.showError(tab.context, "暂时没有更多数据了");
                break;
            case "4000":
                MessageToast.showError(tab.context, "获取数据出错");
                break;
        }
        tab.refreshLayout.setLoading(false);
    }
}
