/*
 * Routes clicks on RegisterActivity's buttons: a help dialog, a verification-code request,
 * registration, browsing without an account, and going to login. The two network actions show the
 * shared loading dialog first and then hand off to the activity's requestVerifyCode or register.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.content.Intent;
import android.view.View;

import com.zalrevo.app.ActorPrefs;
import com.zalrevo.app.SysApplication;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.widget.NoButtonTipsDialog;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.boss.View.BossMainActivity;
import com.zalrevo.zuixinzhaopin.job.View.JobMainActivity;

class RegisterClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterClickListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        String phone;
        switch (view.getId()) {
            case R.id.reg_call_phone:
                (new NoButtonTipsDialog(activity)).show();
                return;
            case R.id.reg_get_vercode_bt:
                phone = activity.phoneEdit.getText().toString();
                // Only the length of exactly 11 characters is checked; otherwise an error toast
                // appears and no request is sent.
                if (phone.equals("") || phone.length() != 11) {
                    MessageToast.showError(activity.getApplicationContext(), "\u8bf7\u8f93\u516511\u4f4d\u624b\u673a\u53f7\u7801");
                    return;
                }

                // The dialog is shown before the request; VerCodeResponseCallback dismisses it on
                // both success and failure.
                activity.loadingDialog.setMessage("\u6b63\u5728\u83b7\u53d6\u9a8c\u8bc1\u7801...");
                activity.loadingDialog.show();
                activity.requestVerifyCode(phone);
                return;
            case R.id.reg_reg_bt:
                // checkInput decides whether registration proceeds; when it returns false, no
                // dialog appears and register is not called.
                if (activity.checkInput()) {
                    activity.loadingDialog.setMessage("\u8bf7\u7a0d\u540e...");
                    activity.loadingDialog.show();
                    activity.register();
                }
                return;
            case R.id.regbt_go_browse:
                // A stored actor of "2" opens the employer main screen; any other stored value
                // opens the job-seeker main screen.
                if (ActorPrefs.getInstance(activity).getActor().equals("2")) {
                    intent = new Intent(activity, BossMainActivity.class);
                    activity.startActivity(intent);
                } else {
                    intent = new Intent(activity, JobMainActivity.class);
                    activity.startActivity(intent);
                }

                // The activity finishes itself and then calls SysApplication's finishAll, after
                // the main screen has already been started.
                activity.finish();
                SysApplication.getInstance().finishAll();
                return;
            case R.id.regbt_go_logo:
                // Going to login finishes only this activity and does not call finishAll.
                intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
                return;
            default:
                return;
        }
    }
}
