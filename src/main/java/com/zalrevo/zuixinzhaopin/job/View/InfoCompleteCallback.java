/*
 * Turns the server's reply about profile completeness into the local info-complete flag. Result
 * code "2005" sets the flag true; any other code, or a failed request, sets it false.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.Gson;
import com.zalrevo.zuixinzhaopin.bean.ResultBean;

import app.util.ResultCallback;

class InfoCompleteCallback implements ResultCallback{
	
	final JobListFragment fragment;
	
	InfoCompleteCallback(JobListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onFailure(Exception e) {
		fragment.localStore.setInfoComplete(false);
	}

	@Override
	public void onSuccess(String result) {
		Gson gson = new Gson();
		ResultBean resultBean = gson.fromJson(result, ResultBean.class);
		switch(resultBean.getResultCode()){
		case "2005":
			fragment.localStore.setInfoComplete(true);
			break;
		default:
			fragment.localStore.setInfoComplete(false);
		}
	}
}
