/*
 * Handles the reply to a load-more request for the applicant search. The loading indicator is
 * stopped first, then the body is parsed into ApplyListBean and its result code picks the outcome.
 * Code 2000 appends the entries and 4019 shows a no-more-data toast. A transport failure shows
 * either a network error or a general error, depending on connectivity.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.boss.bean.ApplyListBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

class SearchApplyLoadMoreCallback implements ResultCallback {

    final SearchApplyActivity activity;

    SearchApplyLoadMoreCallback(SearchApplyActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(String response) {
        // Stopping the indicator before parsing means it also stops when fromJson throws.
        activity.refreshLayout.setLoading(false);

        Gson gson = new Gson();
        ApplyListBean applyListBean = gson.fromJson(response, new SearchApplyLoadMoreTypeToken(this).getType());
        /*
         * 4019：暂无简历
         * 2000：请求成功
         **/
        int flag = -1;
        switch (applyListBean.getResultCode()){
            case "2000":
                flag = 0;
                break;

            case "4019":
                flag = 1;
                break;
        }

        // Any code other than 2000 and 4019 keeps the flag at -1 and lands in default, which shows
        // a generic error toast.
        switch (flag){
            case 0:
                activity.adapter.addItems(applyListBean.getData());
                break;
            case 1:
                MessageToast.showError(activity.context, "暂时没有更多数据了");
                break;
            default:
                MessageToast.showError(activity.context, "获取数据出错");
                break;
        }
    }

    @Override
    public void onFailure(Exception e) {
        activity.refreshLayout.setLoading(false);
        if(NetworkUtils.isNetworkAvailable(activity.context)){
            MessageToast.showError(activity.context, "获取数据发生错误");
        }else{
            MessageToast.showError(activity.context, "没有网络连接");
        }
    }
}
