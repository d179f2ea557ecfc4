/*
 * Registers a new account. The user requests an SMS verification code, the form is validated, and
 * the phone, password and code are submitted through an AccountRequest created in onCreate. As on
 * the password reset screen, a sixty-second resend countdown runs on a Handler. The request time
 * is stored under "smstime_key" in the "smstime_sp" preferences so restoreCountdown can resume the
 * countdown after the screen is recreated. onCreate binds views before restoreCountdown, which
 * toggles the get-code button and the countdown text.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.util.Logger;
import app.util.PreferenceHelper;
import com.umeng.analytics.MobclickAgent;
import com.zalrevo.widget.BaseActivity;
import com.zalrevo.widget.LoadingDialog;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.widget.StatusBarTintHelper;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.request.AccountRequest;

public class RegisterActivity extends BaseActivity {

    EditText phoneEdit, codeEdit;
    private EditText passwordEdit, confirmPasswordEdit;

    TextView getCodeButton;
    private TextView registerButton, goLoginButton, goBrowseButton;
    public TextView callPhoneButton;
    /**
     * Created in onCreate, so register must not run before onCreate has completed.
     */
    public AccountRequest accountRequest;
    public LoadingDialog loadingDialog;
    public PreferenceHelper smsTimePrefs = null;

    private View.OnClickListener clickListener = new RegisterClickListener(this);

    //初始化按钮监听器
    private void initViews() {
        loadingDialog = new LoadingDialog(this);
        phoneEdit = findViewById(R.id.reg_edit_phone);
        codeEdit = findViewById(R.id.reg_edit_vercode);
        passwordEdit = findViewById(R.id.reg_edit_password1);
        confirmPasswordEdit = findViewById(R.id.reg_edit_password2);

        getCodeButton = findViewById(R.id.reg_get_vercode_bt);
        registerButton = findViewById(R.id.reg_reg_bt);
        goLoginButton = findViewById(R.id.regbt_go_logo);
        goBrowseButton = findViewById(R.id.regbt_go_browse);
        callPhoneButton = findViewById(R.id.reg_call_phone);
        // countdownText is declared further down, but it is assigned here at run time, so its
        // declaration position does not matter.
        countdownText = findViewById(R.id.reg_time_text);

        getCodeButton.setOnClickListener(clickListener);
        registerButton.setOnClickListener(clickListener);
        goLoginButton.setOnClickListener(clickListener);
        goBrowseButton.setOnClickListener(clickListener);
        callPhoneButton.setOnClickListener(clickListener);
    }


    public TextView countdownText;

    /**
     * 保存获取验证码的时间
     */
    public void saveSmsTime() {
        // Stored in milliseconds; restoreCountdown divides by 1000 to compare in seconds.
        smsTimePrefs = new PreferenceHelper(this, "smstime_sp");
        smsTimePrefs.putLong("smstime_key", System.currentTimeMillis());
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号
     */
    public void requestVerifyCode(String phone) {
        AccountRequest codeRequest = new AccountRequest(this);
        // Passes type "1", while the reset screen passes "2". This method validates nothing and
        // shows no dialog, so any phone check has to happen before it is called.
        codeRequest.sendVerificationCode(phone, "1", new VerCodeResponseCallback(this));
    }

    @Override
    public void setTranslucentStatus(boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            // The translucent flag is applied only from KitKat on; tinting below runs on every
            // version.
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
     * Final and bound to the creating thread; restoreCountdown and onDestroy both remove
     * countdownRunnable through it.
     */
    final Handler handler = new Handler();

    /**
     * 返回Activity后恢复倒计时
     */
    public void restoreCountdown() {
        // Clears any pending tick, so a repeated call restarts cleanly instead of doubling the
        // countdown.
        handler.removeCallbacks(countdownRunnable);
        smsTimePrefs = new PreferenceHelper(this, "smstime_sp");
        // Example: a request saved at 1,000,000,500 ms with now at 1,000,040,900 ms truncates to
        // 1,000,000 s and 1,000,040 s, giving time 40 and countdown 20. With no saved value the
        // default 0 gives a huge difference and the get-code button stays visible.
        long curtime = System.currentTimeMillis()/1000;
        long smstime = smsTimePrefs.getLong("smstime_key", (long)0)/1000;
        long time = curtime - smstime;
        Logger.logDebug("time:" + time);
        if (time <= 60) {
            countdown = 60-((int)time);
            getCodeButton.setVisibility(View.GONE);
            countdownText.setVisibility(View.VISIBLE);
            handler.post(countdownRunnable);
        }
    }


    /**
     * Seconds remaining, starting at 60; restoreCountdown overwrites it with 60 minus the elapsed
     * seconds.
     */
    public int countdown = 60;

    Runnable countdownRunnable = new VerCodeCountdownRunnable(this);

    /**
     * 获取输入信息，进行注册。
     */
    public void register() {
        String phoneNumber = phoneEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String verificationCode = codeEdit.getText().toString();
        // Reads the fields as they are and performs no validation itself. The confirmation field
        // is not sent, and "1" is passed as the type argument. RegisterResultCallback receives the
        // result.
        accountRequest.register(phoneNumber, password, verificationCode, "1", new RegisterResultCallback(this));
    }

    /**
     * 检查注册信息是否合法
     */
    public boolean checkInput() {
        // Same rules and order as the reset screen. For example, phone "13800138000" with code
        // "12345" fails with the 6-digit code message, and the passwords are not checked.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_layout);
        initViews();
        setTranslucentStatus(true);
        accountRequest = new AccountRequest(this);
        restoreCountdown();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        // The back key finishes without a transition animation; other keys are reported as
        // unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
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
        // Stops countdown ticks from reaching this activity after it is destroyed.
        handler.removeCallbacks(countdownRunnable);
    }
}
