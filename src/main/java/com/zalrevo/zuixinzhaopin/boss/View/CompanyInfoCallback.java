/*
 * Receives the company-information request result: the response body is handed to the account
 * fragment to parse, and any failure becomes an error toast.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import app.util.NetworkUtils;
import app.util.ResultCallback;
import com.zalrevo.widget.MessageToast;

class CompanyInfoCallback implements ResultCallback{
	final BossAccountFragment fragment;
	
	CompanyInfoCallback(BossAccountFragment fragment) {
		this.fragment=fragment;
	}
	
	@Override
	public void onSuccess(String response) {
		fragment.parseCompanyInfo(response);
	}

	@Override
	public void onFailure(Exception e) {
		// Connectivity is checked when the failure arrives, so the message separates a failed
		// request from a missing connection.
		if (NetworkUtils.isNetworkAvailable(fragment.context)) {
			MessageToast.showError(fragment.context, "获取数据发生错误");
		}else{
			MessageToast.showError(fragment.context, "没有网络连接");
		}
	}

}
