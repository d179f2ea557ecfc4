/*
 * Hosts the boss-side main screen: three bottom tabs, each showing one fragment in the
 * boss_m_content container. selectTab resets every tab to its inactive look, hides each fragment
 * already created, then adds the chosen fragment on first use (tagged fragment1 to fragment3) or
 * shows it again, and highlights its tab. Fragments are hidden rather than replaced, so they keep
 * their state between switches. onCreate takes back fragments restored by tag before initTabs
 * selects tab 0. A back press must be repeated within 2 seconds to finish, and result request 400
 * makes the account fragment request company info again.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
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

/*
 * boss版主界面
 * 包含三个标签
 */
public class BossMainActivity extends FragmentActivity {
    /**
     * Index 0 is home, 1 is manage and 2 is account; the icons follow m_tab_3x, m_tab_1x and
     * m_tab_2x in that order.
     */
    public LinearLayout tab0Button,tab1Button,tab2Button;
    public ImageView tab0Icon,tab1Icon,tab2Icon;
    public TextView tab0Text,tab1Text,tab2Text;
    private BossHomeFragment homeFragment;
    private BossManageFragment manageFragment;
    private BossAccountFragment accountFragment;
    /**
     * Time in milliseconds of the back press that last showed the hint; starting at 0 makes the
     * first press always show it.
     */
    private long lastBackPressTime=0;

    /**
     * Built at construction, so it exists when initTabs attaches it.
     */
    public View.OnClickListener tabClickListener = new MainTabClickListener(this);

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
    }

    /**
     * 初始化导航条
     */
    public void initTabs() {
        tab0Icon = findViewById(R.id.b_tab0_icon);
        tab1Icon = findViewById(R.id.b_tab1_icon);
        tab2Icon = findViewById(R.id.b_tab2_icon);
        tab0Text = findViewById(R.id.b_tab0_text);
        tab1Text = findViewById(R.id.b_tab1_text);
        tab2Text = findViewById(R.id.b_tab2_text);
        tab0Button = findViewById(R.id.b_tab0_bt);
        tab1Button = findViewById(R.id.b_tab1_bt);
        tab2Button = findViewById(R.id.b_tab2_bt);
        tab0Button.setOnClickListener(tabClickListener);
        tab1Button.setOnClickListener(tabClickListener);
        tab2Button.setOnClickListener(tabClickListener);
        // The home tab is shown first.
        selectTab(0);
    }

    /**
     * 重置导航栏图标及文字颜色
     */
    public void resetTabs() {
        // Icons ending in 1 are the inactive ones; selectTab switches the chosen tab to the one
        // ending in 0.
        tab0Icon.setImageResource(R.mipmap.m_tab_31);
        tab1Icon.setImageResource(R.mipmap.m_tab_11);
        tab2Icon.setImageResource(R.mipmap.m_tab_21);
        tab0Text.setTextColor(getResources().getColor(R.color.hint_text_color));
        tab1Text.setTextColor(getResources().getColor(R.color.hint_text_color));
        tab2Text.setTextColor(getResources().getColor(R.color.hint_text_color));
    }

    /**
     * @param index
     * 选择切换Fragment
     */
    void selectTab(int index) {
        resetTabs();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding every created fragment first keeps only one visible, since all three share the
        // same container.
        hideFragments(transaction);
        // An index outside 0 to 2 leaves all fragments hidden and no tab highlighted.
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new BossHomeFragment();
                    // The tag must match the one looked up in onCreate, or a recreated screen
                    // would add a second copy.
                    transaction.add(R.id.boss_m_content, homeFragment, "fragment1");
                } else {
                    transaction.show(homeFragment);
                }
                tab0Icon.setImageResource(R.mipmap.m_tab_30);
                tab0Text.setTextColor(getResources().getColor(R.color.main_blue_color));
                break;
            case 1:
                if (manageFragment == null) {
                    manageFragment = new BossManageFragment();
                    transaction.add(R.id.boss_m_content, manageFragment, "fragment2");
                } else {
                    transaction.show(manageFragment);
                }
                tab1Icon.setImageResource(R.mipmap.m_tab_10);
                tab1Text.setTextColor(getResources().getColor(R.color.main_blue_color));
                break;
            case 2:
                if (accountFragment == null) {
                    accountFragment = new BossAccountFragment();
                    transaction.add(R.id.boss_m_content, accountFragment, "fragment3");
                } else {
                    transaction.show(accountFragment);
                }
                tab2Icon.setImageResource(R.mipmap.m_tab_20);
                tab2Text.setTextColor(getResources().getColor(R.color.main_blue_color));
                break;
        }
        // commit schedules the transaction; it is applied later on the main thread, not right
        // away.
        transaction.commit();
    }

    public void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (manageFragment != null) {
            transaction.hide(manageFragment);
        }
        if (accountFragment != null) {
            transaction.hide(accountFragment);
        }
    }
    /*
    *处理回退事件
     */
    public void handleBackPress(){
        // First press at 10,000 ms shows the toast and stores 10,000; a press at 11,500 is 1,500
        // ms later and finishes, while one at 12,500 is 2,500 ms later and shows the toast again,
        // restarting the window.
        if (System.currentTimeMillis()-lastBackPressTime>2000){
            //距上次按返回键超过2秒，提示再按一次退出
            MessageToast.showError(BossMainActivity.this,"再按一次返回键退出最新招聘");
            lastBackPressTime=System.currentTimeMillis();
        }else{
            finish();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            /**
             * 返回后刷新公司信息
             */
            case 400:
                // Any non-null result for request 400 triggers the request.
                if (data!=null){
                    boolean isRefresh = data.getBooleanExtra("isrefresh", false);
                    // accountFragment exists once tab 2 has been selected, also after a recreate, which takes
                    // the restored one back in onCreate.
                    accountFragment.requestCompanyInfo();
                }
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the default back handling does not run; other
        // keys return false without calling super.onKeyDown.
        boolean backHandled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
                backHandled = true;
                break;
        }
        if (backHandled)
            return true;
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boss_main_tab_layout);
        setTranslucentStatus(true);
        SysApplication.getInstance().addActivity(this);
        // A recreated screen takes back the tab fragments the system restored, so none is added twice.
        homeFragment = (BossHomeFragment) getSupportFragmentManager().findFragmentByTag("fragment1");
        manageFragment = (BossManageFragment) getSupportFragmentManager().findFragmentByTag("fragment2");
        accountFragment = (BossAccountFragment) getSupportFragmentManager().findFragmentByTag("fragment3");
        // Runs after the lookups so selectTab(0) shows a restored home fragment instead of adding
        // a new one.
        initTabs();
        //自动升级模块
        UmengUpdateAgent.setUpdateCheckConfig(false);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are reported as a pair so the analytics can time each visit.
        MobclickAgent.onPause(BossMainActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(BossMainActivity.this);
    }
}
