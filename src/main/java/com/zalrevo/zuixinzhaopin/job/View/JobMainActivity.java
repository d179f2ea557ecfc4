/*
 * Hosts the app's three-tab main screen: three tab buttons over one content container, with one
 * fragment per tab created only when that tab is first chosen. onCreate takes back any fragments
 * the system restored by tag, then initViews binds the tab views and selects tab 0. Every later
 * selection goes through tabSelectedByID, which resets every tab's look, hides every existing
 * fragment and then adds or shows the chosen one in a single transaction. The back key needs two
 * presses within 2000 ms to finish the screen, and a result with request code 400 reloads the
 * profile tab's user info.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.zalrevo.app.SysApplication;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.R;

public class JobMainActivity extends FragmentActivity {

    // tab Button
    public LinearLayout tab0Button;
    public LinearLayout tab1Button;
    public LinearLayout tab2Button;

    // Tab Icon
    public ImageView tab0Icon;
    public ImageView tab1Icon;
    public ImageView tab2Icon;

    // Tab Text
    public TextView tab0Text;
    public TextView tab1Text;
    public TextView tab2Text;

    private JobListFragment jobListFragment;
    private MessageFragment messageFragment;
    private ProfileFragment profileFragment;

    /**
     * Built at field initialization with this activity, so one listener instance serves all three
     * tab buttons bound in initViews.
     */
    public View.OnClickListener tabClickListener = new MainTabClickListener(this);

    // 记录退出时间
    private long lastBackPressTime = 0;

    /**
     * Index 0, 1 or 2 picks a tab; any other value leaves every fragment hidden and every tab
     * unselected, yet still commits the transaction. The tags "fragment1" to "fragment3" given on
     * first add are the ones onCreate looks up after recreation, so they must stay in step.
     */
    void tabSelectedByID(int index) {
        // Runs first so only the chosen tab ends up highlighted; the views must already be bound
        // by initViews.
        resetTabs();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Hiding every created fragment before showing one keeps exactly one tab's content
        // visible; fragments never created are skipped.
        hideFragments(transaction);
        switch (index) {
            case 0:
                // A first visit adds a new fragment, which is visible once added; later visits
                // only show the kept instance, so its state and views survive tab switches.
                if (jobListFragment == null) {
                    jobListFragment = new JobListFragment();
                    transaction.add(R.id.job_m_content, jobListFragment, "fragment1");
                } else {
                    transaction.show(jobListFragment);
                }

                tab0Icon.setImageResource(R.mipmap.m_tab_00);
                tab0Text.setTextColor(getResources().getColor(R.color.main_blue_color));
                break;
            case 1:
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    transaction.add(R.id.job_m_content, messageFragment, "fragment2");
                } else {
                    transaction.show(messageFragment);
                }

                tab1Icon.setImageResource(R.mipmap.m_tab_10);
                tab1Text.setTextColor(getResources().getColor(R.color.main_blue_color));
                break;
            case 2:
                if (profileFragment == null) {
                    profileFragment = new ProfileFragment();
                    transaction.add(R.id.job_m_content, profileFragment, "fragment3");
                } else {
                    transaction.show(profileFragment);
                }

                tab2Icon.setImageResource(R.mipmap.m_tab_20);
                tab2Text.setTextColor(getResources().getColor(R.color.main_blue_color));
                break;
            default:
                break;

        }

        // Nothing is added, hidden or shown until this commit, one commit per selection.
        transaction.commit();// 提交

    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
    }


    // 隐藏Fragment
    public void hideFragments(FragmentTransaction transaction) {
        // Fragments are created only on their tab's first selection, so any of these may still be
        // null.
        if (jobListFragment != null)
            transaction.hide(jobListFragment);
        if (messageFragment != null)
            transaction.hide(messageFragment);
        if (profileFragment != null)
            transaction.hide(profileFragment);
    }

    /**
     * 初始化页面控件
     */
    public void initViews() {

        // Must run after setContentView, since every lookup reads the inflated layout; resetTabs
        // and tabSelectedByID need these views bound.
        tab0Icon = findViewById(R.id.m_tab0_icon);
        tab1Icon = findViewById(R.id.m_tab1_icon);
        tab2Icon = findViewById(R.id.m_tab2_icon);

        tab0Text = findViewById(R.id.m_tab0_text);
        tab1Text = findViewById(R.id.m_tab1_text);
        tab2Text = findViewById(R.id.m_tab2_text);

        tab0Button = findViewById(R.id.m_tab0_bt);
        tab1Button = findViewById(R.id.m_tab1_bt);
        tab2Button = findViewById(R.id.m_tab2_bt);
        tab0Button.setOnClickListener(tabClickListener);
        tab1Button.setOnClickListener(tabClickListener);
        tab2Button.setOnClickListener(tabClickListener);

        // 默认选中第一个标签页
        tabSelectedByID(0);


    }


    /**
     * 重置所有标签为未选中状态
     */
    public void resetTabs() {

        // Unselected tabs use the ..._01/_11/_21 icons with the hint color. tabSelectedByID uses the
        // ..._00/_10/_20 icons with main blue.
        tab0Icon.setImageResource(R.mipmap.m_tab_01);
        tab1Icon.setImageResource(R.mipmap.m_tab_11);
        tab2Icon.setImageResource(R.mipmap.m_tab_21);

        tab0Text.setTextColor(getResources().getColor(R.color.hint_text_color));
        tab1Text.setTextColor(getResources().getColor(R.color.hint_text_color));
        tab2Text.setTextColor(getResources().getColor(R.color.hint_text_color));
    }


    /**
     * back退出
     */
    public void exitOnBack() {
        // Worked example: with lastBackPressTime at 10000, a press at 11500 (1500 ms later)
        // finishes the screen, while one at 12500 (2500 ms later) shows the hint again and
        // restarts the window. A press exactly 2000 ms later also finishes, since the test is
        // strictly greater.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {

            MessageToast.showError(JobMainActivity.this, "再按一次返回键退出最新招聘");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 400 is handled; with non-null data it asks the profile tab to fetch
        // user info again, and any other code is ignored.
        switch (requestCode) {
            case 400:
                if (data != null) {
                    data.getBooleanExtra("isrefresh", false);
                    profileFragment.requestUserInfo();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 初始化页面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_main_tab_layout);
        // 添加到应用管理
        SysApplication.getInstance().addActivity(this);
        // A recreated screen takes back the tab fragments the system restored, so none is added twice.
        jobListFragment = (JobListFragment) getSupportFragmentManager().findFragmentByTag("fragment1");
        messageFragment = (MessageFragment) getSupportFragmentManager().findFragmentByTag("fragment2");
        profileFragment = (ProfileFragment) getSupportFragmentManager().findFragmentByTag("fragment3");

        // The lookups above must come before this call, because initViews selects tab 0 and
        // tabSelectedByID adds a fresh fragment whenever its field is still null.
        initViews();

        setTranslucentStatus(true);

        // 检查更新
        UmengUpdateAgent.setUpdateCheckConfig(false);
        // Both settings are applied before update(this) starts the check.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        // Only the back key is consumed; for any other key this returns false and the activity's
        // own onKeyDown is never called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOnBack();
            consumed = true;
        }

        return consumed;
    }


    @Override
    public void onPause() {
        // MobclickAgent.onPause here and MobclickAgent.onResume in onResume are called as a pair,
        // each after its super call.
        super.onPause();
        //友盟统计----------------start
        MobclickAgent.onPause(this);
        //友盟统计----------------end
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计----------------start
        MobclickAgent.onResume(this);
        //友盟统计----------------end

    }


}
