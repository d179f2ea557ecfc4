/*
 * Drives the register and password-reset screens through AppDriver, as a user would. Before each
 * test the stub server's store is emptied and the first-login flag is marked done. Each test types
 * input, clicks, and then reads what the screen shows: the latest toast, the tips dialog text, and
 * whether the loading dialog is showing. A loading dialog that never shows is taken as the sign
 * that no request went out.
 */
package com.zalrevo.zuixinzhaopin;

import static com.zalrevo.zuixinzhaopin.AccountTest.SEEKER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zalrevo.zuixinzhaopin.activity.ForgetPasswordActivity;
import com.zalrevo.zuixinzhaopin.activity.LoginActivity;
import com.zalrevo.zuixinzhaopin.activity.RegisterActivity;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The checks and answers the account jobs rest on: bad input stays on the screen and sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class AccountChecksTest {
    private StubServer server;

    @Before
    public void setUp() {
        // AppDriver.server() starts the stub once and afterwards empties its store, so each test
        // begins with no registered numbers and no recorded SMS codes.
        server = AppDriver.server();
        // With the first login marked done, the launch goes from the splash to the login-choice
        // screen, which chooseRole and loginScreen expect.
        new LoginPrefs(AppDriver.app()).markFirstLoginDone();
    }

    /**
     * Types the code, "secret1" as the first password and pwd2Text as the second, so passing
     * anything other than "secret1" makes the two passwords differ.
     */
    private static void fill(Activity a, int code, String codeText, int pwd1, int pwd2, String pwd2Text) {
        AppDriver.type(a, code, codeText);
        AppDriver.type(a, pwd1, "secret1");
        AppDriver.type(a, pwd2, pwd2Text);
    }

    /** A code other than the one the server sent. */
    private String wrongCode() {
        // Must run after a code was requested, since smsCode's result is used at once. If the sent
        // code starts with 9, "000000" cannot match it; otherwise "999999" cannot. For example, a
        // sent code 912345 gives 000000.
        return server.smsCode(SEEKER).startsWith("9") ? "000000" : "999999";
    }

    @Test
    public void registerRefusesAShortNumberAWrongCodeAndPasswordsThatDiffer() {
        RegisterActivity reg = (RegisterActivity) AppDriver.chooseRole(R.id.ml_register_bt, R.id.sd_jobseeker_bt);
        // Seven digits fail the screen's own length check, so the toast asks for 11 digits and the
        // loading dialog stays hidden.
        AppDriver.type(reg, R.id.reg_edit_phone, "1380000");
        AppDriver.click(reg, R.id.reg_get_vercode_bt);
        assertEquals("请输入11位手机号码", AppDriver.toast());
        assertFalse(reg.loadingDialog.dialog.isShowing());

        AppDriver.type(reg, R.id.reg_edit_phone, SEEKER);
        AppDriver.click(reg, R.id.reg_get_vercode_bt);
        // The countdown text showing means the code request went through, so wrongCode() has a
        // recorded code to differ from.
        AppDriver.waitVisible(reg, R.id.reg_time_text);
        fill(reg, R.id.reg_edit_vercode, wrongCode(), R.id.reg_edit_password1, R.id.reg_edit_password2, "secret1");
        AppDriver.click(reg, R.id.reg_reg_bt);
        // waitFor advances up to 3000 simulated ms in steps, letting the server's reply, which
        // arrives on another thread, reach the main looper.
        AppDriver.waitFor(3000, () -> "验证码错误".equals(AppDriver.toast()));
        assertEquals("验证码错误", AppDriver.toast()); // the server's answer
        assertEquals("", AppDriver.tips()); // and no 去登录
        assertFalse(reg.isFinishing());
        // The code is now right but the passwords differ, and the screen refuses this before
        // sending anything.
        fill(reg, R.id.reg_edit_vercode, server.smsCode(SEEKER), R.id.reg_edit_password1, R.id.reg_edit_password2, "secret2");
        AppDriver.click(reg, R.id.reg_reg_bt);
        assertEquals("两次输入的密码不同", AppDriver.toast());
        assertFalse(reg.loadingDialog.dialog.isShowing()); // nothing was sent
    }

    @Test
    public void aRegisteredNumberIsSentToLogIn() {
        // Registering straight through the API makes the number taken before the app asks for a
        // code.
        AppDriver.register(SEEKER, "secret1", "1");
        // Another role is chosen here, and the number is still refused because it is already
        // registered.
        Activity reg = AppDriver.chooseRole(R.id.ml_register_bt, R.id.sd_boss_bt);
        AppDriver.type(reg, R.id.reg_edit_phone, SEEKER);
        AppDriver.click(reg, R.id.reg_get_vercode_bt);
        assertTrue(AppDriver.confirmTips("号码已经存在,去登录") instanceof LoginActivity);
        // A null code shows the server recorded no SMS for a number that is already registered.
        assertNull(server.smsCode(SEEKER));
    }

    @Test
    public void resetRefusesAnUnknownNumberAndAWrongCode() {
        LoginActivity login = AppDriver.loginScreen();
        AppDriver.type(login, R.id.lg_edit_phone, SEEKER);
        AppDriver.click(login, R.id.lg_modify_password);
        ForgetPasswordActivity forget = (ForgetPasswordActivity) AppDriver.follow(100);
        AppDriver.type(forget, R.id.forget_password1, "secret1");
        // The replace covers all seven characters of "secret1" with one surrogate-pair emoji, and
        // the field must keep its old text and show the warning toast.
        forget.passwordEdit.setSelection(0, 7); // an emoji typed over a selection is refused
        forget.passwordEdit.getText().replace(0, 7, "\uD83D\uDE00");
        assertEquals("secret1", forget.passwordEdit.getText().toString());
        assertEquals("不要输入特殊表情符号哦.亲", AppDriver.toast());
        AppDriver.click(forget, R.id.forget_get_vercode);
        AppDriver.waitFor(3000, () -> "号码未注册".equals(AppDriver.toast()));
        assertEquals("号码未注册", AppDriver.toast());
        // After the refusal the get-code button stays visible, so the user can ask again without
        // leaving the screen.
        assertEquals(View.VISIBLE, forget.findViewById(R.id.forget_get_vercode).getVisibility());

        // Registering now lets the same open screen ask for a code again and get one.
        AppDriver.register(SEEKER, "secret1", "1");
        AppDriver.click(forget, R.id.forget_get_vercode);
        AppDriver.waitVisible(forget, R.id.forget_code_time);
        fill(forget, R.id.forget_vercode_edit, wrongCode(), R.id.forget_password1, R.id.forget_password2, "secret1");
        AppDriver.click(forget, R.id.forget_post);
        AppDriver.waitFor(3000, () -> "验证码错误".equals(AppDriver.toast()));
        assertEquals("验证码错误", AppDriver.toast()); // the server's answer
        assertFalse(forget.isFinishing());
    }
}
