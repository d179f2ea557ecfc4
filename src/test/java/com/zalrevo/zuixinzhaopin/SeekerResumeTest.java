package com.zalrevo.zuixinzhaopin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.job.View.JobDetailActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SeekerResumeTest {
    static final String MOBILE = "13800000002";
    JSONObject seeker;

    @Before
    public void setUp() {
        AppDriver.server();
        seeker = AppDriver.register(MOBILE, "secret1", "1");
    }

    private String toast() {
        return MessageToast.messageView == null ? null : MessageToast.messageView.getText().toString();
    }

    /** Forgets the last message shown, so a wait sees only the next one. */
    private void clearToast() {
        if (MessageToast.messageView != null) MessageToast.messageView.setText("");
    }

    private View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private ListView popupList() {
        return popup().findViewById(R.id.listview_pop);
    }

    /** Picks the row with this text in the list popup the app shows. */
    private void pick(String item) {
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
    private void date(int year, int month, int day) {
        ((DatePicker) popup().findViewById(R.id.stime_datePickerEnd)).updateDate(year, month - 1, day);
        popup().findViewById(R.id.stime_ok_bt).performClick();
    }

    /** Logs in, and opens the profile editor from the me tab, then the row given. */
    private Activity fromEditor(int row) {
        Activity main = AppDriver.login(MOBILE, "secret1");
        AppDriver.click(main, R.id.m_tab2_bt);
        AppDriver.click(main, R.id.jbf3_modify_msg);
        Activity edit = AppDriver.start(AppDriver.nextStarted());
        AppDriver.click(edit, row);
        return AppDriver.start(AppDriver.nextStarted());
    }

    /** Confirms the TipsDialog the app shows. */
    private void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tips_ok).performClick();
    }

    @Test
    public void wantedJobIsSavedWithTheServersSalaryAndShownOnTheProfile() throws Exception {
        Activity main = AppDriver.login(MOBILE, "secret1");
        AppDriver.click(main, R.id.m_tab2_bt);
        AppDriver.click(main, R.id.jbf3_modify_msg);
        Activity edit = AppDriver.start(AppDriver.nextStarted());
        AppDriver.click(edit, R.id.jrmi_want_job_layout);
        Intent wantIntent = AppDriver.nextStarted();
        Activity want = AppDriver.start(wantIntent);

        AppDriver.type(want, R.id.jajw_want_job, "Android开发");
        AppDriver.click(want, R.id.jajw_save);
        assertEquals("请选择期望薪资", toast());
        AppDriver.click(want, R.id.jajw_hope_layout);
        assertTrue(AppDriver.waitFor(3000, () -> popupList().getAdapter() != null && popupList().getAdapter().getCount() == 9));
        pick("8000-12000元");
        AppDriver.click(want, R.id.jajw_area_layout);
        pick("渝北区");
        AppDriver.click(want, R.id.jajw_save);
        assertTrue(AppDriver.waitFor(3000, want::isFinishing));

        JSONObject saved = AppDriver.api("Resume/GetApplyDetails", "userid", seeker.getString("userId"))
                .getJSONArray("data").getJSONObject(0);
        assertEquals("Android开发|8000-12000元|渝北区",
                saved.getString("wantJob") + "|" + saved.getString("salaryMoney") + "|" + saved.getString("wantArea"));
        shadowOf(edit).receiveResult(wantIntent, shadowOf(want).getResultCode(), shadowOf(want).getResultIntent());
        assertTrue(AppDriver.waitFor(3000, () -> "Android开发".equals(AppDriver.text(edit, R.id.jrmi_want_job_text))));

        AppDriver.click(edit, R.id.jrmi_want_job_layout);
        Activity again = AppDriver.start(AppDriver.nextStarted());
        assertEquals("8000-12000元", AppDriver.text(again, R.id.jajw_hope_text));
        AppDriver.click(again, R.id.jajw_save);
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        assertEquals("保存成功", toast());
    }

    @Test
    public void educationIsAddedListedAndDeletedAfterConfirmation() {
        Activity edu = fromEditor(R.id.jrmi_study_history);
        AppDriver.click(edu, R.id.ael_add_education);
        AppDriver.type(edu, R.id.ael_school_edittext, "重庆大学");
        AppDriver.type(edu, R.id.ael_major_edittext, "软件工程");
        AppDriver.click(edu, R.id.ael_save_bt);
        assertEquals("请选择你的学历", toast());
        AppDriver.click(edu, R.id.ael_degree_layout);
        pick("本科");
        AppDriver.click(edu, R.id.ael_star_time_layout);
        date(2010, 9, 1);
        AppDriver.click(edu, R.id.ael_end_time_layout);
        date(2014, 7, 1);
        AppDriver.click(edu, R.id.ael_save_bt);

        ListView list = edu.findViewById(R.id.ael_listview);
        assertTrue(AppDriver.waitFor(3000, () -> list.getAdapter().getCount() == 1));
        assertEquals(View.VISIBLE, edu.findViewById(R.id.ael_listview_layout).getVisibility());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("重庆大学|软件工程|本科|2010.9.1-2014.7.1", text(row, R.id.jaeli_schoolName) + "|"
                + text(row, R.id.jaeli_major) + "|" + text(row, R.id.jawli_degree) + "|" + text(row, R.id.jaeli_age));

        row.findViewById(R.id.jaeli_delete).performClick();
        assertEquals(1, list.getAdapter().getCount());
        confirm();
        assertTrue(AppDriver.waitFor(3000, () -> list.getAdapter().getCount() == 0));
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
        date(2015, 3, 1);
        AppDriver.click(work, R.id.jawl_end_time_layout);
        date(2018, 6, 30);
        AppDriver.click(work, R.id.jawl_save_bt);
        assertEquals("请输入工作内容", toast());
        AppDriver.type(work, R.id.jawl_work_content, "自动化测试");
        AppDriver.click(work, R.id.jawl_save_bt);

        ListView list = work.findViewById(R.id.jawl_listview);
        assertTrue(AppDriver.waitFor(3000, () -> list.getAdapter().getCount() == 1));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("乙公司|测试工程师|2015.3.1-2018.6.30", text(row, R.id.jawli_name) + "|"
                + text(row, R.id.jawli_position) + "|" + text(row, R.id.jawli_age));
        JSONObject saved = AppDriver.api("android/GetWordExperience", "userId", seeker.optString("userId"));
        assertTrue(saved.toString().contains("自动化测试"));

        row.findViewById(R.id.jawli_delete).performClick();
        confirm();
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
        AppDriver.api("android/PostOffice", "userId", boss.getString("userId"), "token", boss.getString("token"),
                "resumeName", "职位" + n, "_industryId", "1", "_salaryId", "3", "resumeContent", "工作内容",
                "address", "渝中区", "contactName", "王经理", "contactPhone", "13900000000");
        AppDriver.api(route, "userid", seeker.getString("userId"), "token", seeker.getString("token"),
                "companyid", boss.getString("userId"), "resumeid", String.valueOf(n), "type", "2");
    }

    /** Pulls the list up at its last row, as a finger does. */
    private void pullUp(Activity a, int swipeId, ListView list) {
        list.setSelection(list.getAdapter().getCount() - 1);
        AppDriver.waitFor(0, () -> true);
        View swipe = a.findViewById(swipeId);
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    private static String rowName(ListView list, int position) {
        return text(list.getAdapter().getView(position, null, list), R.id.bfil_job_name);
    }

    private void pagedList(int meRow, int listId, int swipeId, int noDataId, String route) throws Exception {
        JSONObject boss = AppDriver.register("13900000009", "secret2", "2");
        Activity main = AppDriver.login(MOBILE, "secret1");
        AppDriver.click(main, R.id.m_tab2_bt);
        clearToast();
        AppDriver.click(main, meRow);
        Activity empty = AppDriver.start(AppDriver.nextStarted());
        assertTrue(AppDriver.waitFor(3000, () -> "暂时没有更多数据了".equals(toast())));
        assertEquals(View.VISIBLE, empty.findViewById(noDataId).getVisibility());

        for (int n = 1; n <= 11; n++) postAndTake(boss, n, route);
        AppDriver.click(main, meRow);
        Activity a = AppDriver.start(AppDriver.nextStarted());
        ListView list = a.findViewById(listId);
        assertTrue(AppDriver.waitFor(3000, () -> list.getAdapter().getCount() == 10));
        assertEquals(View.GONE, a.findViewById(noDataId).getVisibility());
        assertEquals("职位11", rowName(list, 0));
        pullUp(a, swipeId, list);
        assertTrue(AppDriver.waitFor(3000, () -> list.getAdapter().getCount() == 11));
        assertEquals("职位1", rowName(list, 10));
        clearToast();
        pullUp(a, swipeId, list);
        assertTrue(AppDriver.waitFor(3000, () -> "暂时没有更多数据了".equals(toast())));

        postAndTake(boss, 12, route);
        list.setSelection(0);
        AppDriver.waitFor(0, () -> true);
        // What SwipeRefreshLayout calls at the end of a pull-down (its spinner animation only ends when drawn).
        ((SwipeRefreshLayout.OnRefreshListener) a).onRefresh();
        assertTrue(AppDriver.waitFor(3000, () -> "职位12".equals(rowName(list, 0))));
        assertEquals(10, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).performClick();
        Intent detail = AppDriver.nextStarted();
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12", detail.getStringExtra("resumeid"));
        Activity shown = AppDriver.start(detail);
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.screenText(shown).contains("职位12")));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
