/*
 * Walks each account task from the app's launcher through its own screens via AppDriver, against a
 * stub server whose store is emptied before every test. After every test it checks that nothing
 * went out over plain HTTP. Registration uses the SMS-code flow for both roles, and login is tried
 * with a wrong password first. A password reset must make the new password work and the old one
 * fail. One test renders the login window to check the colour of its title bar.
 */
package com.zalrevo.zuixinzhaopin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zalrevo.zuixinzhaopin.activity.ForgetPasswordActivity;
import com.zalrevo.zuixinzhaopin.activity.LoginActivity;
import com.zalrevo.zuixinzhaopin.activity.RegisterActivity;
import com.zalrevo.zuixinzhaopin.boss.View.BossMainActivity;
import com.zalrevo.zuixinzhaopin.job.View.JobMainActivity;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubserver.StubServer;

/** The account jobs, each from the app's start through its own screens, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Both are 11 digits, the length the register screen insists on; AccountChecksTest imports
     * SEEKER as well.
     */
    static final String SEEKER = "13800000001", BOSS = "13800000002";
    private StubServer server;

    @Before
    public void setUp() {
        server = AppDriver.server();
        // Skipping the first-run path lets loginChoice go from the splash straight to the
        // login-choice screen.
        new LoginPrefs(AppDriver.app()).markFirstLoginDone();
    }

    @After
    public void tearDown() {
        // Fails the test if any request since the store was emptied was sent over plain HTTP.
        AppDriver.nothingInCleartext();
    }

    /**
     * role is the role button on the choice screen, and group is what a later API login must
     * report: "1" for a seeker, "2" for a recruiter.
     */
    private void registerThroughTheApp(int role, String mobile, String group) {
        RegisterActivity reg = (RegisterActivity) AppDriver.chooseRole(R.id.ml_register_bt, role);
        // a code asked for within the last minute hides the button; the user waits it out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        AppDriver.waitVisible(reg, R.id.reg_get_vercode_bt);
        AppDriver.type(reg, R.id.reg_edit_phone, mobile);
        AppDriver.click(reg, R.id.reg_get_vercode_bt);
        AppDriver.waitVisible(reg, R.id.reg_time_text);
        // smsCode reads the code the stub recorded for this number, as the user would read it from
        // the SMS.
        AppDriver.type(reg, R.id.reg_edit_vercode, server.smsCode(mobile));
        AppDriver.type(reg, R.id.reg_edit_password1, "secret1");
        AppDriver.type(reg, R.id.reg_edit_password2, "secret1");
        AppDriver.click(reg, R.id.reg_reg_bt);
        // Pressing OK on the success dialog must open LoginActivity with the registered number
        // already filled in.
        Activity login = AppDriver.confirmTips("点击确定去登录");
        assertTrue(login instanceof LoginActivity);
        assertEquals(mobile, AppDriver.text(login, R.id.lg_edit_phone));
        // This goes past the screens: logging in through the API shows which group the chosen role
        // button registered.
        assertEquals(group, AppDriver.api("android/login", "mobile", mobile, "password", "secret1").optString("group"));
    }

    @Test
    public void browseWithoutAnAccountAsSeekerOrRecruiter() {
        assertTrue(AppDriver.chooseRole(R.id.ml_gobrowse_bt, R.id.sd_jobseeker_bt) instanceof JobMainActivity);
        assertTrue(AppDriver.chooseRole(R.id.ml_gobrowse_bt, R.id.sd_boss_bt) instanceof BossMainActivity);
        // Browsing opens either main screen without ever logging in.
        assertFalse(new LoginPrefs(AppDriver.app()).isLoggedIn());
    }

    @Test
    public void registerAsSeekerAndAsRecruiterWithTheSmsCode() {
        registerThroughTheApp(R.id.sd_jobseeker_bt, SEEKER, "1");
        registerThroughTheApp(R.id.sd_boss_bt, BOSS, "2");
    }

    @Test
    public void logInAsSeekerAndAsRecruiterAfterAWrongPassword() {
        // Both accounts are made through the API, so only the login screen itself is exercised
        // here.
        AppDriver.register(SEEKER, "secret1", "1");
        AppDriver.register(BOSS, "secret1", "2");
        LoginActivity login = AppDriver.loginScreen();
        AppDriver.type(login, R.id.lg_edit_phone, SEEKER);
        AppDriver.type(login, R.id.lg_edit_password1, "wrong12");
        AppDriver.click(login, R.id.lg_login_bt);
        // The wrong password is refused by the server, so the toast comes with the reply and
        // nothing is marked logged in.
        AppDriver.waitFor(3000, () -> "手机号或密码错误".equals(AppDriver.toast()));
        assertEquals("手机号或密码错误", AppDriver.toast());
        assertFalse(new LoginPrefs(login).isLoggedIn());

        AppDriver.type(login, R.id.lg_edit_password1, "secret1");
        AppDriver.click(login, R.id.lg_login_bt);
        // follow(3000) gives the login reply up to three simulated seconds before the main screen
        // must be started.
        assertTrue(AppDriver.follow(3000) instanceof JobMainActivity);

        new LoginPrefs(login).setLoggedIn(false); // as 退出 on the main screen does
        login = AppDriver.loginScreen();
        AppDriver.type(login, R.id.lg_edit_phone, BOSS);
        AppDriver.type(login, R.id.lg_edit_password1, "secret1");
        AppDriver.click(login, R.id.lg_login_bt);
        assertTrue(AppDriver.follow(3000) instanceof BossMainActivity);
        // getGroup reads back the group that the recruiter's login saved.
        assertEquals("2", new LoginPrefs(login).getGroup());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loginScreenDrawsItsWholeTitleBarWithNothingOverIt() {
        LoginActivity login = AppDriver.loginScreen();
        View decor = login.getWindow().getDecorView();
        // Native graphics mode lets the decor view be drawn into a real bitmap whose pixels can be
        // read.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // The title bar is taken to be the first child of the layout root inside the content
        // frame.
        View bar = ((ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        int blue = login.getResources().getColor(R.color.main_blue_color);
        // Pixels two in from the left edge, one below the bar's top and two above its bottom, must
        // both be the main blue. For example, a bar at (0, 50) with height 48 is checked at (2,
        // 51) and (2, 96).
        assertEquals(blue, shot.getPixel(at[0] + 2, at[1] + 1));
        assertEquals(blue, shot.getPixel(at[0] + 2, at[1] + bar.getHeight() - 2));
    }

    @Test
    public void resetAForgottenPasswordWithTheSmsCodeThenLogIn() {
        AppDriver.register(SEEKER, "secret1", "1");
        LoginActivity login = AppDriver.loginScreen();
        AppDriver.type(login, R.id.lg_edit_phone, SEEKER);
        AppDriver.click(login, R.id.lg_modify_password);
        ForgetPasswordActivity forget = (ForgetPasswordActivity) AppDriver.follow(100);
        // The number typed on the login screen carries over to the reset screen.
        assertEquals(SEEKER, AppDriver.text(forget, R.id.forget_phone_edit));
        AppDriver.click(forget, R.id.forget_get_vercode);
        AppDriver.waitVisible(forget, R.id.forget_code_time);
        AppDriver.type(forget, R.id.forget_vercode_edit, server.smsCode(SEEKER));
        AppDriver.type(forget, R.id.forget_password1, "newpass2");
        AppDriver.type(forget, R.id.forget_password2, "newpass2");
        AppDriver.click(forget, R.id.forget_post);
        login = (LoginActivity) AppDriver.confirmTips("点击确定去登录");
        assertEquals(SEEKER, AppDriver.text(login, R.id.lg_edit_phone));
        AppDriver.type(login, R.id.lg_edit_password1, "newpass2");
        AppDriver.click(login, R.id.lg_login_bt);
        assertTrue(AppDriver.follow(3000) instanceof JobMainActivity);
        // Logging in with the old password through the API must now return resultCode 4002.
        assertEquals("4002", AppDriver.api("android/login", "mobile", SEEKER, "password", "secret1").optString("resultCode"));
    }
}
