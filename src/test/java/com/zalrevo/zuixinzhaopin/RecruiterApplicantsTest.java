/*
 * Robolectric tests drive the recruiter side of the app from the applications list through search,
 * applicant detail, invitations and the management tab. Each test first seeds seekers, companies
 * and postings through AppDriver helpers or direct server calls. It then launches or logs into
 * BossMainActivity and asserts on list rows, view text and visibility, toasts and started intents.
 * A screen opened by a tap is reached through AppDriver.follow or AppDriver.nextStarted, so every
 * check on a new screen depends on the click just before it having started that screen.
 */
package com.zalrevo.zuixinzhaopin;

import static com.zalrevo.zuixinzhaopin.AppDriver.company;
import static com.zalrevo.zuixinzhaopin.AppDriver.confirm;
import static com.zalrevo.zuixinzhaopin.AppDriver.fragment;
import static com.zalrevo.zuixinzhaopin.AppDriver.handBack;
import static com.zalrevo.zuixinzhaopin.AppDriver.mobile;
import static com.zalrevo.zuixinzhaopin.AppDriver.post;
import static com.zalrevo.zuixinzhaopin.AppDriver.pullUp;
import static com.zalrevo.zuixinzhaopin.AppDriver.row;
import static com.zalrevo.zuixinzhaopin.AppDriver.rows;
import static com.zalrevo.zuixinzhaopin.AppDriver.seeker;
import static com.zalrevo.zuixinzhaopin.AppDriver.take;
import static com.zalrevo.zuixinzhaopin.AppDriver.tapRow;
import static com.zalrevo.zuixinzhaopin.AppDriver.tips;
import static com.zalrevo.zuixinzhaopin.AppDriver.toastShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.zalrevo.zuixinzhaopin.activity.LoginActivity;
import com.zalrevo.zuixinzhaopin.boss.View.BossHomeFragment;
import com.zalrevo.zuixinzhaopin.boss.View.BossMainActivity;
import com.zalrevo.zuixinzhaopin.boss.View.SearchApplyActivity;
import com.zalrevo.zuixinzhaopin.boss.View.SelectResumeActivity;
import com.zalrevo.zuixinzhaopin.job.View.JobMainActivity;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RecruiterApplicantsTest {
    @Before
    public void setUp() {
        AppDriver.server();
        // Every test starts with the first-login flag already set in LoginPrefs and with the toast
        // record cleared, so a toast left over from an earlier test cannot satisfy this test's
        // toastShows checks.
        new LoginPrefs(AppDriver.app()).markFirstLoginDone();
        AppDriver.clearToast();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, whether it passed or failed, so the
        // AppDriver.nothingInCleartext check covers all traffic the test produced.
        AppDriver.nothingInCleartext();
    }

    // ---- shared set-up, as the seeker and recruiter apps do it through the server ----

    /** The seeker uploads an avatar picture, as the seeker app's profile screen does. */
    static void avatar(JSONObject seeker) throws Exception {
        // A multipart form carrying the seeker's userId and token plus a PNG read from the
        // module's drawable-mdpi folder; the relative path only resolves when tests run from the
        // module root.
        RequestBody body = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("userId", seeker.getString("userId")).addFormDataPart("token", seeker.getString("token"))
                .addFormDataPart("file", "file.png", RequestBody.create(MediaType.parse("image/png"),
                        new java.io.File("src/main/res/drawable-mdpi/g0.png")))
                .build();
        // The response body is closed unread, so the upload is not checked here; the detail test
        // checks it later through the 200-pixel-wide head image.
        new OkHttpClient().newCall(new Request.Builder().url("https://api.recruit.example/index.php?r=mobile/android/UpdateUserLogo")
                .post(body).build()).execute().body().close();
    }

    // ---- 1. the applications tab ----

    @Test
    public void applicationsTabListsNewestFirstRefreshesLoadsMoreAndChecksTheCompanyProfile() throws Exception {
        // Eleven seekers are one more than a first page of ten rows, and seeker 11, created last,
        // is expected in row 0.
        for (int i = 1; i <= 11; i++) {
            seeker(mobile(i), "求职者" + i, "职位" + i, true);
        }
        Activity main = AppDriver.launch(BossMainActivity.class);
        assertTrue(AppDriver.waitFor(3000, () -> rows(main, R.id.bf1_listview) == 10));
        String first = row(main, R.id.bf1_listview, 0);
        assertTrue(first, first.contains("求职者11") && first.contains("女/") && first.contains("职位11")
                && first.contains("5000-8000元"));
        assertTrue(first, first.contains("1分钟前"));
        assertFalse(new LoginPrefs(main).isInfoComplete());
        // For a visitor who is not logged in, both tapping a row and pressing search must show the
        // login prompt toast and start LoginActivity with fromactivity set to "BossMainActivity".
        for (Runnable tap : new Runnable[] {() -> tapRow(main, R.id.bf1_listview, 0),
                () -> AppDriver.click(main, R.id.bf1_search_bt)}) {
            tap.run();
            assertTrue(toastShows("请登录"));
            Intent login = AppDriver.nextStarted();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals("BossMainActivity", login.getStringExtra("fromactivity"));
        }

        // Pulling up loads page two, which holds only seeker 1, giving 11 rows. The trailing space
        // in "求职者1 " keeps 求职者10 and 求职者11 from matching row 10.
        pullUp(main, R.id.bf1_swipe_ly, R.id.bf1_listview);
        assertTrue(AppDriver.waitFor(3000, () -> rows(main, R.id.bf1_listview) == 11));
        assertTrue(row(main, R.id.bf1_listview, 10).contains("求职者1 "));
        // A third pull-up finds nothing more: it raises the no-more-data toast and leaves the
        // count at 11.
        pullUp(main, R.id.bf1_swipe_ly, R.id.bf1_listview);
        assertTrue(toastShows("暂时没有更多数据了"));
        assertEquals(11, rows(main, R.id.bf1_listview));

        // A twelfth seeker arrives. Refreshing replaces the list with a new first page, so there
        // are 10 rows again with seeker 12 on top.
        seeker(mobile(12), "求职者12", "职位12", false);
        fragment(main, BossHomeFragment.class).onRefresh();
        assertTrue(AppDriver.waitFor(3000, () -> row(main, R.id.bf1_listview, 0).contains("求职者12")));
        assertEquals(10, rows(main, R.id.bf1_listview));

        // Logging in as a company that has a profile must turn on the info-complete flag that was
        // false for the visitor above.
        company("13800000001", "好公司", "北京", "简介");
        Activity bossMain = AppDriver.login("13800000001", "secret1");
        assertTrue(bossMain instanceof BossMainActivity);
        assertTrue(AppDriver.waitFor(3000, () -> new LoginPrefs(bossMain).isInfoComplete()));
    }

    // ---- 2. search applicants ----

    @Test
    public void searchFindsApplicantsByKeywordFromTheButtonAndTheKeyboardOrShowsNoData() throws Exception {
        // Only 张三's wanted job 安卓开发 contains the keyword 安卓, so the button search must return
        // exactly one row and hide the no-data view.
        seeker(mobile(1), "张三", "安卓开发", true);
        seeker(mobile(2), "李四", "会计", true);
        company("13800000001", "好公司", "北京", "简介");
        Activity main = AppDriver.login("13800000001", "secret1");
        AppDriver.click(main, R.id.bf1_search_bt);
        SearchApplyActivity search = (SearchApplyActivity) AppDriver.follow(1000);

        AppDriver.type(search, R.id.sal_editext, "安卓");
        AppDriver.click(search, R.id.sal_search_bt);
        assertTrue(AppDriver.waitFor(3000, () -> rows(search, R.id.sal_listview) == 1));
        assertTrue(row(search, R.id.sal_listview, 0).contains("张三"));
        assertEquals(View.GONE, search.findViewById(R.id.sal_no_data).getVisibility());
        tapRow(search, R.id.sal_listview, 0);
        Activity detail = AppDriver.follow(1000);
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.text(detail, R.id.adl_realName).equals("张三")));

        // The second search goes through the keyboard's IME_ACTION_SEARCH editor action instead of
        // the button; a keyword that matches no one must empty the list and show the no-data view.
        EditText edit = search.findViewById(R.id.sal_editext);
        edit.setText("没有这个人");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppDriver.waitFor(3000, () -> rows(search, R.id.sal_listview) == 0));
        assertEquals(View.VISIBLE, search.findViewById(R.id.sal_no_data).getVisibility());
    }

    // ---- 3. application detail ----

    @Test
    public void detailShowsTheApplicantsProfileWithMaskedPhoneAndWorkHistoryOrItsTip() throws Exception {
        // 张三 gets an avatar and full data; 李四 is created with the last flag false and then loses
        // his education record.
        avatar(seeker(mobile(1), "张三", "安卓开发", true));
        JSONObject li = seeker(mobile(2), "李四", "会计", false);
        String id = li.getString("userId"), token = li.getString("token"); // 李四 then drops his only education
        // The inner GetUserEducation call runs first; the educationId of its first entry is then
        // passed to DeleteUserEducation.
        AppDriver.api("android/DeleteUserEducation", "userId", id, "token", token, "educationId", AppDriver.api(
                "android/GetUserEducation", "userId", id, "token", token).getJSONArray("data").getJSONObject(0).getString("educationId"));
        company("13800000001", "好公司", "北京", "简介");
        Activity main = AppDriver.login("13800000001", "secret1");
        assertTrue(AppDriver.waitFor(3000, () -> rows(main, R.id.bf1_listview) == 2));

        // The newest applicant comes first, so 李四, created after 张三, is row 0 and 张三 is row 1.
        tapRow(main, R.id.bf1_listview, 1);
        Activity detail = AppDriver.follow(1000);
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.text(detail, R.id.adl_realName).equals("张三")));
        // The expected age is the current calendar year minus 1998, so the check follows the clock
        // rather than a fixed number.
        String age = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1998);
        assertEquals("女/" + age + "岁", AppDriver.text(detail, R.id.adl_sex_age));
        assertEquals("工作年限：1-3年", AppDriver.text(detail, R.id.adl_workingYears));
        assertEquals("学校：北京大学", AppDriver.text(detail, R.id.adl_schoolName));
        assertEquals("学历：本科", AppDriver.text(detail, R.id.adl_degree));
        assertEquals("专业：计算机", AppDriver.text(detail, R.id.adl_major));
        // The phone keeps its first three and last four digits, and the middle four are replaced
        // by asterisks.
        assertEquals("电话：139****0001", AppDriver.text(detail, R.id.adl_mobile));
        assertEquals("期望职位：安卓开发", AppDriver.text(detail, R.id.adl_wantJob));
        assertEquals("期望薪资：5000-8000元", AppDriver.text(detail, R.id.adl_salaryId));
        assertEquals("我是张三", AppDriver.text(detail, R.id.adl_introSelf));
        String work = row(detail, R.id.adl_experience_list, 0);
        assertTrue(work, work.contains("甲公司") && work.contains("2020-8-1-2023-6-1") && work.contains("程序员")
                && work.contains("写代码"));
        assertEquals(View.GONE, detail.findViewById(R.id.adl_experience_tips).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.adl_loading_layout).getVisibility());
        ImageView head = detail.findViewById(R.id.adl_head);
        // The head image loads asynchronously, so the test waits for a bitmap whose width is 200
        // pixels.
        assertTrue(AppDriver.waitFor(3000, () -> head.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 200));

        // 李四 has no education left, so the school line is empty, the work list has no rows and the
        // experience tip is shown in its place.
        tapRow(main, R.id.bf1_listview, 0);
        Activity other = AppDriver.follow(1000);
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.text(other, R.id.adl_realName).equals("李四")));
        assertEquals("", AppDriver.text(other, R.id.adl_schoolName));
        assertEquals(0, rows(other, R.id.adl_experience_list));
        assertEquals(View.VISIBLE, other.findViewById(R.id.adl_experience_tips).getVisibility());
    }

    // ---- 4. invite the applicant to one of my postings ----

    @Test
    public void invitingPicksOneOfMyPostingsOnceThenSaysAlreadySentAndTheSeekerSeesIt() throws Exception {
        seeker(mobile(1), "张三", "安卓开发", true);
        // Two postings give the picker two rows; the later 测试工程师 appears at row 0, so 安卓工程师 is row
        // 1.
        JSONObject boss = company("13800000001", "好公司", "北京", "简介");
        post(boss, "安卓工程师", "内容");
        post(boss, "测试工程师", "内容");
        Activity main = AppDriver.login("13800000001", "secret1");
        assertTrue(AppDriver.waitFor(3000, () -> rows(main, R.id.bf1_listview) == 1));
        tapRow(main, R.id.bf1_listview, 0);
        Activity detail = AppDriver.follow(1000);
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.text(detail, R.id.adl_realName).equals("张三")));

        // The same invitation is sent twice: the first attempt must report success, and the second
        // must report that an invitation was already sent.
        for (String expected : new String[] {"邀请成功", "已经发送邀请"}) {
            AppDriver.click(detail, R.id.adl_send_invitation);
            // Only the for-result record's intent is used. The plain start queued by the same
            // click is consumed by nextStarted and discarded.
            ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
            AppDriver.nextStarted();
            assertEquals(SelectResumeActivity.class.getName(), asked.intent.getComponent().getClassName());
            Activity picker = AppDriver.start(asked.intent);
            assertTrue(AppDriver.waitFor(3000, () -> rows(picker, R.id.publish_listview) == 2));
            assertTrue(row(picker, R.id.publish_listview, 1).contains("安卓工程师"));
            tapRow(picker, R.id.publish_listview, 1);
            // Tapping a posting finishes the picker by itself; handBack then delivers the picker's
            // result to the detail screen.
            assertTrue(picker.isFinishing());
            handBack(detail, picker);
            assertTrue(toastShows(expected));
        }

        // The seeker sees exactly one invitation row even though two sends were attempted, because
        // the second was refused.
        Activity seekerMain = AppDriver.login(mobile(1), "secret1");
        assertTrue(seekerMain instanceof JobMainActivity);
        AppDriver.click(seekerMain, R.id.m_tab1_bt);
        assertTrue(AppDriver.waitFor(3000, () -> rows(seekerMain, R.id.jf2_tab1_listview) == 1));
        assertTrue(row(seekerMain, R.id.jf2_tab1_listview, 0).contains("安卓工程师"));
    }

    // ---- 5. contact and mark processed, on a detail opened from the management tab ----

    @Test
    public void detailFromTheManagementTabDialsTheApplicantAndIsMarkedProcessed() throws Exception {
        JSONObject seeker = seeker(mobile(1), "张三", "安卓开发", true);
        JSONObject boss = company("13800000001", "好公司", "北京", "简介");
        // The resume interaction links this seeker, this company and a fresh posting, which is
        // what puts a row on the management tab.
        take("Resume/AddResumeInteraction", seeker, boss, post(boss, "安卓工程师", "内容"));
        Activity main = AppDriver.login("13800000001", "secret1");
        AppDriver.click(main, R.id.b_tab1_bt);
        assertTrue(AppDriver.waitFor(3000, () -> rows(main, R.id.bf2_tab1_listview) == 1));
        tapRow(main, R.id.bf2_tab1_listview, 0);
        Activity detail = AppDriver.follow(1000);
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.text(detail, R.id.adl_realName).equals("张三")));
        // A detail opened from the management tab hides the invite button.
        assertEquals(View.GONE, detail.findViewById(R.id.adl_send_invitation).getVisibility());

        // Contact first shows a dialog holding the unmasked number. Only confirming it starts an
        // ACTION_DIAL intent with a tel: URI.
        AppDriver.click(detail, R.id.adl_contact);
        assertEquals(mobile(1), tips());
        confirm();
        Intent dial = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + mobile(1), dial.getDataString());

        // Marking the applicant processed relabels the button and makes it unclickable, so it
        // cannot be triggered twice.
        AppDriver.click(detail, R.id.adl_develop);
        assertEquals("已处理", AppDriver.text(detail, R.id.adl_develop));
        assertFalse(detail.findViewById(R.id.adl_develop).isClickable());
    }
}
