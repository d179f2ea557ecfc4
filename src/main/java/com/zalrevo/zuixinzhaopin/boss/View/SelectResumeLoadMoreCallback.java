/*
 * Handles the reply to a load-more request for the resume list. Gson parses the body into
 * JobListItemBean, and on code 2061 its entries are appended through the adapter. Codes 4000 and
 * 4003 show an error toast or a no-more-data toast. A transport failure shows either a network
 * error or a general error, depending on connectivity.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

class SelectResumeLoadMoreCallback implements ResultCallback {

    final SelectResumeActivity activity;

    SelectResumeLoadMoreCallback(SelectResumeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        Gson gson = new Gson();
        JobListItemBean jobListItemBean = gson.fromJson(response, new SelectResumeLoadMoreTypeToken(this).getType());
        // Codes other than the three listed show no message. The loading indicator is still
        // stopped after the switch for every parsed reply.
        switch (jobListItemBean.getResultCode()){
            case "2061":
                //请求成功
                activity.adapter.addItems(jobListItemBean.getData());
                break;
            case "4000":
                MessageToast.showError(activity.context, "获取数据出错");
                break;
            case "4003":
                MessageToast.showError(activity.context, "暂时没有更多数据了");
                break;
        }
        //加载完数据后取消加载状态
        activity.refreshLayout.setLoading(false);
    }

    @Override
    public void onFailure(Exception e) {
        if(NetworkUtils.isNetworkAvailable(activity.context)){
            MessageToast.showError(activity.context, "获取数据发生错误");
        }else{
            MessageToast.showError(activity.context, "没有网络连接");
        }
        //取消加载状态
        activity.refreshLayout.setLoading(false);
    }
}
