/*
 * Lets a user reset a password by phone. The user first requests an SMS verification code, then
 * the phone, code and new password fields are validated and sent in a reset request while a
 * loading dialog is shown. A sixty-second resend countdown runs by posting timeRunnable to a
 * Handler. saveSmsTime stores the time of the code request in the "smstime_sp" preferences, and
 * restoreCountdown reads it back so the countdown resumes when the screen is recreated. onCreate
 * must set context before initViews, because the loading dialog and the preference helpers are
 * built from it.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.util.Logger;
import app.util.PreferenceHelper;
import com.umeng.analytics.MobclickAgent;
import com.zalrevo.widget.BaseActivity;
import com.zalrevo.widget.LineEditText;
import com.zalrevo.widget.LoadingDialog;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.widget.StatusBarTintHelper;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.request.AccountRequest;
import com.zalrevo.zuixinzhaopin.request.PasswordRequest;

public class ForgetPasswordActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate and null until then, so anything built from it must run
     * after that assignment.
     */
    public Context context;
    public LineEditText phoneEdit, codeEdit, passwordEdit, confirmPasswordEdit;
    public TextView getCodeButton, codeTimeText, postButton;
    public LoadingDialog loadingDialog;
    public TextView callPhoneButton;
    public PreferenceHelper smsTimePrefs = null;
    public String phoneNumber;
    public View.OnClickListener clickListener = new ForgetClickListener(this);
    /**
     * Seconds left in the resend countdown; restoreCountdown sets it from the stored request time.
     */
    public int countdown = 60;
    /**
     * Created on the thread that constructs the activity, so timeRunnable runs on that thread's
     * looper.
     */
    final Handler handler = new Handler();
    Runnable timeRunnable = new CountdownRunnable(this);

    //初始化按钮监听器
    public void initViews() {
        loadingDialog = new LoadingDialog(context);
        phoneEdit = findViewById(R.id.forget_phone_edit);
        // The "phonenum" extra is optional. When it is present it pre-fills the phone field and
        // the cursor is moved to its end.
        phoneNumber = getIntent().getStringExtra("phonenum");
        if (phoneNumber != null) {
            phoneEdit.setText(phoneNumber);
            phoneEdit.setSelection(phoneEdit.length());
        }
        getCodeButton = findViewById(R.id.forget_get_vercode);
        codeTimeText = findViewById(R.id.forget_code_time);
        codeEdit = findViewById(R.id.forget_vercode_edit);
        passwordEdit = findViewById(R.id.forget_password1);
        confirmPasswordEdit = findViewById(R.id.forget_password2);
        postButton = findViewById(R.id.forget_post);
        callPhoneButton = findViewById(R.id.forget_call_phone);

        getCodeButton.setOnClickListener(clickListener);
        postButton.setOnClickListener(clickListener);
        callPhoneButton.setOnClickListener(clickListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_password_layout);
        context = this;
        setTranslucentStatus(true);
        initViews();
        // Runs after initViews because it changes the visibility of the get-code button and the
        // countdown text.
        restoreCountdown();
    }

    @Override
    public void setTranslucentStatus(boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            // FLAG_TRANSLUCENT_STATUS is applied only from KitKat on. Older versions skip it and
            // get only the tint setup below.
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        }
        StatusBarTintHelper tintManager = new StatusBarTintHelper(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.white);
        tintManager.setStatusBarDarkMode(true, this);
    }

    /**
     * 检查输入信息是否合法
     */
    public boolean checkInput() {
        // Checks run in a fixed order and stop at the first failure, showing one error toast. For
        // example, a 7-character phone fails the length check and the code and passwords are never
        // examined. Lengths are counted in characters, not digits.
        boolean ret = false;
        String phoneNumber = phoneEdit.getText().toString();
        String inputVercode = codeEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String confirmPassword = confirmPasswordEdit.getText().toString();
        String errorMsg = "";
        if (phoneNumber.equals("")) {
            errorMsg = "请输入11位手机号码";
            MessageToast.showError(getApplicationContext(), errorMsg);
        } else if (phoneNumber.length() != 11) {
            errorMsg = "请输入11位手机号码";
            MessageToast.showError(getApplicationContext(), errorMsg);
        } else if (inputVercode.equals("") || inputVercode.length() != 6) {
            errorMsg = "请输入6位验证码";
            MessageToast.showError(getApplicationContext(), errorMsg);
        } else if (password.equals("")) {
            errorMsg = "请输入6-20位密码";
            MessageToast.showError(getApplicationContext(), errorMsg);
        } else if (password.length() < 6 || password.length() > 20) {
            errorMsg = "请输入6-20位密码";
            MessageToast.showError(getApplicationContext(), errorMsg);
        } else if (confirmPassword.equals("")) {
            errorMsg = "请输入确认密码";
            MessageToast.showError(getApplicationContext(), errorMsg);
        } else if (!password.equals(confirmPassword)) {
            errorMsg = "两次输入的密码不同";
            MessageToast.showError(getApplicationContext(), errorMsg);
        } else {
            ret = true;
        }
        return ret;
    }

    /**
     * 重置密码
     */
    public void resetPassword() {
        // Nothing is sent and no dialog is shown when validation fails. On success the dialog is
        // shown first and ForgetPostCallback receives the result. The confirmation field is not
        // sent.
        if (checkInput()) {
            loadingDialog.setMessage("Loading...");
            loadingDialog.show();
            String phone = phoneEdit.getText().toString();
            String code = codeEdit.getText().toString();
            String password = passwordEdit.getText().toString();
            PasswordRequest request = new PasswordRequest(context);
            request.initPwd(phone, code, password, new ForgetPostCallback(this));
        }
    }

    /**
     * 获取验证码
     */
    public void requestVerifyCode() {
        // Only the phone is checked here, so a code can be requested before the password fields
        // are filled.
        String mobile = phoneEdit.getText().toString();
        if (mobile.equals("") || mobile.length() != 11) {
            String errorMsg = "请输入11位手机号码";
            MessageToast.showError(getApplicationContext(), errorMsg);
            return;
        }
        loadingDialog.setMessage("正在获取验证码...");
        loadingDialog.show();
        AccountRequest request = new AccountRequest(context);
        // Passes type "2", while RegisterActivity passes "1", so the two flows request codes with
        // different type values.
        request.sendVerificationCode(mobile, "2", new VerCodeCallback(this));
    }

    /**
     * 保存获取验证码的时间
     */
    public void saveSmsTime() {
        smsTimePrefs = new PreferenceHelper(context, "smstime_sp");
        // Stored in milliseconds under a key separate from the register screen's "smstime_key", so
        // the two countdowns are tracked independently in the same preferences file.
        smsTimePrefs.putLong("password_smstime_key", System.currentTimeMillis());
    }

    /**
     * 返回Activity后恢复倒计时
     */
    public void restoreCountdown() {
        // Removes any pending tick first, so a repeated call does not run two countdowns at once.
        handler.removeCallbacks(timeRunnable);
        smsTimePrefs = new PreferenceHelper(context, "smstime_sp");
        // Both times are truncated to whole seconds before subtracting. With no saved time the
        // default 0 makes the difference the full epoch in seconds, far above 60, so no countdown
        // starts. If the code was requested 25 s ago, time is 25 and countdown becomes 35.
        long curtime = System.currentTimeMillis()/1000;
        long smstime = smsTimePrefs.getLong("password_smstime_key", (long)0)/1000;
        long time = curtime - smstime;
        Logger.logDebug("time:"+time);
        // At exactly 60 seconds countdown becomes 0 and the runnable is still posted once.
        if (time <= 60) {
            countdown = 60-((int)time);
            getCodeButton.setVisibility(View.GONE);
            codeTimeText.setVisibility(View.VISIBLE);
            handler.post(timeRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable keeps countdown ticks from reaching this activity's views
        // after it is destroyed.
        handler.removeCallbacks(timeRunnable);
    }
}
