package com.zalrevo.widget;

import android.content.Context;

/**
 * Same red banner as MessageToast.showError.
 */
public class ToastUtil {

	public static void show(Context context, String message) {
		MessageToast.showError(context, message);
	}

}
