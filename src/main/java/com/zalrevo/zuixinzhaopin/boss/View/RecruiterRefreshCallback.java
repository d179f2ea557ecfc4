/*
 * Handles the reply to a pull-to-refresh on the resume tab. Result 2000 hides the no-data view and
 * replaces the adapter's applicants with the parsed page. 4000 and 4002 show a toast and keep the
 * current rows. The refreshing spinner is stopped after either outcome.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.view.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.boss.bean.RecruiterBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

class RecruiterRefreshCallback implements ResultCallback {
    final ResumeTab tab;

    RecruiterRefreshCallback(ResumeTab tab) {
        this.tab = tab;
    }

    @Override
    public void onFailure(Exception e) {
        if (NetworkUtils.isNetworkAvailable(this.tab.getActivity())) {
            MessageToast.showError(this.tab.getActivity(), "获取数据发生错误");
        } else {
            MessageToast.showError(this.tab.getActivity(), "没有网络连接");
        }
        this.tab.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(String json) {
        RecruiterBean bean = new Gson().fromJson(json, new RecruiterBeanType(this).getType());
        switch (bean.getResultCode()) {
            case "2000":
                // The no-data view is only hidden here. This callback never shows it again.
                this.tab.noDataView.setVisibility(View.GONE);
                // Clearing first means the one notifyDataSetChanged inside addRecruiters covers
                // both steps, so the list redraws once with only the new page.
                this.tab.adapter.recruiters.removeAll(this.tab.adapter.recruiters);
                this.tab.adapter.addRecruiters(bean.getData());
                break;
            case "4000":
                MessageToast.showError(this.tab.getActivity(), "获取数据出错");
                break;
            case "4002":
                MessageToast.showError(this.tab.getActivity(), "暂时没有更多数据了");
                break;
        }
        this.tab.refreshLayout.setRefreshing(false);
    }
}
