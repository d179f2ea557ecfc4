/*
 * Handles the want-job reply for the apply-info screen. On code 2000 the raw response is cached
 * and the wanted job from the first data entry is shown.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import app.util.NetworkUtils;
import app.util.ResultCallback;
import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.job.bean.WantJobBean;

class WantJobCallback implements ResultCallback{

	final UpApplyInfoActivity applyActivity;
	
	WantJobCallback(UpApplyInfoActivity activity) {
		this.applyActivity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		// When the network is available a failure shows nothing at all.
		if(!NetworkUtils.isNetworkAvailable(applyActivity.context))
		{
			MessageToast.showError(applyActivity.context, "没有网络连接");
		}
	}

	@Override
	public void onSuccess(String response) {
		Gson gson = new Gson();
		WantJobBean want = gson.fromJson(response, WantJobBean.class);
		String resultCode = want.getResultCode();
		switch(resultCode){
		case "2000":
			//保存缓存
			applyActivity.cache.setWantJob(response);
			// Only the first entry is shown, and an empty data list makes get(0) throw.
			applyActivity.wantJobText.setText(want.getData().get(0).getWantJob());
			
			break;
		}
		
	}

}
