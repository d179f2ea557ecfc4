/*
 * Handles the confirm button of the dialog shown for result code 4062. It opens LoginActivity from
 * the callback's RegisterActivity and finishes that activity, so pressing back does not return to
 * registration.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.content.Intent;

import com.zalrevo.widget.TipsCallback;

class ExistingAccountDialogListener implements TipsCallback {
    final VerCodeResponseCallback callback;

    ExistingAccountDialogListener(VerCodeResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(callback.activity, LoginActivity.class);
        callback.activity.startActivity(intent);
        callback.activity.finish();
    }
}
