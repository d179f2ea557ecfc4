/*
 * Acts as the confirm action of the login prompt built in ForgetPostCallback. It opens
 * LoginActivity with the phone number typed on the reset screen and closes ForgetPasswordActivity.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.content.Intent;

import com.zalrevo.widget.TipsCallback;

class LoginRedirectListener implements TipsCallback {
    final ForgetPostCallback postCallback;

    LoginRedirectListener(ForgetPostCallback postCallback) {
        this.postCallback = postCallback;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(postCallback.activity,LoginActivity.class);
        intent.putExtra("phonenum",postCallback.activity.phoneEdit.getText().toString());
        postCallback.activity.startActivity(intent);
        postCallback.activity.finish();
    }
}
