/*
 * Receives the result of the request for one applicant's details: the response body goes to the
 * detail activity for parsing, and any failure is shown as an error toast.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import app.util.NetworkUtils;
import app.util.ResultCallback;
import com.zalrevo.widget.MessageToast;

/**
 * 网络请求回调
 * 获取申请人详细描述
 */
class ApplyDetailCallback implements ResultCallback{
	final ApplyDetailActivity activity;
	ApplyDetailCallback(ApplyDetailActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onSuccess(String response) {
		activity.parseApplyData(response);
	}
	@Override
	public void onFailure(Exception e) {
		// The network is checked only when the failure arrives, so the toast tells a failed
		// request apart from a missing connection.
		if (NetworkUtils.isNetworkAvailable(activity.context)) {
			MessageToast.showError(activity.context, "获取数据发生错误");
		}else{
			MessageToast.showError(activity.context, "没有网络连接");
		}
	}
	
}
