/*
 * Handles the reply to a pull-to-refresh of the resume list. On code 2061 the parsed entries
 * replace the adapter's contents and the no-data image is hidden. Codes 4000 and 4003 only show a
 * toast. Both the success path and the failure path end by stopping the refresh indicator.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.view.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

class SelectResumeRefreshCallback implements ResultCallback {

    final SelectResumeActivity activity;

    SelectResumeRefreshCallback(SelectResumeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {

        Gson gson = new Gson();
        JobListItemBean jobListItemBean = gson.fromJson(response, new SelectResumeRefreshTypeToken(this).getType());

        switch (jobListItemBean.getResultCode()){
            case "2061":
                //请求成功
                activity.adapter.items.removeAll(activity.adapter.items);
                activity.adapter.addItems(jobListItemBean.getData());
                activity.noDataImage.setVisibility(View.GONE);
                break;
            case "4000":
                MessageToast.showError(activity.context, "获取数据出错");
                break;
            case "4003":
                MessageToast.showError(activity.context, "暂时没有更多数据了");
                break;
        }
        //加载完数据后取消刷新状态
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(Exception e) {
        if(NetworkUtils.isNetworkAvailable(activity.context)){
            MessageToast.showError(activity.context, "获取数据发生错误");
        }else{
            MessageToast.showError(activity.context, "没有网络连接");
        }
        //取消刷新状态
        activity.refreshLayout.setRefreshing(false);
    }
}
