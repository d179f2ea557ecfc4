/*
 * Handles the reply to the application list request for BossHomeFragment. A failure shows one
 * toast when the network is down and another for any other error. A success is parsed with Gson
 * and handled by its result code. Both paths end by stopping the pull-to-refresh spinner.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.boss.bean.ApplyListBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

//获取申请列表的请求结果回调
class ApplyListCallback implements ResultCallback {

    final BossHomeFragment fragment;

    ApplyListCallback(BossHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {

        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
            MessageToast.showError(fragment.getActivity(), "获取数据发生错误");
        } else MessageToast.showError(fragment.getActivity(), "没有网络连接");

        fragment.refreshLayout.setRefreshing(false);

    }

    @Override
    public void onSuccess(String response) {
        Gson gson = new Gson();

        //通过TypeToken获取反序列化的目标类型
        ApplyListBean applyListBean = gson.fromJson(response, new ApplyListTypeToken(this).getType());

        // 2061 replaces the whole list: clearing items first keeps a refresh from adding
        // duplicates, and addItems then redraws. 4003 and 4000 only show a toast and keep the
        // current rows, and any other code does nothing beyond stopping the spinner.
        switch (applyListBean.getResultCode()) {
            case "2061":
                fragment.adapter.items.removeAll(fragment.adapter.items);
                fragment.adapter.addItems(applyListBean.getData());
                break;
            case "4003":
                MessageToast.showError(fragment.getActivity(), "暂时没有更多数据了");
                break;
            case "4000":
                MessageToast.showError(fragment.getActivity(), "获取数据出错");
                break;
        }
        fragment.refreshLayout.setRefreshing(false);
    }
}
