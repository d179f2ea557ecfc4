/*
 * Reports the result of a resume delivery request on ResumeDetailActivity as toasts. A failure is
 * split by connectivity, and a reply is split by the result code in its ResultBean.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import app.util.NetworkUtils;
import app.util.ResultCallback;
import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.bean.ResultBean;

class ResumeDeliverCallback implements ResultCallback{

	final ResumeDetailActivity resumeDetailActivity;
	
	ResumeDeliverCallback(ResumeDetailActivity activity) {
		this.resumeDetailActivity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		// With network up the exception is shown as a data error, otherwise as no connection.
		if(NetworkUtils.isNetworkAvailable(resumeDetailActivity.activity))
		{
			MessageToast.showError(resumeDetailActivity.activity, "获取数据发生错误");
		}else{
			MessageToast.showError(resumeDetailActivity.activity, "没有网络连接");
		}
	}

	@Override
	public void onSuccess(String response) {
		Gson gson = new Gson();
		ResultBean resultBean = gson.fromJson(response, ResultBean.class);
		String resultCode = resultBean.getResultCode();
		
		// 2000 means delivered, 4001 means delivery failed and 4000 means already delivered. Any
		// other code matches no case and shows nothing.
		switch(resultCode){
		case "2000":
			MessageToast.showError(resumeDetailActivity.activity, "简历投递成功");
			break;
		case "4001":
			MessageToast.showError(resumeDetailActivity.activity, "简历投递失败");
			break;
		case "4000":
			MessageToast.showError(resumeDetailActivity.activity, "简历已经投递");
			break;
		}
	}

}
