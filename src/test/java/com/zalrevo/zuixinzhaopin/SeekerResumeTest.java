/*
 * Robolectric tests of the seeker's résumé screens, reached from the profile editor (wanted job,
 * education and work history), and of the favourites and sent-applications lists on the me tab.
 * Each test starts the server and registers a seeker under MOBILE; fromEditor logs in and walks
 * through the me tab and the editor to the given row. Both list tests use pagedList. There a
 * recruiter account posts jobs and the seeker takes them through a route; the helper then checks
 * the empty state, pages of ten, pull-up loading, pull-down refresh and opening a row's detail.
 * Results are checked on screen and against the server through AppDriver.api.
 */
package com.zalrevo.zuixinzhaopin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrevo.zuixinzhaopin.job.View.JobDetailActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeekerResumeTest {
    /**
     * This number differs from the profile test's seeker.
     */
    static final String MOBILE = "13800000002";
    JSONObject seeker;

    @Before
    public void setUp() {
        AppDriver.server();
        seeker = AppDriver.register(MOBILE, "secret1", "1");
    }

    /** Logs in, and opens the profile editor from the me tab, then the row given. */
    private Activity fromEditor(int row) {
        Activity main = AppDriver.login(MOBILE, "secret1");
        AppDriver.click(main, R.id.m_tab2_bt);
        AppDriver.click(main, R.id.jbf3_modify_msg);
        Activity edit = AppDriver.start(AppDriver.nextStarted());
        AppDriver.click(edit, row);
        // The row's click only records an intent; the screen it names is created here and
        // returned.
        return AppDriver.start(AppDriver.nextStarted());
    }

    @Test
    public void wantedJobIsSavedWithTheServersSalaryAndShownOnTheProfile() throws Exception {
        Activity main = AppDriver.login(MOBILE, "secret1");
        AppDriver.click(main, R.id.m_tab2_bt);
        AppDriver.click(main, R.id.jbf3_modify_msg);
        Activity edit = AppDriver.start(AppDriver.nextStarted());
        AppDriver.click(edit, R.id.jrmi_want_job_layout);
        Activity want = AppDriver.start(AppDriver.nextStarted());

        AppDriver.type(want, R.id.jajw_want_job, "Android开发");
        AppDriver.click(want, R.id.jajw_save);
        // Saving with no salary chosen is refused with a toast asking for one.
        assertEquals("请选择期望薪资", AppDriver.toast());
        AppDriver.click(want, R.id.jajw_hope_layout);
        // The salary list fills asynchronously from the server, so the pick waits until the
        // adapter holds all nine options; 8000-12000元 is the sixth of them.
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.popupList().getAdapter() != null
                && AppDriver.popupList().getAdapter().getCount() == 9));
        AppDriver.pick("8000-12000元");
        AppDriver.click(want, R.id.jajw_area_layout);
        AppDriver.pick("渝北区");
        AppDriver.click(want, R.id.jajw_save);
        // The screen finishes once the server has accepted the save.
        assertTrue(AppDriver.waitFor(3000, want::isFinishing));

        JSONObject saved = AppDriver.api("Resume/GetApplyDetails", "userid", seeker.getString("userId"))
                .getJSONArray("data").getJSONObject(0);
        // The server keeps a salary id, and salaryMoney is that id's label, so this checks that
        // the picked option mapped to the right id.
        assertEquals("Android开发|8000-12000元|渝北区",
                saved.getString("wantJob") + "|" + saved.getString("salaryMoney") + "|" + saved.getString("wantArea"));
        // Once the result is handed back, the editor is expected to show the new job.
        AppDriver.handBack(edit, want);
        assertTrue(AppDriver.waitFor(3000, () -> "Android开发".equals(AppDriver.text(edit, R.id.jrmi_want_job_text))));

        AppDriver.click(edit, R.id.jrmi_want_job_layout);
        Activity again = AppDriver.start(AppDriver.nextStarted());
        // Reopening the screen shows the saved salary label, loaded back from the server.
        assertEquals("8000-12000元", AppDriver.text(again, R.id.jajw_hope_text));
        // Saving without changes finishes at once with RESULT_CANCELED, yet still shows 保存成功.
        AppDriver.click(again, R.id.jajw_save);
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        assertEquals("保存成功", AppDriver.toast());
    }

    @Test
    public void educationIsAddedListedAndDeletedAfterConfirmation() {
        Activity edu = fromEditor(R.id.jrmi_study_history);
        AppDriver.click(edu, R.id.ael_add_education);
        AppDriver.type(edu, R.id.ael_school_edittext, "重庆大学");
        AppDriver.type(edu, R.id.ael_major_edittext, "软件工程");
        AppDriver.click(edu, R.id.ael_save_bt);
        // With school and major typed, the save is refused for the missing degree before any date
        // is checked.
        assertEquals("请选择你的学历", AppDriver.toast());
        AppDriver.click(edu, R.id.ael_degree_layout);
        AppDriver.pick("本科");
        AppDriver.click(edu, R.id.ael_star_time_layout);
        AppDriver.date(2010, 9, 1);
        AppDriver.click(edu, R.id.ael_end_time_layout);
        AppDriver.date(2014, 7, 1);
        AppDriver.click(edu, R.id.ael_save_bt);

        ListView list = edu.findViewById(R.id.ael_listview);
        assertTrue(AppDriver.waitFor(3000, () -> list.getAdapter().getCount() == 1));
        assertEquals(View.VISIBLE, edu.findViewById(R.id.ael_listview_layout).getVisibility());
        View row = list.getAdapter().getView(0, null, list);
        // Dates show as year.month.day with no zero padding, joined by a hyphen: 2010, 9, 1 and
        // 2014, 7, 1 give 2010.9.1-2014.7.1.
        assertEquals("重庆大学|软件工程|本科|2010.9.1-2014.7.1", text(row, R.id.jaeli_schoolName) + "|"
                + text(row, R.id.jaeli_major) + "|" + text(row, R.id.jawli_degree) + "|" + text(row, R.id.jaeli_age));

        row.findViewById(R.id.jaeli_delete).performClick();
        // The delete click only asks for confirmation; the row stays until confirm is pressed.
        assertEquals(1, list.getAdapter().getCount());
        AppDriver.confirm();
        assertTrue(AppDriver.waitFor(3000, () -> list.getAdapter().getCount() == 0));
        // With its last education deleted, the server answers 4020, its code for an empty
        // education list, instead of a list.
        assertEquals("4020", AppDriver.api("android/GetUserEducation", "userId", seeker.optString("userId"))
                .optString("resultCode"));
    }

    @Test
    public void workHistoryIsAddedListedAndDeletedAfterConfirmation() {
        Activity work = fromEditor(R.id.jrmi_work_history);
        AppDriver.click(work, R.id.jawl_add_word_experience);
        AppDriver.type(work, R.id.jawl_company_name, "乙公司");
        AppDriver.type(work, R.id.jawl_job_name, "测试工程师");
        AppDriver.click(work, R.id.jawl_star_time_layout);
        AppDriver.date(2015, 3, 1);
        AppDriver.click(work, R.id.jawl_end_time_layout);
        AppDriver.date(2018, 6, 30);
        AppDriver.click(work, R.id.jawl_save_bt);
        // Every other field is filled in, so the refusal is for the missing work content alone.
        assertEquals("请输入工作内容", AppDriver.toast());
        AppDriver.type(work, R.id.jawl_work_content, "自动化测试");
        AppDriver.click(work, R.id.jawl_save_bt);

        ListView list = work.findViewById(R.id.jawl_listview);
        assertTrue(AppDriver.waitFor(3000, () -> list.getAdapter().getCount() == 1));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("乙公司|测试工程师|2015.3.1-2018.6.30", text(row, R.id.jawli_name) + "|"
                + text(row, R.id.jawli_position) + "|" + text(row, R.id.jawli_age));
        // The row check doesn't cover the content, so it is looked for in the server's reply.
        JSONObject saved = AppDriver.api("android/GetWordExperience", "userId", seeker.optString("userId"));
        assertTrue(saved.toString().contains("自动化测试"));

        row.findViewById(R.id.jawli_delete).performClick();
        AppDriver.confirm();
        assertTrue(AppDriver.waitFor(3000, () -> list.getAdapter().getCount() == 0));
    }

    @Test
    public void favouritesRefreshLoadMoreShowTheEmptyStateAndOpenTheDetail() throws Exception {
        pagedList(R.id.jbf3_collect_layout, R.id.collect_listview, R.id.collect_swipe_ly, R.id.collect_no_data, "Collect/AddCollect");
    }

    @Test
    public void sentApplicationsRefreshLoadMoreShowTheEmptyStateAndOpenTheDetail() throws Exception {
        pagedList(R.id.jbf3_deliver_layout, R.id.deliver_listview, R.id.deliver_swipe_ly, R.id.deliver_no_data,
                "Resume/AddResumeInteraction");
    }

    /** A recruiter publishes posting "职位n" as PostOfficeApi sends it; the seeker collects it or applies to it as the app does. */
    private void postAndTake(JSONObject boss, int n, String route) throws Exception {
        // n numbers the postings, so list order and the detail id can be checked by title.
        AppDriver.take(route, seeker, boss, AppDriver.post(boss, "职位" + n, "工作内容"));
    }

    private static String rowName(ListView list, int position) {
        return text(list.getAdapter().getView(position, null, list), R.id.bfil_job_name);
    }

    /**
     * Runs one paged-list screen opened from the me-tab row meRow. listId, swipeId and noDataId
     * are its list, refresh layout and empty view, and route is the server call that adds an entry
     * to the list.
     */
    private void pagedList(int meRow, int listId, int swipeId, int noDataId, String route) throws Exception {
        // Group "2" registers a recruiter, whose postings the seeker then takes.
        JSONObject boss = AppDriver.register("13900000009", "secret2", "2");
        Activity main = AppDriver.login(MOBILE, "secret1");
        AppDriver.click(main, R.id.m_tab2_bt);
        // Clearing first means the wait below can only match a toast raised by the empty list.
        AppDriver.clearToast();
        AppDriver.click(main, meRow);
        Activity empty = AppDriver.start(AppDriver.nextStarted());
        assertTrue(AppDriver.waitFor(3000, () -> "暂时没有更多数据了".equals(AppDriver.toast())));
        assertEquals(View.VISIBLE, empty.findViewById(noDataId).getVisibility());

        // Eleven entries are one more than a page of ten, so the first load comes up one row
        // short.
        for (int n = 1; n <= 11; n++) postAndTake(boss, n, route);
        AppDriver.click(main, meRow);
        Activity a = AppDriver.start(AppDriver.nextStarted());
        ListView list = a.findViewById(listId);
        assertTrue(AppDriver.waitFor(3000, () -> list.getAdapter().getCount() == 10));
        assertEquals(View.GONE, a.findViewById(noDataId).getVisibility());
        // Newest first: the last posting taken, 职位11, heads the list, and after the pull-up 职位1
        // ends it.
        assertEquals("职位11", rowName(list, 0));
        AppDriver.pullUp(a, swipeId, listId);
        // Pulling up loads the next page, which holds only the eleventh row.
        assertTrue(AppDriver.waitFor(3000, () -> list.getAdapter().getCount() == 11));
        assertEquals("职位1", rowName(list, 10));
        AppDriver.clearToast();
        // A pull-up past the end loads nothing and shows the no-more-data toast.
        AppDriver.pullUp(a, swipeId, listId);
        assertTrue(AppDriver.waitFor(3000, () -> "暂时没有更多数据了".equals(AppDriver.toast())));

        postAndTake(boss, 12, route);
        // The list is scrolled to the top, where a pull-down refresh begins.
        list.setSelection(0);
        AppDriver.waitFor(0, () -> true);
        // What SwipeRefreshLayout calls at the end of a pull-down (its spinner animation only ends when drawn).
        ((SwipeRefreshLayout.OnRefreshListener) a).onRefresh();
        // The refresh reloads the first page, so the new 职位12 comes first and the list is back to
        // ten rows, without 职位1.
        assertTrue(AppDriver.waitFor(3000, () -> "职位12".equals(rowName(list, 0))));
        assertEquals(10, list.getAdapter().getCount());
        AppDriver.tapRow(a, listId, 0);
        Intent detail = AppDriver.nextStarted();
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Twelve postings were made in this test, so the detail is expected with resume id 12.
        assertEquals("12", detail.getStringExtra("resumeid"));
        Activity shown = AppDriver.start(detail);
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.screenText(shown).contains("职位12")));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
