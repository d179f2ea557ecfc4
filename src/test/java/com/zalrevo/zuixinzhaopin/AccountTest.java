package com.zalrevo.zuixinzhaopin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.activity.ForgetPasswordActivity;
import com.zalrevo.zuixinzhaopin.activity.LoginActivity;
import com.zalrevo.zuixinzhaopin.activity.MainLoginActivity;
import com.zalrevo.zuixinzhaopin.activity.RegisterActivity;
import com.zalrevo.zuixinzhaopin.boss.View.BossMainActivity;
import com.zalrevo.zuixinzhaopin.job.View.JobMainActivity;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** The account jobs, each from the app's start through its own screens, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    static final String SEEKER = "13800000001", BOSS = "13800000002";
    private StubServer server;

    @Before
    public void setUp() {
        server = AppDriver.server();
        new LoginPrefs(AppDriver.app()).markFirstLoginDone();
    }

    /** launchApp → splash → the login-choice screen (the guide was seen). */
    static MainLoginActivity loginChoice() {
        AppDriver.launchApp();
        return (MainLoginActivity) AppDriver.follow(3000);
    }

    /** Login choice → register or browse → a role; returns the screen the role opens. */
    static Activity chooseRole(int choiceButton, int roleButton) {
        AppDriver.click(loginChoice(), choiceButton);
        AppDriver.click(AppDriver.follow(100), roleButton);
        return AppDriver.follow(100);
    }

    static LoginActivity loginScreen() {
        AppDriver.click(loginChoice(), R.id.ml_logo_bt);
        return (LoginActivity) AppDriver.follow(100);
    }

    /** The text of this test's latest toast (MessageToast is one shared custom view), or "". */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : MessageToast.messageView.getText().toString();
    }

    /** The text of the TipsDialog on screen, or "". */
    static String tips() {
        Dialog d = ShadowDialog.getLatestDialog();
        View text = d == null || !d.isShowing() ? null : d.findViewById(R.id.tishiwenzi);
        return text == null ? "" : ((TextView) text).getText().toString();
    }

    /** Waits for the TipsDialog with this text, presses 确定 and returns the screen it opens. */
    static Activity confirmTips(String text) {
        AppDriver.waitFor(3000, () -> text.equals(tips()));
        assertEquals(text, tips());
        ShadowDialog.getLatestDialog().findViewById(R.id.tips_ok).performClick();
        return AppDriver.follow(100);
    }

    static void waitVisible(Activity a, int id) {
        AppDriver.waitFor(3000, () -> a.findViewById(id).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
    }

    private void registerThroughTheApp(int role, String mobile, String group) {
        RegisterActivity reg = (RegisterActivity) chooseRole(R.id.ml_register_bt, role);
        // a code asked for within the last minute hides the button; the user waits it out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitVisible(reg, R.id.reg_get_vercode_bt);
        AppDriver.type(reg, R.id.reg_edit_phone, mobile);
        AppDriver.click(reg, R.id.reg_get_vercode_bt);
        waitVisible(reg, R.id.reg_time_text);
        AppDriver.type(reg, R.id.reg_edit_vercode, server.smsCode(mobile));
        AppDriver.type(reg, R.id.reg_edit_password1, "secret1");
        AppDriver.type(reg, R.id.reg_edit_password2, "secret1");
        AppDriver.click(reg, R.id.reg_reg_bt);
        Activity login = confirmTips("点击确定去登录");
        assertTrue(login instanceof LoginActivity);
        assertEquals(mobile, AppDriver.text(login, R.id.lg_edit_phone));
        assertEquals(group, AppDriver.api("android/login", "mobile", mobile, "password", "secret1").optString("group"));
    }

    @Test
    public void browseWithoutAnAccountAsSeekerOrRecruiter() {
        assertTrue(chooseRole(R.id.ml_gobrowse_bt, R.id.sd_jobseeker_bt) instanceof JobMainActivity);
        assertTrue(chooseRole(R.id.ml_gobrowse_bt, R.id.sd_boss_bt) instanceof BossMainActivity);
        assertFalse(new LoginPrefs(AppDriver.app()).isLoggedIn());
    }

    @Test
    public void registerAsSeekerAndAsRecruiterWithTheSmsCode() {
        registerThroughTheApp(R.id.sd_jobseeker_bt, SEEKER, "1");
        registerThroughTheApp(R.id.sd_boss_bt, BOSS, "2");
    }

    @Test
    public void logInAsSeekerAndAsRecruiterAfterAWrongPassword() {
        AppDriver.register(SEEKER, "secret1", "1");
        AppDriver.register(BOSS, "secret1", "2");
        LoginActivity login = loginScreen();
        AppDriver.type(login, R.id.lg_edit_phone, SEEKER);
        AppDriver.type(login, R.id.lg_edit_password1, "wrong12");
        AppDriver.click(login, R.id.lg_login_bt);
        AppDriver.waitFor(3000, () -> "手机号或密码错误".equals(toast()));
        assertEquals("手机号或密码错误", toast());
        assertFalse(new LoginPrefs(login).isLoggedIn());

        AppDriver.type(login, R.id.lg_edit_password1, "secret1");
        AppDriver.click(login, R.id.lg_login_bt);
        assertTrue(AppDriver.follow(3000) instanceof JobMainActivity);

        new LoginPrefs(login).setLoggedIn(false); // as 退出 on the main screen does
        login = loginScreen();
        AppDriver.type(login, R.id.lg_edit_phone, BOSS);
        AppDriver.type(login, R.id.lg_edit_password1, "secret1");
        AppDriver.click(login, R.id.lg_login_bt);
        assertTrue(AppDriver.follow(3000) instanceof BossMainActivity);
        assertEquals("2", new LoginPrefs(login).getGroup());
    }

    @Test
    public void resetAForgottenPasswordWithTheSmsCodeThenLogIn() {
        AppDriver.register(SEEKER, "secret1", "1");
        LoginActivity login = loginScreen();
        AppDriver.type(login, R.id.lg_edit_phone, SEEKER);
        AppDriver.click(login, R.id.lg_modify_password);
        ForgetPasswordActivity forget = (ForgetPasswordActivity) AppDriver.follow(100);
        assertEquals(SEEKER, AppDriver.text(forget, R.id.forget_phone_edit));
        AppDriver.click(forget, R.id.forget_get_vercode);
        waitVisible(forget, R.id.forget_code_time);
        AppDriver.type(forget, R.id.forget_vercode_edit, server.smsCode(SEEKER));
        AppDriver.type(forget, R.id.forget_password1, "newpass2");
        AppDriver.type(forget, R.id.forget_password2, "newpass2");
        AppDriver.click(forget, R.id.forget_post);
        login = (LoginActivity) confirmTips("点击确定去登录");
        assertEquals(SEEKER, AppDriver.text(login, R.id.lg_edit_phone));
        AppDriver.type(login, R.id.lg_edit_password1, "newpass2");
        AppDriver.click(login, R.id.lg_login_bt);
        assertTrue(AppDriver.follow(3000) instanceof JobMainActivity);
        assertEquals("4002", AppDriver.api("android/login", "mobile", SEEKER, "password", "secret1").optString("resultCode"));
    }
}
