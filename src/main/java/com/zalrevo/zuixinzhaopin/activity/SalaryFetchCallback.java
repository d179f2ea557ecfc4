/*
 * Receives the result of SalaryPopupView's salary request. A failure shows a toast that tells no
 * network apart from other errors. A success reparses and caches the response only when its text
 * differs from the cached copy, so an unchanged list is not rebuilt.
 */
package com.zalrevo.zuixinzhaopin.activity;

import com.zalrevo.widget.MessageToast;

import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ResultCallback;

class SalaryFetchCallback implements ResultCallback {

    final SalaryPopupView popup;

    SalaryFetchCallback(SalaryPopupView popup) {
        this.popup = popup;
    }

    @Override
    public void onFailure(Exception e) {
        if (NetworkUtils.isNetworkAvailable(popup.context)) {
            MessageToast.showError(popup.context, "暂时没有获取到最新数据");
        } else {
            MessageToast.showError(popup.context, "没有网络连接");
        }
    }

    @Override
    public void onSuccess(String response) {
        if (!response.equals(popup.cacheStore.getSalary()))//判断后台返回值和本地缓存数据是否匹配
        {
            popup.parseSalaryResponse(response);

            // The cache is written after parsing, so the next popup starts from this response.
            popup.cacheStore.setSalary(response);

            Logger.logDebug("缓存数据和当前获得数据不一致。更新缓存数据。并更新界面");
        } else {
            Logger.logDebug("当前页面不需要更新数据");
        }
    }
}
