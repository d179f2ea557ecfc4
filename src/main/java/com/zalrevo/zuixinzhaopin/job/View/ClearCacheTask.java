/*
 * Runnable that ends the cache-clearing flow. It closes the loading dialog, then shows the success
 * message on the fragment's activity.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.zalrevo.widget.LoadingDialog;
import com.zalrevo.widget.MessageToast;

class ClearCacheTask implements Runnable{
	
	final ProfileFragment fragment;
	final LoadingDialog dialog;
	
	ClearCacheTask(ProfileFragment fragment,LoadingDialog dialog){
		this.dialog = dialog;
		this.fragment = fragment;
	}

	@Override
	public void run() {
		dialog.dismiss();
		MessageToast.showError(fragment.getActivity(), "清理缓存成功");
	}
	
}
