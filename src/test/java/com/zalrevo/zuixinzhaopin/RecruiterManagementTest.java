/*
 * Drives the recruiter's screens under Robolectric against the AppDriver test server: the
 * applications and comments tabs of the management page, the invited-people list from the me tab,
 * and every recruiter list adapter's handling of rows without an avatar. Each scenario first seeds
 * data through AppDriver API calls, then logs in as the recruiter and checks the lists through
 * their list views. Paging is checked the same way in each list: ten rows first, one more after a
 * pull-up, an end toast after a second pull-up, and back to ten after a refresh.
 */
package com.zalrevo.zuixinzhaopin;

import static com.zalrevo.zuixinzhaopin.AppDriver.company;
import static com.zalrevo.zuixinzhaopin.AppDriver.fragment;
import static com.zalrevo.zuixinzhaopin.AppDriver.mobile;
import static com.zalrevo.zuixinzhaopin.AppDriver.post;
import static com.zalrevo.zuixinzhaopin.AppDriver.pullUp;
import static com.zalrevo.zuixinzhaopin.AppDriver.row;
import static com.zalrevo.zuixinzhaopin.AppDriver.rows;
import static com.zalrevo.zuixinzhaopin.AppDriver.seeker;
import static com.zalrevo.zuixinzhaopin.AppDriver.take;
import static com.zalrevo.zuixinzhaopin.AppDriver.tapRow;
import static com.zalrevo.zuixinzhaopin.AppDriver.toastShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zalrevo.zuixinzhaopin.boss.View.ApplyListAdapter;
import com.zalrevo.zuixinzhaopin.boss.View.BossHomeFragment;
import com.zalrevo.zuixinzhaopin.boss.View.CommentTab;
import com.zalrevo.zuixinzhaopin.boss.View.InviteListActivity;
import com.zalrevo.zuixinzhaopin.boss.View.InviteListAdapter;
import com.zalrevo.zuixinzhaopin.boss.View.JobListAdapter;
import com.zalrevo.zuixinzhaopin.boss.View.RecruiterAdapter;
import com.zalrevo.zuixinzhaopin.boss.View.ResumeTab;
import com.zalrevo.zuixinzhaopin.boss.View.SearchApplyAdapter;
import com.zalrevo.zuixinzhaopin.boss.View.SelectResumeAdapter;
import com.zalrevo.zuixinzhaopin.boss.bean.ApplyListBean;
import com.zalrevo.zuixinzhaopin.boss.bean.RecruiterBean;
import com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean;
import com.zalrevo.zuixinzhaopin.job.View.JobDetailActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RecruiterManagementTest {
    @Before
    public void setUp() {
        // Runs RecruiterApplicantsTest's own @Before so this class starts from the same fixture
        // without repeating it.
        new RecruiterApplicantsTest().setUp();
    }

    // ---- 6. the management tab: applications received and comments on my postings ----

    @Test
    public void managementTabListsApplicationsAndCommentsWithRefreshLoadMoreAndDetails() throws Exception {
        JSONObject boss = company("13800000001", "好公司", "北京", "简介");
        String job = post(boss, "安卓工程师", "内容");
        // Eleven seekers give one more than the ten-row first page, so one pull-up adds exactly
        // one row and the next pull-up reaches the end.
        for (int i = 1; i <= 11; i++) {
            JSONObject seeker = seeker(mobile(i), "求职者" + i, "职位" + i, true);
            // Each seeker applies to the same posting and then comments on it, so both tabs get
            // eleven rows.
            take("Resume/AddResumeInteraction", seeker, boss, job);
            AppDriver.api("android/Discuss", "userId", seeker.getString("userId"), "token", seeker.getString("token"),
                    "_resumeId", job, "parentId", "0", "companyid", boss.getString("userId"), "content", "评论" + i);
        }
        Activity main = AppDriver.login("13800000001", "secret1");
        AppDriver.click(main, R.id.b_tab1_bt);
        assertTrue(AppDriver.waitFor(3000, () -> rows(main, R.id.bf2_tab1_listview) == 10));
        assertEquals(View.GONE, main.findViewById(R.id.bf2_tab1_no_data).getVisibility());
        // Rows come newest first, so the last seeker created (11) is at row 0.
        assertTrue(row(main, R.id.bf2_tab1_listview, 0).contains("求职者11"));
        pullUp(main, R.id.bf2_tab1_swipe_ly, R.id.bf2_tab1_listview);
        assertTrue(AppDriver.waitFor(3000, () -> rows(main, R.id.bf2_tab1_listview) == 11));
        // The trailing space keeps this from matching the rows of seekers 10 and 11, whose text
        // also contains 求职者1.
        assertTrue(row(main, R.id.bf2_tab1_listview, 10).contains("求职者1 "));
        pullUp(main, R.id.bf2_tab1_swipe_ly, R.id.bf2_tab1_listview);
        assertTrue(toastShows("暂时没有更多数据了"));
        // Seeker 12 applies only after paging is done, so the refresh has to bring in new data
        // rather than just reorder what is loaded.
        take("Resume/AddResumeInteraction", seeker(mobile(12), "求职者12", "职位12", true), boss, job);
        fragment(main, ResumeTab.class).onRefresh();
        // A refresh replaces the eleven loaded rows with a fresh first page of ten, with the
        // newest application on top.
        assertTrue(AppDriver.waitFor(3000, () -> rows(main, R.id.bf2_tab1_listview) == 10
                && row(main, R.id.bf2_tab1_listview, 0).contains("求职者12")));
        tapRow(main, R.id.bf2_tab1_listview, 0);
        Activity detail = AppDriver.follow(1000);
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.text(detail, R.id.adl_realName).equals("求职者12")));

        // The second title button switches the management page to its comments list.
        AppDriver.click(main, R.id.bf2_title_bt2);
        assertTrue(AppDriver.waitFor(3000, () -> rows(main, R.id.bf2_tab2_listview) == 10));
        assertEquals(View.GONE, main.findViewById(R.id.bf2_tab2_no_data).getVisibility());
        String comment = row(main, R.id.bf2_tab2_listview, 0);
        // The row text is passed as the failure message so a mismatch shows what the row held.
        assertTrue(comment, comment.contains("求职者11") && comment.contains("评论：评论11"));
        pullUp(main, R.id.bf2_tab2_swipe_ly, R.id.bf2_tab2_listview);
        assertTrue(AppDriver.waitFor(3000, () -> rows(main, R.id.bf2_tab2_listview) == 11));
        pullUp(main, R.id.bf2_tab2_swipe_ly, R.id.bf2_tab2_listview);
        assertTrue(toastShows("暂时没有更多评论"));
        fragment(main, CommentTab.class).onRefresh();
        assertTrue(AppDriver.waitFor(3000, () -> rows(main, R.id.bf2_tab2_listview) == 10));
        tapRow(main, R.id.bf2_tab2_listview, 0);
        // A comment row opens the posting, not the commenter, so the test checks the started
        // intent's target and then starts it itself.
        Intent opened = AppDriver.nextStarted();
        assertEquals(JobDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity jobDetail = AppDriver.start(opened);
        // The posting's title is read only once the loading layout is gone, because the detail
        // fills in after its request returns.
        assertTrue(AppDriver.waitFor(3000, () -> jobDetail.findViewById(R.id.jdl_loading_layout).getVisibility() == View.GONE));
        assertTrue(AppDriver.screenText(jobDetail).contains("安卓工程师"));
    }

    // ---- 7. invited people, from the me tab ----

    @Test
    public void invitedPeopleListRefreshesLoadsMoreAndOpensTheDetail() throws Exception {
        JSONObject boss = company("13800000001", "好公司", "北京", "简介");
        String job = post(boss, "安卓工程师", "内容");
        // Type "1" interactions are sent with the recruiter's token, and these are the rows the
        // invited-people list shows.
        for (int i = 1; i <= 11; i++) {
            JSONObject seeker = seeker(mobile(i), "求职者" + i, "职位" + i, true);
            AppDriver.api("Resume/AddResumeInteraction", "userid", seeker.getString("userId"),
                    "companyid", boss.getString("userId"), "resumeid", job, "type", "1", "token", boss.getString("token"));
        }
        Activity main = AppDriver.login("13800000001", "secret1");
        AppDriver.click(main, R.id.b_tab2_bt);
        AppDriver.click(main, R.id.bf3_invited_people);
        InviteListActivity invited = (InviteListActivity) AppDriver.follow(1000);
        assertTrue(AppDriver.waitFor(3000, () -> rows(invited, R.id.invite_listview) == 10));
        assertEquals(View.GONE, invited.findViewById(R.id.invite_no_data).getVisibility());
        assertTrue(row(invited, R.id.invite_listview, 0).contains("求职者11"));
        pullUp(invited, R.id.invite_swipe_ly, R.id.invite_listview);
        assertTrue(AppDriver.waitFor(3000, () -> rows(invited, R.id.invite_listview) == 11));
        pullUp(invited, R.id.invite_swipe_ly, R.id.invite_listview);
        assertTrue(toastShows("暂时没有更多数据了"));
        invited.onRefresh();
        assertTrue(AppDriver.waitFor(3000, () -> rows(invited, R.id.invite_listview) == 10));
        // Rows are newest first, so row 1 is seeker 10.
        tapRow(invited, R.id.invite_listview, 1);
        Activity detail = AppDriver.follow(1000);
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.text(detail, R.id.adl_realName).equals("求职者10")));
    }

    /**
     * For each value from AppDriver.avatars(), one bean of each kind gets that avatar. Every
     * recruiter-side adapter is then handed to recycledRowDropsTheAvatar along with the id of its
     * head image view.
     */
    @Test
    public void rowsWithoutAnAvatarShowTheDefaultHeadInARecycledRow() throws Exception {
        ArrayList<ApplyListBean.ApplyItemBean> applies = new ArrayList<>();
        ArrayList<RecruiterBean.RecruiterData> recruiters = new ArrayList<>();
        ArrayList<JobListItemBean.JoblistData> jobs = new ArrayList<>();
        for (String avatar : AppDriver.avatars()) {
            applies.add(new ApplyListBean.ApplyItemBean());
            applies.get(applies.size() - 1).setAvatar(avatar);
            recruiters.add(new RecruiterBean.RecruiterData());
            recruiters.get(recruiters.size() - 1).setAvatar(avatar);
            jobs.add(new JobListItemBean.JoblistData());
            jobs.get(jobs.size() - 1).setAvatar(avatar);
        }
        // A recruiter account must exist so the login opens the recruiter's main screen, whose
        // fragments some adapters take.
        company("13800000001", "好公司", "北京", "简介");
        Activity main = AppDriver.login("13800000001", "secret1");
        AppDriver.click(main, R.id.b_tab1_bt);
        // This list is only the parent view passed to each adapter, so any of the list views would
        // do.
        ListView parent = main.findViewById(R.id.bf1_listview);
        AppDriver.recycledRowDropsTheAvatar(new ApplyListAdapter(fragment(main, BossHomeFragment.class), main, applies), parent, R.id.apply_head);
        AppDriver.recycledRowDropsTheAvatar(new SearchApplyAdapter(null, main, applies), parent, R.id.apply_head);
        AppDriver.recycledRowDropsTheAvatar(new RecruiterAdapter(fragment(main, ResumeTab.class), main, recruiters), parent, R.id.apply_head);
        AppDriver.recycledRowDropsTheAvatar(new InviteListAdapter(null, main, recruiters), parent, R.id.apply_head);
        AppDriver.recycledRowDropsTheAvatar(new JobListAdapter(null, main, jobs), parent, R.id.bfil_head);
        AppDriver.recycledRowDropsTheAvatar(new SelectResumeAdapter(null, main, jobs), parent, R.id.bfil_head);
    }
}
