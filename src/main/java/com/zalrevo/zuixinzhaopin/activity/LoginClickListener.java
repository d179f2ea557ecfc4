/*
 * Handles the three buttons of the login screen: log in, go to registration, and reset a forgotten
 * password. The last two start another activity and then finish LoginActivity.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.content.Intent;
import android.view.View;

import com.zalrevo.widget.LoadingDialog;
import com.zalrevo.zuixinzhaopin.R;

class LoginClickListener implements View.OnClickListener{
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.lg_login_bt:
                // When checkInput rejects the fields, nothing happens, not even the loading
                // dialog.
                if (activity.checkInput()){
                    // The new dialog is stored on the activity so that LoginCallback can dismiss
                    // it when the reply comes.
                    activity.loadingDialog = new LoadingDialog(activity).setMessage("正在登录");
                    activity.loadingDialog.show();
                    activity.login(activity.phoneEdit.getText().toString(),activity.passwordEdit.getText().toString());
                }
                break;
            case R.id.lg_go_reg:
                Intent intent = new Intent(activity,SelectDemandActivity.class);
                // Value 1 is the same to_activity_key that MainLoginClickListener sends for its
                // register button; it uses 3 for browsing.
                intent.putExtra("to_activity_key",1);
                activity.startActivity(intent);
                activity.finish();
                break;
            case R.id.lg_modify_password:
                Intent modifyIntent = new Intent(activity,ForgetPasswordActivity.class);
                // The typed phone number is handed over under the phonenum key.
                modifyIntent.putExtra("phonenum",activity.phoneEdit.getText().toString());
                activity.startActivity(modifyIntent);
                activity.finish();
                break;
        }
    }
}
