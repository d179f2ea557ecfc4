/*
 * Routes clicks on the forgot-password screen. The verification-code and submit buttons call into
 * ForgetPasswordActivity, and the phone button opens a NoButtonTipsDialog; any other id does
 * nothing.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.view.View;

import com.zalrevo.widget.NoButtonTipsDialog;
import com.zalrevo.zuixinzhaopin.R;

class ForgetClickListener implements View.OnClickListener{
    final ForgetPasswordActivity activity;

    ForgetClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.forget_get_vercode:
                activity.requestVerifyCode();
                break;
            case R.id.forget_post:
                activity.resetPassword();
                break;
            case R.id.forget_call_phone:
                // A new dialog is built on every click.
                new NoButtonTipsDialog(activity).show();
                break;
        }
    }
}
