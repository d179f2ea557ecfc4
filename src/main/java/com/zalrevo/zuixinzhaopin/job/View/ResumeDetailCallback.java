/*
 * Loads a resume's detail for ResumeDetailActivity, storing the parsed reply on the activity and
 * calling showDetail on a 2061 code; 4003 and 4000 show different error toasts.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.job.bean.ResumeDetailBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

class ResumeDetailCallback implements ResultCallback {

	final ResumeDetailActivity activity;
	
	ResumeDetailCallback(ResumeDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		// The activity's own activity field serves as the Context for the check and the toasts.
		if (NetworkUtils.isNetworkAvailable(activity.activity)) {
			MessageToast.showError(activity.activity, "获取数据发生错误");
		} else {
			MessageToast.showError(activity.activity, "没有网络连接");
		}
	}

	@Override
	public void onSuccess(String result) {
		Gson gson = new Gson();
		activity.detailBean = gson.fromJson(result, ResumeDetailBean.class);
		// There is no default branch, so any other code shows nothing.
		switch (activity.detailBean.getResultCode()) {
		case "2061":
			activity.showDetail(activity.detailBean);
			break;
		case "4003":
			MessageToast.showError(activity.activity, "数据加载失败");
			break;
		case "4000":
			MessageToast.showError(activity.activity, "获取数据出错");
			break;
		}
	}
}
