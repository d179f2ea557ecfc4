/*
 * Robolectric tests of the job seeker's "me" tab and profile editor. They run against the server
 * that setUp starts before registering a seeker under MOBILE. Tests reach the tab through meTab,
 * which logs in and waits for the tab to show the seeker's phone number. Where needed they then go
 * through editor, which waits until the tab has cached the wanted job, education and work history
 * before opening the editor. Server data is prepared ahead of the UI with resumeParts,
 * profileOnServer and gallery, and results are checked both on screen and against the server
 * through AppDriver.api. The editor's result is handed to the main screen by hand with request
 * code 400, because Robolectric does not deliver activity results itself.
 */
package com.zalrevo.zuixinzhaopin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.ContentUris;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.zalrevo.zuixinzhaopin.activity.AboutActivity;
import com.zalrevo.zuixinzhaopin.activity.MainLoginActivity;
import com.zalrevo.zuixinzhaopin.activity.PhoneNumberActivity;
import com.zalrevo.zuixinzhaopin.job.View.CollectListActivity;
import com.zalrevo.zuixinzhaopin.job.View.DeliverListActivity;
import com.zalrevo.zuixinzhaopin.job.View.JobMainActivity;
import com.zalrevo.zuixinzhaopin.job.cache.EducationCache;
import com.zalrevo.zuixinzhaopin.job.cache.WorkLifeCache;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SeekerProfileTest {
    /**
     * Phone number the seeker registers and logs in with; meTab also waits for the tab to show it
     * before returning.
     */
    static final String MOBILE = "13800000001";
    /**
     * Registration reply from setUp; tests read its userId to query the server about this seeker.
     */
    JSONObject seeker;

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        seeker = AppDriver.register(MOBILE, "secret1", "1");
    }

    @After
    public void tearDown() {
        AppDriver.nothingInCleartext();
    }

    /** Logs in through the app and opens the "me" tab. */
    private Activity meTab() {
        Activity main = AppDriver.login(MOBILE, "secret1");
        AppDriver.click(main, R.id.m_tab2_bt);
        // Waiting on the phone text ties the return to the tab having loaded this user's data, not
        // just to the tab having been clicked.
        AppDriver.waitFor(3000, () -> MOBILE.equals(AppDriver.text(main, R.id.jbf3_phone_text)));
        return main;
    }

    /** Adds a wanted job, an education and a work history as the app does, so the profile's own fields are what is left. */
    private void resumeParts() throws Exception {
        // Java开发 is the wanted job the first test later expects the editor to show in
        // jrmi_want_job_text.
        AppDriver.resume(seeker, "Java开发", true);
    }

    /** The device's gallery holds one photo. */
    private static File gallery() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/photo.png");
        return AppDriver.gallery(AppDriver.png(photo, 64, 0));
    }

    /** The seeker's profile as the server has it. */
    private void profileOnServer() throws Exception {
        // Sex "1" and the 1990 birth year are what the me-tab test turns into 男 and an age.
        AppDriver.profile(seeker, "张三", "1", "1990-05-01");
    }

    /** Opens the profile editor from the me tab, once the tab has cached the résumé parts. */
    private Activity editor(Activity main) {
        LoginPrefs prefs = new LoginPrefs(main);
        // All three caches must be filled before the editor opens, because the first test asserts
        // the editor shows the cached wanted job right after opening.
        AppDriver.waitFor(3000, () -> !prefs.getWantJob().isEmpty() && !new EducationCache(main).getEducation().isEmpty()
                && !new WorkLifeCache(main).getWorkLife().isEmpty());
        AppDriver.click(main, R.id.jbf3_modify_msg);
        // In Robolectric a click only records the started intent, so the editor is created here
        // from nextStarted.
        return AppDriver.start(AppDriver.nextStarted());
    }

    /** Picks the gallery photo in the app's picker, and plays the crop app: writes the crop where asked, hands back OK. */
    private Intent pickAndCrop(Activity edit) throws Exception {
        // The 37 passed here is the width the avatar test later expects of the me tab's head
        // bitmap.
        return AppDriver.pickAndCrop(edit, R.id.jrmi_head, 37, 0);
    }

    @Test
    public void editedProfileIsSavedOnlyWhenCompleteAndShowsOnTheMeTab() throws Exception {
        // The résumé parts are added before login, so by the time the editor opens only the
        // profile's own fields are missing.
        resumeParts();
        Activity main = meTab();
        LoginPrefs prefs = new LoginPrefs(main);
        Activity edit = editor(main);
        // The wanted job comes from resumeParts through the tab's cache, not from anything typed
        // in the editor.
        assertEquals("Java开发", AppDriver.text(edit, R.id.jrmi_want_job_text));

        AppDriver.type(edit, R.id.jrmi_name, "李四");
        // With only a name filled in, the save is refused at the birthday check: the toast asks
        // for a birthday and the editor stays open.
        AppDriver.click(edit, R.id.jrmi_save_bt);
        assertEquals("请选择您的生日", AppDriver.toast());
        assertFalse(edit.isFinishing());

        ((RadioGroup) edit.findViewById(R.id.jrmi_sex)).check(R.id.jrmi_female);
        AppDriver.click(edit, R.id.jrmi_birthday);
        // The stored birthday is asserted below as "1995-3-8", so month 3 comes back as 3 and
        // neither month nor day is zero padded.
        AppDriver.date(1995, 3, 8);
        AppDriver.click(edit, R.id.jrmi_highest_degree);
        AppDriver.pick("硕士");
        AppDriver.click(edit, R.id.jrmi_working_life);
        AppDriver.pick("1-3年");
        AppDriver.click(edit, R.id.jrmi_domicile);
        AppDriver.pick("江北区");
        AppDriver.click(edit, R.id.jrmi_evaluation);
        AppDriver.typeInPopup("踏实肯干");
        // The profile is still incomplete in prefs before this save even though the résumé parts
        // exist; the save is what flips the flag.
        assertFalse(prefs.isInfoComplete());
        AppDriver.click(edit, R.id.jrmi_save_bt);
        // The wait covers the asynchronous server call; the editor finishing is the sign that the
        // update was accepted.
        assertTrue(AppDriver.waitFor(3000, edit::isFinishing));
        assertTrue(prefs.isInfoComplete());

        JSONObject saved = AppDriver.api("android/getUserAllInfo", "userId", seeker.getString("userId"));
        // The female radio is stored as sex "2". All seven fields are joined into one string so
        // that a mismatch shows every value at once.
        assertEquals("李四|2|1995-3-8|硕士|1-3年|江北区|踏实肯干", saved.getString("realName") + "|" + saved.getString("sex")
                + "|" + saved.getString("birthday") + "|" + saved.getString("highestEducation") + "|"
                + saved.getString("workingYears") + "|" + saved.getString("address") + "|" + saved.getString("introSelf"));
        // The editor's result is handed over by hand with request code 400, the same code the
        // recreate test uses.
        shadowOf(main).receiveResult(edit.getIntent(), 400, shadowOf(edit).getResultIntent());
        // Age counts whole years only: it is the current year minus 1995, however far into the
        // year the birthday falls.
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1995;
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.text(main, R.id.jbf3_name).equals("李四")));
        // The info line joins sex, age, degree and district with slashes, all taken from the
        // values just saved.
        assertEquals("女/" + age + "岁/硕士/江北区", AppDriver.text(main, R.id.jbf3_info));
    }

    @Test
    public void recreatedMainScreenTakesTheEditorsResultAndShowsOneTabAtATime() throws Exception {
        // The profile is on the server before login, so the me tab can show 张三 without the editor
        // being used.
        profileOnServer();
        // A single posting from a separate recruiter gives the job list one row to wait on.
        AppDriver.post(AppDriver.company(AppDriver.mobile(9), "好公司", "北京", "简介"), "Java开发", "内容");
        Activity first = AppDriver.login(MOBILE, "secret1");
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.rows(first, R.id.jb1_listview) == 1)); // the job list is cached
        // A second JobMainActivity, built directly rather than through login, has to work from
        // what the first one stored.
        ActivityController<JobMainActivity> screen = Robolectric.buildActivity(JobMainActivity.class).setup();
        AppDriver.click(screen.get(), R.id.m_tab2_bt);
        assertTrue(AppDriver.waitFor(3000, () -> "张三".equals(AppDriver.text(screen.get(), R.id.jbf3_name))));
        // recreate destroys and rebuilds the activity as on a configuration change, so the result
        // below reaches an instance rebuilt from saved state.
        JobMainActivity main = screen.recreate().get();
        // This result carries isrefresh set to true, delivered right after recreation to check
        // that the rebuilt instance can take it.
        shadowOf(main).callOnActivityResult(400, 400, new Intent().putExtra("isrefresh", true));
        AppDriver.click(main, R.id.m_tab2_bt);
        // The profile fragment must be the only one showing, so no fragment restored by recreation
        // stays visible beside it.
        assertEquals("[ProfileFragment]", AppDriver.shownFragments(main));
        assertTrue(AppDriver.waitFor(3000, () -> "张三".equals(AppDriver.text(main, R.id.jbf3_name))));
    }

    @Test
    public void avatarPickedCroppedAndUploadedShowsOnTheMeTab() throws Exception {
        // The picker will offer only the gallery's one photo.
        File photo = gallery();
        Activity main = meTab();
        AppDriver.click(main, R.id.jbf3_modify_msg);
        // This test opens the editor without waiting on the résumé caches, because only the avatar
        // is exercised.
        Activity edit = AppDriver.start(AppDriver.nextStarted());
        // The crop request's data names the gallery file, which shows that the picker handed the
        // picked photo itself to the crop.
        assertEquals(photo.getPath(), pickAndCrop(edit).getData().getPath());
        assertTrue(AppDriver.waitFor(3000, () -> "修改头像成功".equals(AppDriver.toast())));

        AppDriver.click(edit, R.id.jrmi_return);
        // Whatever result the return button leaves is delivered by hand, as after a save.
        shadowOf(main).receiveResult(edit.getIntent(), 400, shadowOf(edit).getResultIntent());
        ImageView head = main.findViewById(R.id.jbf3_head);
        // Width 37 matches the crop size from pickAndCrop, so a match means the tab shows the
        // uploaded crop; the longer wait covers both the upload and the image load.
        assertTrue(AppDriver.waitFor(5000, () -> head.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 37));
        // The uploaded avatar's server URL must also reach the cached apply info.
        assertTrue(new LoginPrefs(main).getApplyInfo().contains("https://server.example/upload/"));
    }

    @Test
    public void refusedSaveAndUploadKeepTheEditorOpenAndAnEmptyPickCropsNothing() throws Exception {
        profileOnServer();
        resumeParts();
        // The gallery only has to hold a photo for the later pickAndCrop.
        gallery();
        Activity main = meTab();
        Activity edit = editor(main);
        AppDriver.click(edit, R.id.jrmi_head);
        // A cancelled pick with no data intent must not start a crop; after the toast, nextStarted
        // gives null.
        shadowOf(edit).receiveResult(AppDriver.nextStarted(), Activity.RESULT_CANCELED, null);
        assertEquals("没有选择图片", AppDriver.toast());
        assertEquals(null, AppDriver.nextStarted());

        // With a token the server doesn't know, both the profile save and the avatar upload are
        // expected to be refused.
        new LoginPrefs(main).setToken("stale");
        AppDriver.click(edit, R.id.jrmi_save_bt);
        assertTrue(AppDriver.waitFor(3000, () -> "修改信息出错".equals(AppDriver.toast())));
        // A refused save leaves the editor open, unlike the successful save in the first test.
        assertFalse(edit.isFinishing());
        pickAndCrop(edit);
        assertTrue(AppDriver.waitFor(3000, () -> "修改头像失败".equals(AppDriver.toast())));
        // The failed upload must leave the server's avatar null.
        assertTrue(AppDriver.api("android/getUserAllInfo", "userId", seeker.getString("userId")).isNull("avatar"));
    }

    @Test
    public void cameraTilePhotoGoesToTheCrop() throws Exception {
        // The provider lets the camera tile get an output entry. PHOTOS is static, so it is
        // cleared here to drop entries from earlier tests.
        Robolectric.setupContentProvider(AppDriver.Media.class, MediaStore.AUTHORITY);
        AppDriver.Media.PHOTOS.clear();
        Activity main = meTab();
        AppDriver.click(main, R.id.jbf3_modify_msg);
        Activity edit = AppDriver.start(AppDriver.nextStarted());
        AppDriver.click(edit, R.id.jrmi_head);
        Activity picker = AppDriver.start(AppDriver.nextStarted());
        ((GridView) picker.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        // Clicking position 0 of the picker grid, the camera tile, must start an image-capture
        // intent.
        Intent camera = AppDriver.nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI's id is read as a 1-based index into PHOTOS, and an image is written at
        // that path in place of the camera.
        File shot = AppDriver.png(new File(AppDriver.Media.PHOTOS.get((int) ContentUris.parseId(output) - 1)), 48, 0);
        // The camera's OK result carries no data, so the picker has to find the photo through the
        // output it chose itself.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(picker.isFinishing());
        AppDriver.handBack(edit, picker);
        // The crop the editor starts next must point at the file the camera wrote.
        assertEquals(shot.getPath(), AppDriver.nextStarted().getData().getPath());
    }

    @Test
    public void meTabShowsTheServersProfileAndItsRowsWork() throws Exception {
        profileOnServer();
        Activity main = meTab();
        assertEquals("张三", AppDriver.text(main, R.id.jbf3_name));
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1990;
        // With sex "1" and a 1990 birthday from profileOnServer, the line reads 男 and the current
        // year minus 1990.
        assertEquals("男/" + age + "岁/本科/渝北区", AppDriver.text(main, R.id.jbf3_info));

        AppDriver.assertStarts(main, R.id.jbf3_collect_layout, CollectListActivity.class);
        AppDriver.assertStarts(main, R.id.jbf3_deliver_layout, DeliverListActivity.class);
        AppDriver.click(main, R.id.jbf3_phone);
        Activity phone = AppDriver.start(AppDriver.nextStarted());
        assertTrue(phone instanceof PhoneNumberActivity);
        assertEquals(MOBILE, AppDriver.text(phone, R.id.pn_number));
        AppDriver.click(main, R.id.jbf3_about);
        Activity about = AppDriver.start(AppDriver.nextStarted());
        assertTrue(about instanceof AboutActivity);
        // The shadow WebView reports the last URL the about screen asked it to load.
        assertEquals("https://www.recruit.example/about/",
                shadowOf((WebView) about.findViewById(R.id.about_webview)).getLastLoadedUrl());

        AppDriver.click(main, R.id.jbf3_clean);
        assertTrue(AppDriver.waitFor(3500, () -> "清理缓存成功".equals(AppDriver.toast())));

        // Quitting must start the login screen, finish the main screen and clear the logged-in
        // flag.
        AppDriver.assertStarts(main, R.id.jbf3_quit_bt, MainLoginActivity.class);
        assertTrue(main.isFinishing());
        assertFalse(new LoginPrefs(main).isLoggedIn());
    }
}
