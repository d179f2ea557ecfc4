/*
 * Handles the reply to a load-more request for the boss home list. On success it parses the JSON
 * into an ApplyListBean. Result code 2061 appends the data to the fragment's adapter, 4000 and
 * 4003 show a toast, and any other code does nothing. Success and failure both end by turning off
 * the refresh layout's loading state.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.boss.bean.ApplyListBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

class ApplyListLoadMoreCallback implements ResultCallback {
    final BossHomeFragment fragment;

    ApplyListLoadMoreCallback(BossHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        // The toast tells a failed request on a working network apart from having no network at
        // all.
        if (NetworkUtils.isNetworkAvailable(this.fragment.getActivity())) {
            MessageToast.showError(this.fragment.getActivity(), "获取数据发生错误");
        } else {
            MessageToast.showError(this.fragment.getActivity(), "没有网络连接");
        }
        this.fragment.refreshLayout.setLoading(false);
    }

    @Override
    public void onSuccess(String json) {
        // The anonymous TypeToken subclass supplies the full ApplyListBean type to Gson.
        ApplyListBean bean = new Gson().fromJson(json, new ApplyListLoadMoreTypeToken(this).getType());
        switch (bean.getResultCode()) {
            case "2061":
                this.fragment.adapter.addItems(bean.getData());
                break;
            case "4000":
                MessageToast.showError(this.fragment.getActivity(), "获取数据出错");
                break;
            case "4003":
                MessageToast.showError(this.fragment.getActivity(), "暂时没有更多数据了");
                break;
        }
        this.fragment.refreshLayout.setLoading(false);
    }
}
