/*
 * Drives the resend countdown on ForgetPasswordActivity. It re-posts itself every second on the
 * activity's handler and brings back the get-code button when the count runs out.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.view.View;

class CountdownRunnable implements Runnable {
    final ForgetPasswordActivity activity;

    CountdownRunnable(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The count is decremented before it is shown, so from 60 the first run shows 59.
        activity.countdown--;
        activity.codeTimeText.setText("("+activity.countdown + "s)后可重新发送");
        // The round ends on the run that drops the count to -1, about 60 seconds after the
        // immediate first post. Resetting to 60 readies the next round.
        if (activity.countdown < 0){
            activity.countdown = 60;
            activity.getCodeButton.setVisibility(View.VISIBLE);
            activity.codeTimeText.setVisibility(View.GONE);
        }else {
            activity.handler.postDelayed(this,1000);
        }
    }
}
