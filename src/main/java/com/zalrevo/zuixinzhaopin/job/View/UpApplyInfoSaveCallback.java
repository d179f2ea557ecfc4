/*
 * Handles the reply to saving the apply info. Both outcomes dismiss the loading dialog first, and
 * only code 2003 counts as success.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Intent;

import app.util.NetworkUtils;
import app.util.ResultCallback;
import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.bean.ResultBean;

class UpApplyInfoSaveCallback implements ResultCallback{

	final UpApplyInfoActivity activity;
	
	UpApplyInfoSaveCallback(UpApplyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.loadingDialog.dismiss();
		
		// Without network the toast says there is no connection; otherwise it shows a general
		// change-failed message.
		if(!NetworkUtils.isNetworkAvailable(activity.context))
		{
			MessageToast.showError(activity.context, "没有网络连接");
		}else{
			MessageToast.showError(activity.context, "修改失败");
		}
	}

	@Override
	public void onSuccess(String response) {
		activity.loadingDialog.dismiss();
		
		Gson gson = new Gson();
		ResultBean result = gson.fromJson(response, ResultBean.class);
		String resultCode = result.getResultCode();
		
		switch(resultCode){
		case "2003":
			// On success the caller receives result 400 with isrefresh=true, the cache marks the
			// info complete, and the screen closes with the back animation.
			Intent intent = new Intent();
			intent.putExtra("isrefresh", true);
			activity.setResult(400, intent);
			
			MessageToast.showError(activity.context, "修改信息成功");
			activity.cache.setInfoComplete(true);
			activity.finish();
			activity.overridePendingTransition(R.anim.from_left, R.anim.to_right);
			break;
		// Any other code keeps the screen open, so the user can save again.
		default:
			MessageToast.showError(activity.context, "修改信息出错");
			break;
		}
	}

}
