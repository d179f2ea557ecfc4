/*
 * Handles the server reply to an avatar change on UpApplyInfoActivity. Both outcomes dismiss the
 * loading dialog first, then show one toast chosen by network state or by the reply's result code.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.Gson;
import app.util.NetworkUtils;
import app.util.ResultCallback;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.bean.ResultBean;

class AvatarUpdateCallback implements ResultCallback {

	final UpApplyInfoActivity activity;
	
	AvatarUpdateCallback(UpApplyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.loadingDialog.dismiss();
		
		// A failure is split by connectivity: the no-connection message without network, otherwise
		// the avatar-change failure message.
		if(!NetworkUtils.isNetworkAvailable(activity.context))
		{
			MessageToast.showError(activity.context, "没有网络连接");
		}else{
			MessageToast.showError(activity.context, "修改头像失败");
		}
	}

	@Override
	public void onSuccess(String response) {
		activity.loadingDialog.dismiss();
		
		Gson gson = new Gson();
		ResultBean result = gson.fromJson(response, ResultBean.class);
		String resultCode = result.getResultCode();
		
		// Only result code 2010 counts as success; any other code shows the failure text.
		switch(resultCode){
		case "2010":
			MessageToast.showError(activity.context, "修改头像成功");
			break;
		default:
			MessageToast.showError(activity.context, "修改头像失败");
			break;
		}
	}

}
