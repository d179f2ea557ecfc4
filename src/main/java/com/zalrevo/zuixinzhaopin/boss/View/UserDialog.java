package com.zalrevo.zuixinzhaopin.boss.View;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zalrevo.widget.TipsCallback;
import com.zalrevo.widget.TipsDialog;

/**
 * 联系申请人：对话框显示电话号码，确定后打开拨号界面
 */
class UserDialog implements TipsCallback {
	final Activity activity;

	String mobile;

	UserDialog(Activity activity) {
		this.activity = activity;
	}

	public void show(String mobile) {
		this.mobile = mobile;
		new TipsDialog(activity, mobile, true).setOkCallback(this);
	}

	@Override
	public void onConfirm() {
		// ACTION_DIAL opens the dialer with the number filled in, so no call permission is needed.
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
	}
}
