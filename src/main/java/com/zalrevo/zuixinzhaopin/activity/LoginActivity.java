/*
 * Logs a user in with phone and password, then routes to a main screen based on the account group
 * stored in LoginPrefs. onCreate reads the optional "fromactivity" extra and creates userInfo
 * before initViews, which needs userInfo to pre-fill the phone. login sends the request through
 * LoginRequest with a LoginCallback bound to this activity. jumpToMain either closes every
 * activity tracked by SysApplication and starts the job-seeker or boss main screen, or just
 * finishes to return to the caller.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zalrevo.app.SysApplication;
import com.zalrevo.widget.BaseActivity;
import com.zalrevo.widget.LineEditText;
import com.zalrevo.widget.LoadingDialog;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.widget.StatusBarTintHelper;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.boss.View.BossMainActivity;
import com.zalrevo.zuixinzhaopin.job.View.JobMainActivity;
import com.zalrevo.zuixinzhaopin.job.api.LoginRequest;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

public class LoginActivity extends BaseActivity {
    public TextView loginButton, registerButton, forgetPasswordButton;
    public LineEditText phoneEdit, passwordEdit;
    /**
     * Created in onCreate before initViews, which reads the saved mobile from it, so the order of
     * those two calls matters.
     */
    public LoginPrefs userInfo;
    /**
     * Name of the screen that opened login, taken from the "fromactivity" extra. It is null when
     * the extra is absent, and jumpToMain treats that as a fresh start.
     */
    public String fromActivity;
    public LoadingDialog loadingDialog;
    public String phoneNumber;

    private View.OnClickListener clickListener = new LoginClickListener(this);

    //初始化按钮监听器
    public void initViews() {
        phoneEdit = findViewById(R.id.lg_edit_phone);
        passwordEdit = findViewById(R.id.lg_edit_password1);
        loginButton = findViewById(R.id.lg_login_bt);
        registerButton = findViewById(R.id.lg_go_reg);
        forgetPasswordButton = findViewById(R.id.lg_modify_password);

        loginButton.setOnClickListener(clickListener);
        registerButton.setOnClickListener(clickListener);
        forgetPasswordButton.setOnClickListener(clickListener);

        // Putting the constant first means a null mobile does not throw; a non-empty saved mobile
        // pre-fills the field.
        if(!"".equals(userInfo.getMobile())){
            phoneEdit.setText(userInfo.getMobile());
        }

        // An explicit "phonenum" extra wins over the saved mobile, because it is applied second.
        phoneNumber = getIntent().getStringExtra("phonenum");
        if (phoneNumber != null) {
            phoneEdit.setText(phoneNumber);
        }
        // Moves the cursor to the end of whatever text ended up in the field, including an empty
        // one.
        phoneEdit.setSelection(phoneEdit.length());
    }

    /**
     * 用户登录
     */
    public void login(String phone, String password) {
        LoginRequest request = new LoginRequest(this);
        // The callback is given this activity so it can act on the screen when the login result
        // arrives.
        LoginCallback lgCallback = new LoginCallback(this);
        request.setCallback(lgCallback).login(phone, password);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        fromActivity = getIntent().getStringExtra("fromactivity");
        userInfo = new LoginPrefs(this);
        initViews();
        setTranslucentStatus(true);
    }

    @Override
    public void setTranslucentStatus(boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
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
     * 检查登录信息是否合法
     */
    public boolean checkInput() {
        // Uses the same first-failure order as the other forms, but an empty phone has its own
        // message and there is no confirmation field. For example, an 11-character phone with
        // password "12345" fails only the 6-20 check.
        boolean ret = false;
        String phoneNumber = phoneEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String errorMsg = "";
        if (phoneNumber.equals("")) {
            errorMsg = "请输入手机号码";
            MessageToast.showError(getApplication(), errorMsg);
        } else if (phoneNumber.length() != 11) {
            errorMsg = "请输入11位手机号码";
            MessageToast.showError(getApplication(), errorMsg);
        }else if (password.equals("")) {
            errorMsg = "请输入密码";
            MessageToast.showError(getApplication(), errorMsg);
        } else if (password.length() < 6 || password.length() > 20) {
            errorMsg = "请输入6-20位密码";
            MessageToast.showError(getApplication(), errorMsg);
        } else {
            ret = true;
        }
        return ret;
    }

    /**
     * 跳转到来源或主页
     */
    public void jumpToMain() {
        // With no caller recorded, all tracked activities are closed. Group "1" then goes to
        // JobMainActivity and any other group to BossMainActivity.
        if (this.fromActivity == null) {
            SysApplication.getInstance().finishAll();
            if (new LoginPrefs(this).getGroup().equals("1")) {
                startActivity(new Intent(this, JobMainActivity.class));
            } else {
                startActivity(new Intent(this, BossMainActivity.class));
            }
            finish();
        } else {
            // With a known caller, a main screen is restarted only when the logged-in role does
            // not match that caller's side. Otherwise nothing is started and finish alone returns
            // to the caller; for example, from "JobDetailActivity" with group "1" nothing is
            // started.
            switch (fromActivity) {
                case "ApplyDetailActivity":
                    if (new LoginPrefs(this).getGroup().equals("1")) {
                        //若从申请详情界面跳转，并且为求职者身份登录，则跳转到求职者界面
                        SysApplication.getInstance().finishAll();
                        startActivity(new Intent(this, JobMainActivity.class));
                    }
                    break;
                case "JobDetailActivity":
                    if (!new LoginPrefs(this).getGroup().equals("1")) {
                        //若从职位详情界面跳转，并且为招聘者身份登录，则跳转到招聘者界面
                        SysApplication.getInstance().finishAll();
                        startActivity(new Intent(this, BossMainActivity.class));
                    }
                    break;
                case "JobMainActivity":
                    if (!new LoginPrefs(this).getGroup().equals("1")) {
                        //若从求职者主界面跳转，并且为招聘者身份登录，则跳转到招聘者界面
                        SysApplication.getInstance().finishAll();
                        startActivity(new Intent(this, BossMainActivity.class));
                    }
                    break;
                case "BossMainActivity":
                    if (new LoginPrefs(this).getGroup().equals("1")) {
                        //若从招聘者主界面跳转，并且为求职者身份登录，则跳转到求职者界面
                        SysApplication.getInstance().finishAll();
                        startActivity(new Intent(this, JobMainActivity.class));
                    }
                    break;
                // Caller names not listed above behave like the null case.
                default:
                    SysApplication.getInstance().finishAll();
                    if (new LoginPrefs(this).getGroup().equals("1")) {
                        startActivity(new Intent(this, JobMainActivity.class));
                    } else {
                        startActivity(new Intent(this, BossMainActivity.class));
                    }
                    break;
            }
            // Reached in every branch, so the login screen never stays on the back stack after
            // routing.
            finish();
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
}
