package com.zalrevo.zuixinzhaopin.activity;

import android.content.Intent;

import com.zalrevo.widget.TipsCallback;

class RegisterSuccessDialogListener implements TipsCallback {
    final RegisterFailureCallback activity;

    RegisterSuccessDialogListener(RegisterFailureCallback callback) {
        this.activity = callback;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(activity.activity, LoginActivity.class);
        intent.putExtra("phonenum", activity.activity.phoneEdit.getText().toString());
        activity.activity.startActivity(intent);
        activity.activity.finish();
    }
}
