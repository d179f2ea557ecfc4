/*
 * Handles the confirm button of the registration-success dialog. It opens LoginActivity with the
 * typed phone number as the phonenum extra, then finishes RegisterActivity.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.content.Intent;

import com.zalrevo.widget.TipsCallback;

class RegisterSuccessDialogListener implements TipsCallback {
    final RegisterResultCallback callback;

    RegisterSuccessDialogListener(RegisterResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(callback.activity, LoginActivity.class);
        // The number is read from the field when the user confirms, so it carries the field's text
        // at that moment.
        intent.putExtra("phonenum", callback.activity.phoneEdit.getText().toString());
        callback.activity.startActivity(intent);
        callback.activity.finish();
    }
}
