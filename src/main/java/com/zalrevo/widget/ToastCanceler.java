/*
 * Runnable that MessageToast posts to cancel the shared toast one second later.
 */
package com.zalrevo.widget;

final class ToastCanceler implements Runnable {
	@Override
	public void run() {

		MessageToast.toast.cancel();
		
	}
}
