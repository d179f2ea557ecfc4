/*
 * Handles the reply carrying the profile's resume data. A success is passed to the fragment's
 * handleResult; a failure may show a message.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.zalrevo.widget.MessageToast;

import app.util.NetworkUtils;
import app.util.ResultCallback;

class ResumeDataCallback implements ResultCallback{
	
	final ProfileFragment fragment;
	
	ResumeDataCallback(ProfileFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onFailure(Exception e) {
		if (!NetworkUtils.isNetworkAvailable(fragment.context)) {
			MessageToast.showError(fragment.context, "没有网络连接");
		} else {
			// With the network up, the error appears only if no apply info is cached, so cached
			// data stays on screen without a message.
			if("".equals(fragment.cache.getApplyInfo())){
				MessageToast.showError(fragment.context, "获取数据失败");
			}
		}
	}

	@Override
	public void onSuccess(String result) {
		fragment.handleResult(result);
	}
	
}
