package com.zalrevo.zuixinzhaopin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.activity.LoginActivity;
import com.zalrevo.zuixinzhaopin.activity.MainLoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** Drives the app as a user would under Robolectric, against the stub server on this machine. */
public class AppDriver {
    private static StubServer server;

    /**
     * Starts the stub server once per Robolectric sandbox (a test class with another configuration gets a sandbox, and so a
     * server, of its own); every later call empties its store and points the JVM's proxy settings back at it.
     */
    public static StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        } else {
            server.reset();
            server.proxyHere();
        }
        return server;
    }

    /** Checks that nothing the app sent since the store was last emptied went over plain HTTP. */
    public static void nothingInCleartext() {
        assertEquals("[]", server.cleartext.toString());
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher activity that the manifest names, as a device would start it. */
    public static Activity launchApp() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return cls.cast(start(new Intent(app(), cls)));
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the next activity the app asked for, after letting up to the given time pass on the main looper. */
    public static Activity follow(long maxMillis) {
        Intent[] next = new Intent[1];
        waitFor(maxMillis, () -> (next[0] = nextStarted()) != null);
        if (next[0] == null) {
            throw new AssertionError("no activity was started");
        }
        return start(next[0]);
    }

    /** Lets time pass on the main looper in small steps (HTTP replies arrive from other threads) until cond holds. */
    public static boolean waitFor(long maxMillis, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 5000;
        long simulated = 0;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return true;
            }
            if (simulated >= maxMillis && System.currentTimeMillis() > end) {
                return false;
            }
            if (simulated < maxMillis) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                simulated += 50;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Posts a form to the stub server as the app does (route such as "android/login"), and returns its JSON reply. */
    public static JSONObject api(String route, String... keysAndValues) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        Request request = new Request.Builder().url("https://api.recruit.example/index.php?r=mobile/" + route)
                .post(form.build()).build();
        try {
            return new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
        } catch (IOException | JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a user of group "1" (seeker) or "2" (recruiter) as the app does; returns its login reply (token, userId). */
    public static JSONObject register(String mobile, String password, String group) {
        api("android/GetVerificationCode", "mobile", mobile, "type", "1");
        api("android/Register", "group", group, "mobile", mobile, "password", password,
                "verificationCode", server.smsCode(mobile), "regType", "1");
        return api("android/login", "mobile", mobile, "password", password);
    }

    /** Logs in through the app's login screen, and returns the main screen the app opens. */
    public static Activity login(String mobile, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.lg_edit_phone, mobile);
        type(login, R.id.lg_edit_password1, password);
        click(login, R.id.lg_login_bt);
        return follow(3000);
    }

    /** The texts a person sees on the screen, in order. */
    public static String screenText(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return String.join(" | ", out);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    // ---- messages, popups and dialogs the app shows ----

    /** The text of this test's latest toast (MessageToast is one shared custom view), or "". */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : MessageToast.messageView.getText().toString();
    }

    /** Forgets the last message shown, so a wait sees only the next one. */
    public static void clearToast() {
        if (MessageToast.messageView != null) MessageToast.messageView.setText("");
    }

    /** Waits for this message and then forgets it; true if it showed. */
    public static boolean toastShows(String text) {
        boolean shown = waitFor(3000, () -> toast().equals(text));
        clearToast();
        return shown;
    }

    /** The content of the popup window the app showed last. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The list of the list popup the app shows. */
    public static ListView popupList() {
        return popup().findViewById(R.id.listview_pop);
    }

    /** Picks the row with this text in the list popup the app shows. */
    public static void pick(String item) {
        ListView list = popupList();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    /** Sets the date in the date popup the app shows and confirms it. */
    public static void date(int year, int month, int day) {
        ((DatePicker) popup().findViewById(R.id.stime_datePickerEnd)).updateDate(year, month - 1, day);
        popup().findViewById(R.id.stime_ok_bt).performClick();
    }

    /** Types the text into the text popup the app shows and saves it. */
    public static void typeInPopup(String text) {
        ((TextView) popup().findViewById(R.id.edit_pop_info_edit)).setText(text);
        popup().findViewById(R.id.edit_pop_save).performClick();
    }

    /** The text of the TipsDialog on screen, or "". */
    public static String tips() {
        Dialog d = ShadowDialog.getLatestDialog();
        View text = d == null || !d.isShowing() ? null : d.findViewById(R.id.tishiwenzi);
        return text == null ? "" : ((TextView) text).getText().toString();
    }

    /** Presses 确定 on the TipsDialog the app shows. */
    public static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tips_ok).performClick();
    }

    /** Waits for the TipsDialog with this text, presses 确定 and returns the screen it opens. */
    public static Activity confirmTips(String text) {
        waitFor(3000, () -> text.equals(tips()));
        assertEquals(text, tips());
        confirm();
        return follow(100);
    }

    // ---- screens and lists ----

    /** Lets the view show (up to 3 s) and checks that it does. */
    public static void waitVisible(Activity a, int id) {
        waitFor(3000, () -> a.findViewById(id).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
    }

    /** Clicks the view and checks that the app asked to start cls; returns that request. */
    public static Intent assertStarts(Activity a, int id, Class<?> cls) {
        click(a, id);
        Intent next = nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Avatars for three list rows: a picture, none and "". */
    public static String[] avatars() throws IOException {
        return new String[] {"file://" + png(new File(app().getCacheDir(), "head.png"), 40, 0xff0000), null, ""};
    }

    private static int headRes(ImageView head) {
        return shadowOf(head.getDrawable()).getCreatedFromResId();
    }

    /** Rows as from avatars(): bound into the same recycled view, rows 1 and 2 show the default head, not row 0's picture. */
    public static void recycledRowDropsTheAvatar(BaseAdapter adapter, ListView parent, int headId) {
        View view = adapter.getView(0, null, parent);
        ImageView head = view.findViewById(headId);
        assertTrue(waitFor(3000, () -> head.getDrawable() != null && headRes(head) != R.mipmap.ic_launcher));
        for (int i = 1; i <= 2; i++) {
            assertEquals(view, adapter.getView(i, view, parent));
            assertEquals(R.mipmap.ic_launcher, headRes(head));
        }
    }

    /** Hands the result of a screen (a picker, the camera) back to the screen that started it. */
    public static void handBack(Activity to, Activity from) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The class names of the main screen's visible tab fragments, as "[A, B]". */
    public static String shownFragments(Activity main) {
        List<String> shown = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) shown.add(f.getClass().getSimpleName());
        }
        return shown.toString();
    }

    /** The main screen's tab fragment of this class. */
    public static <T extends Fragment> T fragment(Activity main, Class<T> cls) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The number of rows in the list (0 while it has no adapter). */
    public static int rows(Activity a, int listId) {
        ListView list = a.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** The texts of one list row, as its adapter draws it, each followed by " | ". */
    public static String row(Activity a, int listId, int position) {
        ListView list = a.findViewById(listId);
        return textOf(list.getAdapter().getView(position, null, list));
    }

    private static String textOf(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.append(textOf(g.getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Taps a list row (by adapter position) as a user would. */
    public static void tapRow(Activity a, int listId, int position) {
        ListView list = a.findViewById(listId);
        list.getAdapter().getView(position, null, list).performClick();
    }

    /** Scrolls the list to its last row; true once that row is on screen. */
    public static boolean scrollEnd(ListView list) {
        list.setSelection(list.getAdapter().getCount() - 1);
        return waitFor(100, () -> list.getLastVisiblePosition() == list.getAdapter().getCount() - 1);
    }

    /** The user scrolls to the last row and pulls the list further up: the layout's load-more. */
    public static void pullUp(Activity a, int swipeId, int listId) {
        scrollEnd(a.findViewById(listId));
        View swipe = a.findViewById(swipeId);
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 100, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 100, 0));
    }

    // ---- the start screens ----

    /** launchApp → splash → the login-choice screen (the guide was seen). */
    public static MainLoginActivity loginChoice() {
        launchApp();
        return (MainLoginActivity) follow(3000);
    }

    /** Login choice → register or browse → a role; returns the screen the role opens. */
    public static Activity chooseRole(int choiceButton, int roleButton) {
        click(loginChoice(), choiceButton);
        click(follow(100), roleButton);
        return follow(100);
    }

    /** Login choice → the login screen. */
    public static LoginActivity loginScreen() {
        click(loginChoice(), R.id.ml_logo_bt);
        return (LoginActivity) follow(100);
    }

    // ---- data the other side of the app would have sent (password "secret1") ----

    /** The i-th test phone number, 139000000ii. */
    public static String mobile(int i) {
        return String.format("139000000%02d", i);
    }

    /** A recruiter whose company profile is saved as ModifyInfoActivity sends it; returns its login reply. */
    public static JSONObject company(String mobile, String name, String address, String intro) throws JSONException {
        JSONObject login = register(mobile, "secret1", "2");
        api("android/updateUserInfo", "userId", login.getString("userId"), "token", login.getString("token"),
                "companyName", name, "address", address, "intro", intro);
        return login;
    }

    /** Publishes a posting as PublishJobAtivity sends it (3000-5000元, 广州天河, 王经理); returns its resumeId. */
    public static String post(JSONObject boss, String title, String content) throws JSONException {
        api("android/PostOffice", "userId", boss.getString("userId"), "token", boss.getString("token"),
                "resumeName", title, "_industryId", "1", "_salaryId", "4", "resumeContent", content,
                "address", "广州天河", "contactName", "王经理", "contactPhone", "13912345678");
        return api("android/GetResumeList", "resumeid", "0", "number", "1", "userid", boss.getString("userId"))
                .getJSONArray("data").getJSONObject(0).getString("resumeId");
    }

    /** A seeker (女, born 1998-5-1) with a saved profile and résumé (see resume); returns its login reply. */
    public static JSONObject seeker(String mobile, String name, String wantJob, boolean work) throws JSONException {
        JSONObject login = register(mobile, "secret1", "1");
        profile(login, name, "2", "1998-5-1");
        resume(login, wantJob, work);
        return login;
    }

    /** Saves the seeker's profile as the profile editor sends it (本科, 1-3年, 渝北区, "我是" + name). */
    public static void profile(JSONObject seeker, String name, String sex, String birthday) throws JSONException {
        api("android/updateUserInfo", "userId", seeker.getString("userId"), "token", seeker.getString("token"),
                "realName", name, "sex", sex, "birthday", birthday, "introSelf", "我是" + name, "highestEducation", "本科",
                "workingYears", "1-3年", "address", "渝北区");
    }

    /** Saves an education (北京大学), a work history if asked (甲公司) and a wanted job (5000-8000元) as the app does. */
    public static void resume(JSONObject seeker, String wantJob, boolean work) throws JSONException {
        String id = seeker.getString("userId"), token = seeker.getString("token");
        api("android/AddEducation", "userId", id, "token", token, "startTime", "2016-9-1",
                "endTime", "2020-7-1", "schoolName", "北京大学", "degree", "本科", "major", "计算机");
        if (work) {
            api("android/AddWordExperience", "userId", id, "token", token, "startTime", "2020-8-1",
                    "endTime", "2023-6-1", "company", "甲公司", "position", "程序员", "description", "写代码");
        }
        api("android/PublishJob", "userId", id, "token", token, "wantJob", wantJob, "_industryId", "1",
                "_salaryId", "5", "wantArea", "北京");
    }

    /** The seeker takes a posting as the job detail does: route "Collect/AddCollect" or "Resume/AddResumeInteraction". */
    public static void take(String route, JSONObject seeker, JSONObject boss, String resumeId) throws JSONException {
        api(route, "userid", seeker.getString("userId"), "token", seeker.getString("token"),
                "companyid", boss.getString("userId"), "resumeid", resumeId, "type", "2");
    }

    // ---- what the device gives: pictures, the media store, the crop app ----

    /** Writes a real one-colour PNG of size × size pixels, as a camera or the crop app would. */
    public static File png(File file, int size, int rgb) throws IOException {
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < size; x++) for (int y = 0; y < size; y++) image.setRGB(x, y, rgb);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The device's gallery holds this one photo. */
    public static File gallery(File photo) {
        Media.PHOTOS.clear();
        Media.PHOTOS.add(photo.getPath());
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        return photo;
    }

    /** Picks the gallery photo in the picker the view opens, and plays the crop app (writes the crop, hands back OK). */
    public static Intent pickAndCrop(Activity a, int id, int size, int rgb) throws IOException {
        click(a, id);
        Activity picker = start(nextStarted());
        GridView grid = picker.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());
        assertFalse(picker.findViewById(R.id.btn_ok).isEnabled());
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.iv).performClick();
        assertTrue(picker.findViewById(R.id.btn_ok).isEnabled());
        click(picker, R.id.btn_ok);
        handBack(a, picker);
        Intent crop = nextStarted();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        png(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), size, rgb);
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
        return crop;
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
}
