/*
 * Robolectric tests with native graphics, so real bitmap pixels can be read, cover the recruiter's
 * me tab. They check how it shows the company, that its rows open the right screens, cache
 * cleaning, logout, a recreated main screen taking an editor's result, and editing the company
 * with a cropped logo. Most tests begin with meTab, which seeds the account, logs in and switches
 * to the me tab. shows checks which logo is displayed by sampling its centre pixel.
 */
package com.zalrevo.zuixinzhaopin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.zalrevo.zuixinzhaopin.activity.AboutActivity;
import com.zalrevo.zuixinzhaopin.activity.MainLoginActivity;
import com.zalrevo.zuixinzhaopin.activity.PhoneNumberActivity;
import com.zalrevo.zuixinzhaopin.boss.View.BossMainActivity;
import com.zalrevo.zuixinzhaopin.boss.View.InviteListActivity;
import com.zalrevo.zuixinzhaopin.boss.View.ModifyInfoActivity;
import com.zalrevo.zuixinzhaopin.boss.View.PublishJobListActivity;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecruiterCompanyTest {
    /**
     * One number is used for registration, login, and the phone row and phone screen checks.
     */
    static final String MOBILE = "13900000002";

    @Before
    public void setUp() {
        AppDriver.server();
    }

    /** Registers a recruiter, stores a company profile as the app would, logs in and opens the me tab. */
    private BossMainActivity meTab(String name, String address, String intro) throws Exception {
        // With a null name, the account is registered without a company profile, so the company
        // name starts out empty.
        if (name == null) {
            AppDriver.register(MOBILE, "secret1", "2");
        } else {
            AppDriver.company(MOBILE, name, address, intro);
        }
        BossMainActivity boss = (BossMainActivity) AppDriver.login(MOBILE, "secret1");
        AppDriver.click(boss, R.id.b_tab2_bt);
        return boss;
    }

    @Test
    public void meTabShowsTheCompanyAndItsRowsWork() throws Exception {
        BossMainActivity boss = meTab("蓝海科技", "深圳南山", "做软件的公司");
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.text(boss, R.id.bf3_name).equals("蓝海科技")));
        assertEquals("深圳南山", AppDriver.text(boss, R.id.bf3_info));
        assertEquals(MOBILE, AppDriver.text(boss, R.id.bf3_phone_text));

        // assertStarts returns the started intent, and starting it shows the form already filled
        // with the stored company.
        Intent modify = AppDriver.assertStarts(boss, R.id.bf3_modify_msg, ModifyInfoActivity.class);
        Activity form = AppDriver.start(modify);
        assertEquals("蓝海科技", AppDriver.text(form, R.id.mia_name));
        assertEquals("深圳南山", AppDriver.text(form, R.id.mia_address));
        assertEquals("做软件的公司", AppDriver.text(form, R.id.mia_introduce_text));

        AppDriver.assertStarts(boss, R.id.bf3_release_notes, PublishJobListActivity.class);
        AppDriver.assertStarts(boss, R.id.bf3_invited_people, InviteListActivity.class);
        AppDriver.assertStarts(boss, R.id.bf3_about, AboutActivity.class);
        AppDriver.click(boss, R.id.bf3_phone);
        Activity phone = AppDriver.start(AppDriver.nextStarted());
        assertTrue(phone instanceof PhoneNumberActivity);
        assertEquals(MOBILE, AppDriver.text(phone, R.id.pn_number));

        AppDriver.click(boss, R.id.bf3_clean);
        // Cleaning the cache gets a longer 4000 ms wait than the other checks before its success
        // toast.
        assertTrue(AppDriver.waitFor(4000, () -> "清理缓存成功".equals(AppDriver.toast())));

        // Quitting must start the main login screen, finish this activity and clear the logged-in
        // flag.
        AppDriver.click(boss, R.id.bf3_quit_bt);
        assertTrue(AppDriver.start(AppDriver.nextStarted()) instanceof MainLoginActivity);
        assertTrue(boss.isFinishing());
        assertFalse(new LoginPrefs(boss).isLoggedIn());
    }

    /**
     * Compares the centre pixel with rgb after masking off alpha. For example, opaque 0xFF22AA44
     * masked with 0xFFFFFF gives 0x22AA44 and matches; a missing bitmap gives false.
     */
    private static boolean shows(ImageView view, int rgb) {
        Drawable d = view.getDrawable();
        if (!(d instanceof BitmapDrawable) || ((BitmapDrawable) d).getBitmap() == null) return false;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        return (b.getPixel(b.getWidth() / 2, b.getHeight() / 2) & 0xFFFFFF) == rgb;
    }

    @Test
    public void recreatedMainScreenTakesTheEditorsResultAndShowsOneTabAtATime() throws Exception {
        // A single seeker gives the first tab exactly one row to wait for before switching tabs.
        AppDriver.seeker(AppDriver.mobile(1), "张三", "安卓开发", false);
        meTab("蓝海科技", "深圳南山", "做软件的公司");
        // A separate controller is built so the activity can be recreated; the instance meTab
        // returned is not used again.
        ActivityController<BossMainActivity> screen = Robolectric.buildActivity(BossMainActivity.class).setup();
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.rows(screen.get(), R.id.bf1_listview) == 1)); // the first tab has loaded
        AppDriver.click(screen.get(), R.id.b_tab2_bt);
        assertTrue(AppDriver.waitFor(3000, () -> "蓝海科技".equals(AppDriver.text(screen.get(), R.id.bf3_name))));
        // After recreation, the result with code 400 and isrefresh true arrives on the new
        // instance. Selecting the me tab must then show only BossAccountFragment, with the company
        // reloaded.
        BossMainActivity boss = screen.recreate().get();
        shadowOf(boss).callOnActivityResult(400, 400, new Intent().putExtra("isrefresh", true));
        AppDriver.click(boss, R.id.b_tab2_bt);
        assertEquals("[BossAccountFragment]", AppDriver.shownFragments(boss));
        assertTrue(AppDriver.waitFor(3000, () -> "蓝海科技".equals(AppDriver.text(boss, R.id.bf3_name))));
    }

    @Test
    public void modifyInfoSavesTheCompanyAndUploadsACroppedLogo() throws Exception {
        BossMainActivity boss = meTab(null, null, null);
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.text(boss, R.id.bf3_phone_text).equals(MOBILE)));
        assertEquals("", AppDriver.text(boss, R.id.bf3_name));
        AppDriver.click(boss, R.id.bf3_modify_msg);
        Intent modify = AppDriver.nextStarted();
        ModifyInfoActivity form = (ModifyInfoActivity) AppDriver.start(modify);

        // The gallery holds a blue picture (0x3366CC). The crop step must receive that picture's
        // path and return a green result (0x22AA44), so the colour shows which image ended up as
        // the logo.
        File picture = AppDriver.gallery(AppDriver.png(new File(form.getExternalFilesDir("DCIM"), "shop.png"), 60, 0x3366CC));
        Intent crop = AppDriver.pickAndCrop(form, R.id.mia_head, 60, 0x22AA44);
        assertEquals(picture.getPath(), crop.getData().getPath());
        assertTrue(AppDriver.waitFor(3000, () -> "修改头像成功".equals(AppDriver.toast())));

        AppDriver.type(form, R.id.mia_name, "绿野农场");
        AppDriver.type(form, R.id.mia_address, "杭州西湖");
        AppDriver.click(form, R.id.mia_save_bt);
        // Saving without an introduction is refused with a toast before anything is sent.
        assertEquals("请输入公司简介", AppDriver.toast());
        AppDriver.click(form, R.id.mia_introduce);
        AppDriver.typeInPopup("有机蔬菜");
        assertEquals("有机蔬菜", AppDriver.text(form, R.id.mia_introduce_text));
        // The real token is swapped for "expired" so the save fails with the error toast and the
        // form stays open. The token is then restored so the retry succeeds.
        String token = new LoginPrefs(form).getToken();
        new LoginPrefs(form).setToken("expired");
        AppDriver.click(form, R.id.mia_save_bt);
        assertTrue(AppDriver.waitFor(3000, () -> "修改信息出错".equals(AppDriver.toast())));
        assertFalse(form.isFinishing());
        new LoginPrefs(form).setToken(token);
        AppDriver.click(form, R.id.mia_save_bt);
        assertTrue(AppDriver.waitFor(3000, form::isFinishing));
        // The form finishes with result code 400, the same code the main screen is handed in the
        // recreation test.
        assertEquals(400, shadowOf(form).getResultCode());
        assertTrue(new LoginPrefs(form).isInfoComplete());
        JSONObject login = AppDriver.api("android/login", "mobile", MOBILE, "password", "secret1");
        // The server's IsInfoComplete result code is checked as well as the local flag, to confirm
        // the profile reached the server.
        assertEquals("2005", AppDriver.api("android/IsInfoComplete", "userId", login.getString("userId")).getString("resultCode"));

        // Feeding the form's result back to the main screen must refresh the name, the address and
        // the logo, and the logo must be the cropped green rather than the gallery blue.
        shadowOf(boss).receiveResult(modify, 400, shadowOf(form).getResultIntent());
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.text(boss, R.id.bf3_name).equals("绿野农场")));
        assertEquals("杭州西湖", AppDriver.text(boss, R.id.bf3_info));
        assertTrue(AppDriver.waitFor(3000, () -> shows(boss.findViewById(R.id.bf3_head), 0x22AA44)));
    }
}
