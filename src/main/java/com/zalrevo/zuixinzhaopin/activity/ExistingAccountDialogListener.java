package com.zalrevo.zuixinzhaopin.activity;

import android.content.Intent;

import com.zalrevo.widget.TipsCallback;

class ExistingAccountDialogListener implements TipsCallback {
    final VerCodeResponseCallback activity;

    ExistingAccountDialogListener(VerCodeResponseCallback callback) {
        this.activity = callback;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(activity.activity, LoginActivity.class);
        activity.activity.startActivity(intent);
        activity.activity.finish();
    }
}
