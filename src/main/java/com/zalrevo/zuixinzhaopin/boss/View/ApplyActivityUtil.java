/*
 * Holds one process-wide instance that keeps a single Activity reference, which each setActivity
 * call replaces.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.app.Activity;

/**
 * 保存打开简历选择页面的申请详情页
 */
class ApplyActivityUtil {
	private static ApplyActivityUtil instance;

	private Activity activity;

	/**
	 * Created on the first call and reused after that.
	 */
	static ApplyActivityUtil getInstance() {
		if (instance == null) {
			instance = new ApplyActivityUtil();
		}
		return instance;
	}

	void setActivity(Activity activity) {
		this.activity = activity;
	}
}
