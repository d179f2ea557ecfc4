/*
 * Checks the seeker side of the app against the AppDriver test server: browsing and searching
 * postings, the job detail and its comments, favourites, applying, commenting, and the messages
 * tab. Each test starts with one recruiter company created in setUp and publishes its postings
 * through publish. It then logs in a seeker via seeker() when the flow needs an account, and taps
 * visible list rows to reach JobDetailActivity. loadMoreThenRefresh is shared by the paged lists
 * and checks that a pull-up appends the rest, a second pull-up shows the end toast, and a refresh
 * restores the ten-row first page.
 */
package com.zalrevo.zuixinzhaopin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalrevo.zuixinzhaopin.activity.LoginActivity;
import com.zalrevo.zuixinzhaopin.job.View.CollectListActivity;
import com.zalrevo.zuixinzhaopin.job.View.CollectListAdapter;
import com.zalrevo.zuixinzhaopin.job.View.CommentAdapter;
import com.zalrevo.zuixinzhaopin.job.View.DeliverListActivity;
import com.zalrevo.zuixinzhaopin.job.View.DeliverListAdapter;
import com.zalrevo.zuixinzhaopin.job.View.JobDetailActivity;
import com.zalrevo.zuixinzhaopin.job.View.JobListFragment;
import com.zalrevo.zuixinzhaopin.job.View.JobListAdapter;
import com.zalrevo.zuixinzhaopin.job.View.JobMainActivity;
import com.zalrevo.zuixinzhaopin.job.View.SearchJobActivity;
import com.zalrevo.zuixinzhaopin.job.View.UpApplyInfoActivity;
import com.zalrevo.zuixinzhaopin.job.bean.CollectItemBean;
import com.zalrevo.zuixinzhaopin.job.bean.CommentBean;
import com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SeekerJobsTest {
    /**
     * The recruiter created in setUp. Every posting in these tests belongs to it.
     */
    private JSONObject boss;

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        // Clears the last toast so a toast from an earlier test cannot satisfy a wait here.
        AppDriver.clearToast();
        // Marks the first login as done in the app's prefs before any screen starts.
        new LoginPrefs(AppDriver.app()).markFirstLoginDone();
        boss = AppDriver.company("13900000001", "星辰科技", "广州", "做软件的公司");
    }

    /** Publishes a posting as the recruiter's PublishJobAtivity sends it. */
    private void publish(String title, String content) throws Exception {
        AppDriver.post(boss, title, content);
    }

    private static ListView list(Activity a, int id) {
        return (ListView) a.findViewById(id);
    }

    /**
     * Reads the posting title from the adapter's item at index i, not from the visible child, so
     * it works for rows scrolled off screen. String.valueOf turns a missing title into "null".
     */
    private static String row(ListView list, int i) {
        return String.valueOf(((com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean.JoblistData)
                list.getAdapter().getItem(i)).getResumeName());
    }

    /** Pulls up at the end until all rows came and the end message shows; then pull to refresh gives the first page again. */
    private static void loadMoreThenRefresh(Activity a, int swipeId, ListView list, int all, String end, Fragment tab) {
        AppDriver.pullUp(a, swipeId, list.getId());
        assertTrue(AppDriver.waitFor(3000, () -> list.getAdapter().getCount() == all));
        AppDriver.pullUp(a, swipeId, list.getId());
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.toast().equals(end)));
        assertEquals(all, list.getAdapter().getCount());
        ((SwipeRefreshLayout.OnRefreshListener) tab).onRefresh();
        assertTrue(AppDriver.waitFor(3000, () -> list.getAdapter().getCount() == 10));
    }

    @Test
    public void jobListShowsNewestFirstRefreshesAndLoadsMoreWithoutAccount() throws Exception {
        // Twelve postings: the first page shows 职位12 down to 职位3, which leaves two for the
        // load-more.
        for (int i = 1; i <= 12; i++) publish("职位" + i, "描述" + i);
        JobMainActivity main = AppDriver.launch(JobMainActivity.class);
        ListView list = list(main, R.id.jb1_listview);
        assertTrue(AppDriver.waitFor(3000, () -> list.getAdapter().getCount() == 10));
        assertEquals("职位12", row(list, 0));
        assertEquals("职位3", row(list, 9));
        // 职位13 is published after the first page loaded. The load-more still continues below 职位3,
        // giving twelve rows, and only the refresh brings 职位13 to row 0.
        publish("职位13", "描述13");
        loadMoreThenRefresh(main, R.id.jb1_swipe_ly, list, 12, "暂时没有更多数据了",
                main.getSupportFragmentManager().getFragments().get(0));
        assertEquals("职位13", row(list, 0));

        // Without an account, both tapping a posting and tapping the search bar open the login
        // screen, and the screen tells it where the user came from.
        for (View tap : new View[] {list.getChildAt(0), main.findViewById(R.id.jb1_search_layout)}) {
            tap.performClick();
            Intent login = AppDriver.nextStarted();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals("JobMainActivity", login.getStringExtra("fromactivity"));
        }
    }

    /** A seeker logged in through the app's login screen; a complete one has profile, want job, school and work. */
    private JobMainActivity seeker(String mobile, boolean complete) throws Exception {
        // A complete seeker is created through AppDriver.seeker, while an incomplete one is only
        // registered with role "1".
        if (complete) {
            AppDriver.seeker(mobile, "李四", "程序员", true);
        } else {
            AppDriver.register(mobile, "secret1", "1");
        }
        JobMainActivity main = (JobMainActivity) AppDriver.login(mobile, "secret1");
        LoginPrefs prefs = new LoginPrefs(main);
        // The wait also needs list rows so callers can tap one at once. Its result is not
        // asserted; the next line checks the profile state alone.
        AppDriver.waitFor(3000, () -> prefs.isInfoComplete() == complete && list(main, R.id.jb1_listview).getChildCount() > 0);
        assertEquals(complete, prefs.isInfoComplete());
        return main;
    }

    /** Taps the i-th visible row of a list and starts the screen the app asks for. */
    private static Activity tapRow(ListView list, int i) {
        AppDriver.waitFor(3000, () -> list.getChildCount() > i);
        list.getChildAt(i).performClick();
        return AppDriver.follow(3000);
    }

    private static JobDetailActivity detailShown(Activity a) {
        JobDetailActivity d = (JobDetailActivity) a;
        // The detail's header view exists only after the posting has loaded, so its presence marks
        // the detail as shown.
        assertTrue(AppDriver.waitFor(3000, () -> d.findViewById(R.id.jdi_resumeName) != null));
        return d;
    }

    /** A seeker opens the search screen from the job list and searches the keyword with the search button. */
    private SearchJobActivity search(String keyword) throws Exception {
        // Search is done by a seeker whose profile is incomplete, which is enough to get past the
        // login screen.
        JobMainActivity main = seeker("13800000001", false);
        AppDriver.click(main, R.id.jb1_search_layout);
        SearchJobActivity search = (SearchJobActivity) AppDriver.follow(3000);
        AppDriver.type(search, R.id.search_job_edit, keyword);
        AppDriver.click(search, R.id.search_job_bt);
        return search;
    }

    @Test
    public void searchFromButtonAndKeyboardAndNoMatchShowsNoData() throws Exception {
        publish("Java开发", "后端");
        publish("安卓开发", "客户端");
        publish("会计", "财务");
        SearchJobActivity search = search("开发");
        ListView list = list(search, R.id.search_job_listview);
        // Two of the three titles contain 开发, and the newer one, 安卓开发, comes first.
        assertTrue(AppDriver.waitFor(3000, () -> list.getAdapter().getCount() == 2));
        assertEquals("安卓开发", row(list, 0));
        assertEquals(View.GONE, search.findViewById(R.id.search_job_no_data).getVisibility());
        assertEquals("安卓开发", AppDriver.text(detailShown(tapRow(list, 0)), R.id.jdi_resumeName));

        EditText edit = (EditText) search.findViewById(R.id.search_job_edit);
        edit.setText("会计");
        // The keyboard's search action runs the same search as the button.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppDriver.waitFor(3000, () -> list.getAdapter().getCount() == 1 && row(list, 0).equals("会计")));

        edit.setText("厨师");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword with no match empties the list and shows the no-data view.
        assertTrue(AppDriver.waitFor(3000, () -> list.getAdapter().getCount() == 0));
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_job_no_data).getVisibility());
    }

    @Test
    public void loadingMoreSearchResultsKeepsTheSearchedKeywordWhenTheTextWasEdited() throws Exception {
        publish("会计", "财务");
        // Eleven matches give a full first page plus one row. 会计 is the one posting that matches
        // the edited text instead.
        for (int i = 1; i <= 11; i++) publish("开发" + i, "写代码");
        SearchJobActivity search = search("开发");
        ListView list = list(search, R.id.search_job_listview);
        assertTrue(AppDriver.waitFor(3000, () -> list.getAdapter().getCount() == 10));
        // The field now says 会计, but the load-more still pages with 开发, so row 10 is 开发1 and 会计
        // never appears.
        AppDriver.type(search, R.id.search_job_edit, "会计");
        AppDriver.pullUp(search, R.id.search_job_refresh, R.id.search_job_listview);
        assertTrue(AppDriver.waitFor(3000, () -> list.getAdapter().getCount() == 11));
        assertEquals("开发1", row(list, 10));
    }

    @Test
    public void rowsWithoutAnAvatarShowTheDefaultHeadInARecycledRow() throws Exception {
        String[] avatars = AppDriver.avatars();
        List<JobListItemBean.JoblistData> jobs = new ArrayList<>();
        List<CollectItemBean.CollectData> taken = new ArrayList<>();
        List<CommentBean.CommentData> comments = new ArrayList<>();
        for (String avatar : avatars) {
            jobs.add(new JobListItemBean.JoblistData());
            jobs.get(jobs.size() - 1).setAvatar(avatar);
            taken.add(new CollectItemBean.CollectData());
            taken.get(taken.size() - 1).setAvatar(avatar);
            comments.add(new CommentBean.CommentData());
            comments.get(comments.size() - 1).setAvatar(avatar);
        }
        JobMainActivity main = AppDriver.launch(JobMainActivity.class);
        ListView parent = list(main, R.id.jb1_listview);
        AppDriver.recycledRowDropsTheAvatar(new JobListAdapter(AppDriver.fragment(main, JobListFragment.class), main, jobs), parent, R.id.bfil_head);
        AppDriver.recycledRowDropsTheAvatar(new CollectListAdapter(null, main, taken), parent, R.id.bfil_head);
        AppDriver.recycledRowDropsTheAvatar(new DeliverListAdapter(null, main, taken), parent, R.id.bfil_head);
        AppDriver.recycledRowDropsTheAvatar(new CommentAdapter(null, main, comments), parent, R.id.comment_head);
    }

    @Test
    public void detailFromListShowsThePostingAndItsComments() throws Exception {
        publish("Java开发", "负责后端服务");
        // A second seeker with a real name comments on posting id "1", the only posting published
        // here, so the detail has one comment to show.
        JSONObject other = AppDriver.register("13800000009", "pw", "1");
        AppDriver.api("android/updateUserInfo", "userId", other.getString("userId"), "token", other.getString("token"),
                "realName", "张三");
        AppDriver.api("android/Discuss", "userId", other.getString("userId"), "token", other.getString("token"),
                "_resumeId", "1", "parentId", "0", "companyid", boss.getString("userId"), "content", "待遇如何");
        JobMainActivity main = seeker("13800000001", false);
        JobDetailActivity d = detailShown(tapRow(list(main, R.id.jb1_listview), 0));
        assertEquals("Java开发", AppDriver.text(d, R.id.jdi_resumeName));
        // Salary, contact, phone and address are not passed by this test, so these expectations
        // depend on what AppDriver.post and company send. The phone appears with its middle digits
        // masked.
        assertEquals("3000-5000元", AppDriver.text(d, R.id.jdi_salaryMoney));
        assertEquals("星辰科技", AppDriver.text(d, R.id.jdi_companyName));
        assertEquals("王经理", AppDriver.text(d, R.id.jdi_contactName));
        assertEquals("139****5678", AppDriver.text(d, R.id.jdi_contactPhone));
        assertEquals("广州天河", AppDriver.text(d, R.id.jdi_address));
        assertEquals("负责后端服务", AppDriver.text(d, R.id.jdi_resumeContent));
        assertEquals("做软件的公司", AppDriver.text(d, R.id.jdi_intro));
        // Comments sit below the posting in the detail's list, so the list is scrolled to its end
        // before the screen text is read.
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.scrollEnd(list(d, R.id.jdl_listview))
                && AppDriver.screenText(d).contains("评论：待遇如何")));
        assertTrue(AppDriver.screenText(d).contains("张三"));
    }

    /**
     * Robolectric's shadow reports the resource id the view's background drawable was created
     * from, which tells which icon is shown.
     */
    private static int iconRes(View icon) {
        return shadowOf(icon.getBackground()).getCreatedFromResId();
    }

    @Test
    public void favouriteIsAddedAndRemovedInOneVisitAndOpensFromFavourites() throws Exception {
        publish("Java开发", "后端");
        JobMainActivity main = seeker("13800000001", false);
        JobDetailActivity d = detailShown(tapRow(list(main, R.id.jb1_listview), 0));
        View icon = d.findViewById(R.id.jdl_addcollect);
        // Before the posting is a favourite the icon is collect_checkd, and after adding it is
        // collect_normal.
        assertEquals(R.mipmap.collect_checkd, iconRes(icon));
        // Two rounds prove that adding and removing can be repeated within one visit to the
        // detail. collectId must be set after each add for the next click to remove it.
        for (int round = 0; round < 2; round++) {
            AppDriver.click(d, R.id.jdl_addcollect);
            assertTrue(AppDriver.waitFor(3000, () -> AppDriver.toast().equals("收藏成功") && d.collectId != null));
            assertEquals(R.mipmap.collect_normal, iconRes(icon));
            // Each round also opens the posting from the favourites list while it is a favourite.
            CollectListActivity favourites = AppDriver.launch(CollectListActivity.class);
            assertEquals("Java开发", AppDriver.text(detailShown(tapRow(list(favourites, R.id.collect_listview), 0)),
                    R.id.jdi_resumeName));
            AppDriver.click(d, R.id.jdl_addcollect);
            assertTrue(AppDriver.waitFor(3000, () -> AppDriver.toast().equals("取消收藏")));
            assertEquals(R.mipmap.collect_checkd, iconRes(icon));
        }
        // After the final removal, the test checks the server's favourites query for this seeker,
        // not only the icon.
        assertEquals("4002", AppDriver.api("Collect/JobList", "userid", new LoginPrefs(d).getUserId(), "maxid", "0")
                .getString("resultCode"));
    }

    @Test
    public void applyNeedsCompleteProfileThenSendsOnceAndOpensFromSentList() throws Exception {
        publish("Java开发", "后端");
        // A seeker with an incomplete profile is sent to UpApplyInfoActivity instead of applying.
        JobDetailActivity d = detailShown(tapRow(list(seeker("13800000002", false), R.id.jb1_listview), 0));
        AppDriver.assertStarts(d, R.id.jdl_send_resume, UpApplyInfoActivity.class);
        assertEquals("请先完善个人信息", AppDriver.toast());

        d = detailShown(tapRow(list(seeker("13800000001", true), R.id.jb1_listview), 0));
        AppDriver.click(d, R.id.jdl_send_resume);
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.toast().equals("简历投递成功")));
        // A second press on the same posting reports that the application was already sent instead
        // of sending again.
        AppDriver.click(d, R.id.jdl_send_resume);
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.toast().equals("简历已经投递")));
        DeliverListActivity sent = AppDriver.launch(DeliverListActivity.class);
        assertEquals("Java开发", AppDriver.text(detailShown(tapRow(list(sent, R.id.deliver_listview), 0)),
                R.id.jdi_resumeName));
    }

    @Test
    public void commentFromThePopupShowsUnderTheDetail() throws Exception {
        publish("Java开发", "后端");
        JobDetailActivity d = detailShown(tapRow(list(seeker("13800000001", true), R.id.jb1_listview), 0));
        AppDriver.click(d, R.id.jdl_discuss);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // A comment made only of spaces is rejected with a toast and the popup stays open.
        AppDriver.typeInPopup("  ");
        assertEquals("请输入评论内容", AppDriver.toast());
        assertTrue(popup.isShowing());
        AppDriver.typeInPopup("请问 加班吗");
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.toast().equals("评论成功") && !popup.isShowing()));
        // The shown comment has the space removed, 请问加班吗, and is headed with the complete seeker's
        // name 李四.
        assertTrue(AppDriver.waitFor(3000, () -> AppDriver.scrollEnd(list(d, R.id.jdl_listview))
                && AppDriver.screenText(d).contains("李四 | ")
                && AppDriver.screenText(d).contains("评论：请问加班吗")));
    }

    @Test
    public void messagesTabListsInvitationsAndCommentsAndCallsFromAnInvitation() throws Exception {
        // Eleven postings, each then getting one invitation from the recruiter and one comment
        // from this seeker, fill both message tabs with one row beyond the first page.
        for (int i = 1; i <= 11; i++) publish("职位" + i, "描述" + i);
        JobMainActivity main = seeker("13800000001", true);
        LoginPrefs me = new LoginPrefs(main);
        for (int i = 1; i <= 11; i++) {
            AppDriver.api("Resume/AddResumeInteraction", "userid", me.getUserId(), "companyid", boss.getString("userId"),
                    "resumeid", "" + i, "type", "1", "token", boss.getString("token"));
            AppDriver.api("android/Discuss", "userId", me.getUserId(), "token", me.getToken(), "_resumeId", "" + i,
                    "parentId", "0", "companyid", boss.getString("userId"), "content", "问题" + i);
        }
        AppDriver.click(main, R.id.m_tab1_bt);
        ListView invitations = list(main, R.id.jf2_tab1_listview);
        ListView comments = list(main, R.id.jf2_tab2_listview);
        // The invitations adapter is checked for null because it is set only after the tab's first
        // request returns.
        assertTrue(AppDriver.waitFor(3000, () -> invitations.getAdapter() != null
                && invitations.getAdapter().getCount() == 10 && comments.getAdapter().getCount() == 10));
        assertTrue(AppDriver.screenText(main).contains("职位11"));
        // The messages page is fragment 1 of the main screen, and its child fragments are the two
        // tabs, invitations first and comments second.
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments().get(1).getChildFragmentManager().getFragments();
        loadMoreThenRefresh(main, R.id.jf2_tab1_swipe_ly, invitations, 11, "暂时没有更多数据了", tabs.get(0));
        // The load-more left the list scrolled down, and tapRow counts visible children, so the
        // list returns to the top before row 0 is tapped.
        invitations.setSelection(0);
        JobDetailActivity d = detailShown(tapRow(invitations, 0));
        assertEquals("职位11", AppDriver.text(d, R.id.jdi_resumeName));
        // A detail opened from an invitation shows the call bar (jdl_bottom2) in place of the
        // usual bottom bar.
        assertEquals(View.VISIBLE, d.findViewById(R.id.jdl_bottom2).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.jdl_bottom1).getVisibility());
        AppDriver.click(d, R.id.jdl_bottom2);
        Intent dial = AppDriver.nextStarted();
        // The call bar starts the dialer with the posting's contact number in full, while the
        // detail shows it masked.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912345678", dial.getDataString());

        AppDriver.click(main, R.id.jbf2_title_bt2);
        // The second title button moves the pager to its second page, the comments tab.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.jbf2_v_pag)).getCurrentItem());
        loadMoreThenRefresh(main, R.id.jf2_tab2_swipe_ly, comments, 11, "暂时没有更多评论", tabs.get(1));
        comments.setSelection(0);
        assertEquals("职位11", AppDriver.text(detailShown(tapRow(comments, 0)), R.id.jdi_resumeName));
    }
}
