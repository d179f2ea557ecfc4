/*
 * Checks how a recruiter publishes postings and pages through them. Publishing is blocked until
 * the company profile is filled in. The form then asks for each missing field in turn and sends
 * the chosen salary and address. An expired token makes the server reject the form. Both tests log
 * in with the BOSS mobile, and each test's items are read directly from the PublishJobListActivity
 * adapter's public items list.
 */
package com.zalrevo.zuixinzhaopin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.zalrevo.zuixinzhaopin.boss.View.BossMainActivity;
import com.zalrevo.zuixinzhaopin.boss.View.ModifyInfoActivity;
import com.zalrevo.zuixinzhaopin.boss.View.PublishJobAtivity;
import com.zalrevo.zuixinzhaopin.boss.View.PublishJobListActivity;
import com.zalrevo.zuixinzhaopin.job.View.JobDetailActivity;
import com.zalrevo.zuixinzhaopin.job.View.JobMainActivity;
import com.zalrevo.zuixinzhaopin.job.View.SearchJobActivity;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecruiterPostingsTest {
    /**
     * Mobile shared by both tests for the recruiter account.
     */
    static final String BOSS = "13900000003";

    @Before
    public void setUp() {
        AppDriver.server();
    }

    /**
     * Presses the publish button of the posting form, which either shows a validation toast or
     * sends the form.
     */
    private static void publish(Activity a) {
        AppDriver.click(a, R.id.p_job_publish);
    }

    /** Picks a row of the list popup the app has just opened, once its rows are there; returns its text. */
    private static String pick(int position) {
        ListView list = AppDriver.popupList();
        // The popup's adapter may be unset or still short right after it opens. Waiting until it
        // holds more than position rows keeps getItem from failing.
        assertTrue(AppDriver.waitFor(3000, () -> list.getAdapter() != null && list.getAdapter().getCount() > position));
        String text = list.getAdapter().getItem(position).toString();
        // The clicked view is null and the id equals the position, which is enough for listeners
        // that read only the position.
        list.performItemClick(null, position, position);
        return text;
    }

    @Test
    public void publishingNeedsACompleteProfileAndSendsTheChosenValues() throws Exception {
        // The account registered with role "2" logs in to BossMainActivity, but its company
        // profile is still empty.
        JSONObject login = AppDriver.register(BOSS, "secret1", "2");
        BossMainActivity boss = (BossMainActivity) AppDriver.login(BOSS, "secret1");
        // The recruiter's empty home list shows the end toast at login, and it is consumed here
        // before the next toast is checked.
        assertTrue(AppDriver.toastShows("暂时没有更多数据了"));
        AppDriver.assertStarts(boss, R.id.bf1_edit_bt, ModifyInfoActivity.class);
        assertEquals("请先完善公司资料", AppDriver.toast());

        AppDriver.api("android/updateUserInfo", "userId", login.getString("userId"), "token", login.getString("token"),
                "companyName", "山城物流", "address", "重庆渝中", "intro", "做物流");
        BossMainActivity again = (BossMainActivity) AppDriver.login(BOSS, "secret1");
        assertTrue(AppDriver.toastShows("暂时没有更多数据了"));
        assertTrue(AppDriver.waitFor(3000, () -> new LoginPrefs(again).isInfoComplete()));
        AppDriver.click(again, R.id.bf1_edit_bt);
        PublishJobAtivity form = (PublishJobAtivity) AppDriver.start(AppDriver.nextStarted());

        // Each press with a field missing shows that field's toast, in the form's order: name,
        // then salary, then description. The address, contact and phone are filled in between
        // without their own checks.
        publish(form);
        assertEquals("请输入职位名称", AppDriver.toast());
        AppDriver.type(form, R.id.p_job_name, "仓库管理员");
        publish(form);
        assertEquals("请选择薪资水平", AppDriver.toast());
        AppDriver.click(form, R.id.p_job_salary_layout);
        // The salary's text is kept so the saved posting can be compared with what the popup
        // offered.
        String salary = pick(4);
        assertEquals(salary, AppDriver.text(form, R.id.p_job_salary_text));
        AppDriver.click(form, R.id.p_job_address_layout);
        String address = pick(2);
        assertEquals(address, AppDriver.text(form, R.id.p_job_address_text));
        AppDriver.type(form, R.id.p_job_contacts_edit, "李经理");
        AppDriver.type(form, R.id.p_job_phone_edit, "13100000000");
        publish(form);
        assertEquals("请输入职位描述", AppDriver.toast());
        AppDriver.click(form, R.id.p_job_place_layout);
        AppDriver.typeInPopup("管理仓库进出货");

        // With a token the server does not accept, sending fails with the publish error toast and
        // the form stays open. Putting the real token back lets the same form send.
        new LoginPrefs(form).setToken("expired");
        publish(form);
        assertTrue(AppDriver.waitFor(3000, () -> "发布招聘职位出错".equals(AppDriver.toast())));
        new LoginPrefs(form).setToken(login.getString("token"));
        publish(form);
        assertTrue(AppDriver.waitFor(3000, form::isFinishing));
        assertEquals("发布招聘职位成功", AppDriver.toast());

        AppDriver.click(again, R.id.b_tab2_bt);
        AppDriver.click(again, R.id.bf3_release_notes);
        PublishJobListActivity mine = (PublishJobListActivity) AppDriver.start(AppDriver.nextStarted());
        assertTrue(AppDriver.waitFor(3000, () -> mine.adapter.items.size() == 1));
        assertEquals("仓库管理员", mine.adapter.items.get(0).getResumeName());
        assertEquals(salary, mine.adapter.items.get(0).getSalaryMoney());
        assertEquals(address, mine.adapter.items.get(0).getAddress());

        // The new posting also shows for seekers, in the job list and in a keyword search.
        JobMainActivity seeker = AppDriver.launch(JobMainActivity.class);
        ListView jobs = seeker.findViewById(R.id.jb1_listview);
        assertTrue(AppDriver.waitFor(3000, () -> jobs.getAdapter().getCount() == 1));
        SearchJobActivity search = AppDriver.launch(SearchJobActivity.class);
        AppDriver.type(search, R.id.search_job_edit, "仓库");
        AppDriver.click(search, R.id.search_job_bt);
        ListView found = search.findViewById(R.id.search_job_listview);
        assertTrue(AppDriver.waitFor(3000, () -> found.getAdapter().getCount() == 1));
    }

    @Test
    public void myPostingsRefreshLoadMoreAndOpenTheDetailWithComments() throws Exception {
        JSONObject boss = AppDriver.company(BOSS, "山城物流", "重庆渝中", "简介");
        // Eleven postings give a full first page plus one row for a load-more.
        for (int i = 1; i <= 11; i++) AppDriver.post(boss, "职位" + i, "内容");
        JSONObject seeker = AppDriver.register("13900000004", "secret1", "1");
        // Asks for one row from the start of the posting list, which is the newest posting (职位11),
        // and the comment is attached to it.
        JSONObject rows = AppDriver.api("android/GetResumeList", "resumeid", "0", "number", "1");
        String newest = rows.getJSONArray("data").getJSONObject(0).getString("resumeId");
        AppDriver.api("android/Discuss", "userId", seeker.getString("userId"), "token", seeker.getString("token"),
                "_resumeId", newest, "parentId", "0", "companyid", boss.getString("userId"), "content", "待遇怎么样");

        BossMainActivity main = (BossMainActivity) AppDriver.login(BOSS, "secret1");
        AppDriver.click(main, R.id.b_tab2_bt);
        AppDriver.click(main, R.id.bf3_release_notes);
        PublishJobListActivity list = (PublishJobListActivity) AppDriver.start(AppDriver.nextStarted());
        assertTrue(AppDriver.waitFor(3000, () -> list.adapter.items.size() == 10));
        assertEquals("职位11", list.adapter.items.get(0).getResumeName());

        // Calls the refresh layout's load listener directly rather than simulating a pull gesture.
        list.refreshLayout.listener.onLoad();
        assertTrue(AppDriver.waitFor(3000, () -> list.adapter.items.size() == 11));
        assertEquals("职位1", list.adapter.items.get(10).getResumeName());
        list.refreshLayout.listener.onLoad();
        assertTrue(AppDriver.waitFor(3000, () -> "暂时没有更多数据了".equals(AppDriver.toast())));
        // The failed load-more keeps the eleven rows already loaded.
        assertEquals(11, list.adapter.items.size());

        AppDriver.post(boss, "职位12", "内容");
        list.onRefresh();
        assertTrue(AppDriver.waitFor(3000, () -> list.adapter.items.size() == 10));
        assertEquals("职位12", list.adapter.items.get(0).getResumeName());

        // After the refresh, row 0 is 职位12 and row 1 is 职位11, the posting that has the comment, so
        // its id travels as the resumeid extra.
        AppDriver.tapRow(list, R.id.publish_listview, 1);
        Intent open = AppDriver.nextStarted();
        assertEquals(newest, open.getStringExtra("resumeid"));
        JobDetailActivity detail = (JobDetailActivity) AppDriver.start(open);
        // After the detail loads, its comment list holds two entries, and the posted comment is at
        // index 1.
        assertTrue(AppDriver.waitFor(3000, () -> detail.comments.size() == 2));
        assertEquals("待遇怎么样", detail.comments.get(1).getContent());
    }
}
