/*
 * Handles the reply to a load-more request on the resume tab. Result 2000 appends the parsed
 * applicants through the adapter, 4000 and 4002 show a toast, and any other code does nothing. The
 * loading indicator is cleared at the end of both success and failure.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.boss.bean.RecruiterBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

class RecruiterLoadMoreCallback implements ResultCallback {
    final ResumeTab tab;

    RecruiterLoadMoreCallback(ResumeTab tab) {
        this.tab = tab;
    }

    @Override
    public void onFailure(Exception e) {
        // The toast tells a failed request on a working network apart from having no network at
        // all.
        if (NetworkUtils.isNetworkAvailable(this.tab.getActivity())) {
            MessageToast.showError(this.tab.getActivity(), "获取数据发生错误");
        } else {
            MessageToast.showError(this.tab.getActivity(), "没有网络连接");
        }
        this.tab.refreshLayout.setLoading(false);
    }

    @Override
    public void onSuccess(String json) {
        RecruiterBean bean = new Gson().fromJson(json, new RecruiterLoadMoreBeanType(this).getType());
        // This list uses 2000 for success and 4002 for no more data, while the apply and comment
        // lists use 2061 and 4003.
        switch (bean.getResultCode()) {
            case "2000":
                this.tab.adapter.addRecruiters(bean.getData());
                break;
            case "4000":
                MessageToast.showError(this.tab.getActivity(), "获取数据出错");
                break;
            case "4002":
                MessageToast.showError(this.tab.getActivity(), "暂时没有更多数据了");
                break;
        }
        this.tab.refreshLayout.setLoading(false);
    }
}
