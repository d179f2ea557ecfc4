/*
 * Handles the reply to a new applicant search. Code 2000 replaces the adapter's rows with the
 * results and hides the no-data image. Code 4019 empties the list and shows the image along with a
 * no-more-data toast. Any other code shows a generic error toast, and a transport failure shows
 * either a network error or a general error, depending on connectivity.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.view.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.boss.bean.ApplyListBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

class SearchApplyRefreshCallback implements ResultCallback {

    final SearchApplyActivity activity;

    SearchApplyRefreshCallback(SearchApplyActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(String response) {
        Gson gson = new Gson();
        ApplyListBean applyListBean = gson.fromJson(response, new SearchApplyRefreshTypeToken(this).getType());
        /*
         * 4019：暂无简历
         * 2000：请求成功
         **/
        switch (applyListBean.getResultCode()){
            case "2000":
                //请求成功
                activity.noDataImage.setVisibility(View.GONE);
                activity.adapter.items.removeAll(activity.adapter.items);
                activity.adapter.addItems(applyListBean.getData());
                break;

            case "4019":
                activity.adapter.items.removeAll(activity.adapter.items);
                // After the clear this list is empty, so passing it back adds nothing. The call
                // only fires notifyDataSetChanged so the emptied list is redrawn.
                activity.adapter.addItems(activity.adapter.items);
                activity.noDataImage.setVisibility(View.VISIBLE);
                MessageToast.showError(activity.context, "暂时没有更多数据了");
                break;

            default:
                MessageToast.showError(activity.context, "获取数据出错");
                break;
        }
    }

    @Override
    public void onFailure(Exception e) {
        if(NetworkUtils.isNetworkAvailable(activity.context)){
            MessageToast.showError(activity.context, "获取数据发生错误");
        }else{
            MessageToast.showError(activity.context, "没有网络连接");
        }
    }
}
