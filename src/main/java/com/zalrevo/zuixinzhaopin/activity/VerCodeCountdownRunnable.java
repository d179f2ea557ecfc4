/*
 * Counts down the resend timer on RegisterActivity once per second, updating countdownText on each
 * tick and reposting itself on the activity's handler. The countdown field is shared with
 * VerCodeResponseCallback, which sets it to 60 and posts this runnable.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.view.View;

class VerCodeCountdownRunnable implements Runnable {
    final RegisterActivity activity;

    VerCodeCountdownRunnable(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdown--;
        activity.countdownText.setText("(" + activity.countdown + "s)\u540e\u53ef\u91cd\u65b0\u53d1\u9001");
        // 倒计时结束后恢复获取验证码按钮
        if (activity.countdown < 0) {
            activity.countdown = 60;
            activity.getCodeButton.setVisibility(View.VISIBLE);
            activity.countdownText.setVisibility(View.GONE);
        } else {
            activity.handler.postDelayed(this, 1000L);
        }

    }
}
