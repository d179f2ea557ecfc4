package com.zalrevo.zuixinzhaopin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrevo.widget.MessageToast;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecruiterCompanyTest {
    static final String MOBILE = "13900000002";

    @Before
    public void setUp() {
        AppDriver.server();
    }

    /** Registers a recruiter, stores a company profile as the app would, logs in and opens the me tab. */
    private BossMainActivity meTab(String name, String address, String intro) throws Exception {
        JSONObject login = AppDriver.register(MOBILE, "secret1", "2");
        if (name != null) {
            AppDriver.api("android/updateUserInfo", "userId", login.getString("userId"), "token", login.getString("token"),
                    "companyName", name, "address", address, "intro", intro);
        }
        BossMainActivity boss = (BossMainActivity) AppDriver.login(MOBILE, "secret1");
        AppDriver.click(boss, R.id.b_tab2_bt);
        return boss;
    }

    private static Class<?> started() {
        return classOf(AppDriver.nextStarted());
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void meTabShowsTheCompanyAndItsRowsWork() throws Exception {
        BossMainActivity boss = meTab("蓝海科技", "深圳南山", "做软件的公司");
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.text(boss, R.id.bf3_name).equals("蓝海科技")));
        assertEquals("深圳南山", AppDriver.text(boss, R.id.bf3_info));
        assertEquals(MOBILE, AppDriver.text(boss, R.id.bf3_phone_text));

        AppDriver.click(boss, R.id.bf3_modify_msg);
        Intent modify = AppDriver.nextStarted();
        assertEquals(ModifyInfoActivity.class, classOf(modify));
        Activity form = AppDriver.start(modify);
        assertEquals("蓝海科技", AppDriver.text(form, R.id.mia_name));
        assertEquals("深圳南山", AppDriver.text(form, R.id.mia_address));
        assertEquals("做软件的公司", AppDriver.text(form, R.id.mia_introduce_text));

        AppDriver.click(boss, R.id.bf3_release_notes);
        assertEquals(PublishJobListActivity.class, started());
        AppDriver.click(boss, R.id.bf3_invited_people);
        assertEquals(InviteListActivity.class, started());
        AppDriver.click(boss, R.id.bf3_about);
        assertEquals(AboutActivity.class, started());
        AppDriver.click(boss, R.id.bf3_phone);
        Activity phone = AppDriver.start(AppDriver.nextStarted());
        assertTrue(phone instanceof PhoneNumberActivity);
        assertEquals(MOBILE, AppDriver.text(phone, R.id.pn_number));

        AppDriver.click(boss, R.id.bf3_clean);
        assertTrue(AppDriver.waitFor(4000, () -> MessageToast.messageView != null
                && "清理缓存成功".equals(MessageToast.messageView.getText().toString())));

        AppDriver.click(boss, R.id.bf3_quit_bt);
        assertTrue(AppDriver.start(AppDriver.nextStarted()) instanceof MainLoginActivity);
        assertTrue(boss.isFinishing());
        assertFalse(new LoginPrefs(boss).isLoggedIn());
    }

    /** The device's media store: one picture row, whose _data is a file on the device. */
    public static class MediaStoreProvider extends ContentProvider {
        static String picture;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Writes a real one-colour PNG, as a camera or the crop app would. */
    private static File png(File file, int rgb) throws Exception {
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 60; x++) for (int y = 0; y < 60; y++) image.setRGB(x, y, rgb);
        ImageIO.write(image, "png", file);
        return file;
    }

    private static boolean shows(ImageView view, int rgb) {
        Drawable d = view.getDrawable();
        if (!(d instanceof BitmapDrawable) || ((BitmapDrawable) d).getBitmap() == null) return false;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        return (b.getPixel(b.getWidth() / 2, b.getHeight() / 2) & 0xFFFFFF) == rgb;
    }

    private static String toast() {
        return MessageToast.messageView == null ? "" : MessageToast.messageView.getText().toString();
    }

    @Test
    public void modifyInfoSavesTheCompanyAndUploadsACroppedLogo() throws Exception {
        BossMainActivity boss = meTab(null, null, null);
        AppDriver.click(boss, R.id.bf3_modify_msg);
        Intent modify = AppDriver.nextStarted();
        ModifyInfoActivity form = (ModifyInfoActivity) AppDriver.start(modify);

        MediaStoreProvider.picture = png(new File(form.getExternalFilesDir("DCIM"), "shop.png"), 0x3366CC).getPath();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        AppDriver.click(form, R.id.mia_head);
        Intent pick = AppDriver.nextStarted();
        Activity picker = AppDriver.start(pick);
        GridView grid = picker.findViewById(R.id.gridview);
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.iv).performClick();
        AppDriver.click(picker, R.id.btn_ok);
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Intent crop = AppDriver.nextStarted();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(MediaStoreProvider.picture, crop.getData().getPath());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        png(new File(output.getPath()), 0x22AA44);
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertTrue(AppDriver.waitFor(3000, () -> "修改头像成功".equals(toast())));

        AppDriver.type(form, R.id.mia_name, "绿野农场");
        AppDriver.type(form, R.id.mia_address, "杭州西湖");
        AppDriver.click(form, R.id.mia_save_bt);
        assertEquals("请输入公司简介", toast());
        AppDriver.click(form, R.id.mia_introduce);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) pop.findViewById(R.id.edit_pop_info_edit)).setText("有机蔬菜");
        pop.findViewById(R.id.edit_pop_save).performClick();
        assertEquals("有机蔬菜", AppDriver.text(form, R.id.mia_introduce_text));
        String token = new LoginPrefs(form).getToken();
        new LoginPrefs(form).setToken("expired");
        AppDriver.click(form, R.id.mia_save_bt);
        assertTrue(AppDriver.waitFor(3000, () -> "修改信息出错".equals(toast())));
        assertFalse(form.isFinishing());
        new LoginPrefs(form).setToken(token);
        AppDriver.click(form, R.id.mia_save_bt);
        assertTrue(AppDriver.waitFor(3000, form::isFinishing));
        assertEquals(400, shadowOf(form).getResultCode());
        assertTrue(new LoginPrefs(form).isInfoComplete());
        JSONObject login = AppDriver.api("android/login", "mobile", MOBILE, "password", "secret1");
        assertEquals("2005", AppDriver.api("android/IsInfoComplete", "userId", login.getString("userId")).getString("resultCode"));

        shadowOf(boss).receiveResult(modify, 400, shadowOf(form).getResultIntent());
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.text(boss, R.id.bf3_name).equals("绿野农场")));
        assertEquals("杭州西湖", AppDriver.text(boss, R.id.bf3_info));
        assertTrue(AppDriver.waitFor(3000, () -> shows(boss.findViewById(R.id.bf3_head), 0x22AA44)));
    }
}
