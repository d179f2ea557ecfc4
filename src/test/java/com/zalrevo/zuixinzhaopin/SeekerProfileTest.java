package com.zalrevo.zuixinzhaopin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.activity.AboutActivity;
import com.zalrevo.zuixinzhaopin.activity.MainLoginActivity;
import com.zalrevo.zuixinzhaopin.activity.PhoneNumberActivity;
import com.zalrevo.zuixinzhaopin.job.View.CollectListActivity;
import com.zalrevo.zuixinzhaopin.job.View.DeliverListActivity;
import com.zalrevo.zuixinzhaopin.job.cache.EducationCache;
import com.zalrevo.zuixinzhaopin.job.cache.WorkLifeCache;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class SeekerProfileTest {
    static final String MOBILE = "13800000001";
    JSONObject seeker;

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        seeker = AppDriver.register(MOBILE, "secret1", "1");
    }

    /** Logs in through the app and opens the "me" tab. */
    private Activity meTab() {
        Activity main = AppDriver.login(MOBILE, "secret1");
        AppDriver.click(main, R.id.m_tab2_bt);
        AppDriver.waitFor(3000, () -> MOBILE.equals(AppDriver.text(main, R.id.jbf3_phone_text)));
        return main;
    }

    private String toast() {
        return MessageToast.messageView == null ? null : MessageToast.messageView.getText().toString();
    }

    private View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Picks the row with this text in the list popup the app shows. */
    private void pick(String item) {
        ListView list = popup().findViewById(R.id.listview_pop);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    /** Sets the date in the date popup the app shows and confirms it. */
    private void date(int year, int month, int day) {
        ((DatePicker) popup().findViewById(R.id.stime_datePickerEnd)).updateDate(year, month - 1, day);
        popup().findViewById(R.id.stime_ok_bt).performClick();
    }

    /** Adds a wanted job, an education and a work history as the app does, so the profile's own fields are what is left. */
    private void resumeParts() throws Exception {
        String id = seeker.getString("userId"), token = seeker.getString("token");
        AppDriver.api("android/PublishJob", "userId", id, "token", token, "wantJob", "Java开发", "_industryId", "1",
                "_salaryId", "5", "wantArea", "渝中区");
        AppDriver.api("android/AddEducation", "userId", id, "token", token, "startTime", "2008-9-1", "endTime", "2012-7-1",
                "schoolName", "北京大学", "degree", "本科", "major", "计算机");
        AppDriver.api("android/AddWordExperience", "userId", id, "token", token, "startTime", "2012-8-1",
                "endTime", "2015-7-1", "company", "甲公司", "position", "工程师", "description", "写代码");
    }

    /** The device's media store: one image row for each file in PHOTOS. */
    public static class Media extends ContentProvider {
        static final List<String> PHOTOS = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : PHOTOS) cursor.addRow(new Object[] {path});
            return cursor;
        }

        /** A file scan (the platform's, for a camera output Uri) adds the file as a row and gives its content Uri. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            PHOTOS.add(arg);
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PHOTOS.size()));
            return out;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A real PNG picture of the given size. */
    private static File png(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** The device's gallery holds one photo. */
    private static File gallery() throws Exception {
        File photo = png(new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/photo.png"), 64);
        Media.PHOTOS.clear();
        Media.PHOTOS.add(photo.getPath());
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        return photo;
    }

    /** The seeker's profile as the server has it. */
    private void profileOnServer() throws Exception {
        AppDriver.api("android/updateUserInfo", "userId", seeker.getString("userId"), "token", seeker.getString("token"),
                "realName", "张三", "sex", "1", "birthday", "1990-05-01", "highestEducation", "本科",
                "workingYears", "1-3年", "address", "渝北区", "introSelf", "勤奋");
    }

    /** Opens the profile editor from the me tab, once the tab has cached the résumé parts. */
    private Activity editor(Activity main) {
        LoginPrefs prefs = new LoginPrefs(main);
        AppDriver.waitFor(3000, () -> !prefs.getWantJob().isEmpty() && !new EducationCache(main).getEducation().isEmpty()
                && !new WorkLifeCache(main).getWorkLife().isEmpty());
        AppDriver.click(main, R.id.jbf3_modify_msg);
        return AppDriver.start(AppDriver.nextStarted());
    }

    /** Picks the gallery photo in the app's picker, and plays the crop app: writes the crop where asked, hands back OK. */
    private Intent pickAndCrop(Activity edit) throws Exception {
        AppDriver.click(edit, R.id.jrmi_head);
        Activity picker = AppDriver.start(AppDriver.nextStarted());
        GridView grid = picker.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.iv).performClick();
        AppDriver.click(picker, R.id.btn_ok);
        handBack(edit, picker);
        Intent crop = AppDriver.nextStarted();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        png(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 37);
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent());
        return crop;
    }

    /** Hands the picker's (or camera's) result back to the screen that started it. */
    private void handBack(Activity to, Activity from) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private void assertStarts(Activity a, int row, Class<?> cls) {
        AppDriver.click(a, row);
        Intent next = AppDriver.nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
    }

    @Test
    public void editedProfileIsSavedOnlyWhenCompleteAndShowsOnTheMeTab() throws Exception {
        resumeParts();
        Activity main = meTab();
        LoginPrefs prefs = new LoginPrefs(main);
        Activity edit = editor(main);
        assertEquals("Java开发", AppDriver.text(edit, R.id.jrmi_want_job_text));

        AppDriver.type(edit, R.id.jrmi_name, "李四");
        AppDriver.click(edit, R.id.jrmi_save_bt);
        assertEquals("请选择您的生日", toast());
        assertFalse(edit.isFinishing());

        ((RadioGroup) edit.findViewById(R.id.jrmi_sex)).check(R.id.jrmi_female);
        AppDriver.click(edit, R.id.jrmi_birthday);
        date(1995, 3, 8);
        AppDriver.click(edit, R.id.jrmi_highest_degree);
        pick("硕士");
        AppDriver.click(edit, R.id.jrmi_working_life);
        pick("1-3年");
        AppDriver.click(edit, R.id.jrmi_domicile);
        pick("江北区");
        AppDriver.click(edit, R.id.jrmi_evaluation);
        ((TextView) popup().findViewById(R.id.edit_pop_info_edit)).setText("踏实肯干");
        popup().findViewById(R.id.edit_pop_save).performClick();
        assertFalse(prefs.isInfoComplete());
        AppDriver.click(edit, R.id.jrmi_save_bt);
        assertTrue(AppDriver.waitFor(3000, edit::isFinishing));
        assertTrue(prefs.isInfoComplete());

        JSONObject saved = AppDriver.api("android/getUserAllInfo", "userId", seeker.getString("userId"));
        assertEquals("李四|2|1995-3-8|硕士|1-3年|江北区|踏实肯干", saved.getString("realName") + "|" + saved.getString("sex")
                + "|" + saved.getString("birthday") + "|" + saved.getString("highestEducation") + "|"
                + saved.getString("workingYears") + "|" + saved.getString("address") + "|" + saved.getString("introSelf"));
        shadowOf(main).receiveResult(edit.getIntent(), 400, shadowOf(edit).getResultIntent());
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1995;
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.text(main, R.id.jbf3_name).equals("李四")));
        assertEquals("女/" + age + "岁/硕士/江北区", AppDriver.text(main, R.id.jbf3_info));
    }

    @Test
    public void avatarPickedCroppedAndUploadedShowsOnTheMeTab() throws Exception {
        File photo = gallery();
        Activity main = meTab();
        AppDriver.click(main, R.id.jbf3_modify_msg);
        Activity edit = AppDriver.start(AppDriver.nextStarted());
        assertEquals(photo.getPath(), pickAndCrop(edit).getData().getPath());
        assertTrue(AppDriver.waitFor(3000, () -> "修改头像成功".equals(toast())));

        AppDriver.click(edit, R.id.jrmi_return);
        shadowOf(main).receiveResult(edit.getIntent(), 400, shadowOf(edit).getResultIntent());
        ImageView head = main.findViewById(R.id.jbf3_head);
        assertTrue(AppDriver.waitFor(5000, () -> head.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 37));
        assertTrue(new LoginPrefs(main).getApplyInfo().contains("http://server.example/upload/"));
    }

    @Test
    public void refusedSaveAndUploadKeepTheEditorOpenAndAnEmptyPickCropsNothing() throws Exception {
        profileOnServer();
        resumeParts();
        gallery();
        Activity main = meTab();
        Activity edit = editor(main);
        AppDriver.click(edit, R.id.jrmi_head);
        shadowOf(edit).receiveResult(AppDriver.nextStarted(), Activity.RESULT_CANCELED, null);
        assertEquals("没有选择图片", toast());
        assertEquals(null, AppDriver.nextStarted());

        new LoginPrefs(main).setToken("stale");
        AppDriver.click(edit, R.id.jrmi_save_bt);
        assertTrue(AppDriver.waitFor(3000, () -> "修改信息出错".equals(toast())));
        assertFalse(edit.isFinishing());
        pickAndCrop(edit);
        assertTrue(AppDriver.waitFor(3000, () -> "修改头像失败".equals(toast())));
        assertTrue(AppDriver.api("android/getUserAllInfo", "userId", seeker.getString("userId")).isNull("avatar"));
    }

    @Test
    public void cameraTilePhotoGoesToTheCrop() throws Exception {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        Media.PHOTOS.clear();
        Activity main = meTab();
        AppDriver.click(main, R.id.jbf3_modify_msg);
        Activity edit = AppDriver.start(AppDriver.nextStarted());
        AppDriver.click(edit, R.id.jrmi_head);
        Activity picker = AppDriver.start(AppDriver.nextStarted());
        ((GridView) picker.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        Intent camera = AppDriver.nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = png(new File(Media.PHOTOS.get((int) ContentUris.parseId(output) - 1)), 48);
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(picker.isFinishing());
        handBack(edit, picker);
        assertEquals(shot.getPath(), AppDriver.nextStarted().getData().getPath());
    }

    @Test
    public void meTabShowsTheServersProfileAndItsRowsWork() throws Exception {
        profileOnServer();
        Activity main = meTab();
        assertEquals("张三", AppDriver.text(main, R.id.jbf3_name));
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1990;
        assertEquals("男/" + age + "岁/本科/渝北区", AppDriver.text(main, R.id.jbf3_info));

        assertStarts(main, R.id.jbf3_collect_layout, CollectListActivity.class);
        assertStarts(main, R.id.jbf3_deliver_layout, DeliverListActivity.class);
        AppDriver.click(main, R.id.jbf3_phone);
        Activity phone = AppDriver.start(AppDriver.nextStarted());
        assertTrue(phone instanceof PhoneNumberActivity);
        assertEquals(MOBILE, AppDriver.text(phone, R.id.pn_number));
        AppDriver.click(main, R.id.jbf3_about);
        Activity about = AppDriver.start(AppDriver.nextStarted());
        assertTrue(about instanceof AboutActivity);
        assertEquals("http://www.recruit.example/about/",
                shadowOf((WebView) about.findViewById(R.id.about_webview)).getLastLoadedUrl());

        AppDriver.click(main, R.id.jbf3_clean);
        assertTrue(AppDriver.waitFor(3500, () -> "清理缓存成功".equals(toast())));

        assertStarts(main, R.id.jbf3_quit_bt, MainLoginActivity.class);
        assertTrue(main.isFinishing());
        assertFalse(new LoginPrefs(main).isLoggedIn());
    }
}
