/*
 * Switches the boss main screen's three tabs. Tab 0 is always open; tabs 1 and 2 open only when
 * LoginPrefs reports a logged-in user, otherwise a "please log in" toast is shown and the login
 * screen is started with the caller's name. The login check is read fresh on each tap.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.content.Intent;
import android.view.View;

import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.activity.LoginActivity;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

//选项卡点击监听
class MainTabClickListener implements View.OnClickListener
{
    final BossMainActivity activity ;

    MainTabClickListener(BossMainActivity activity)
    {
        this.activity = activity ;
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            //选择第一项
            case R.id.b_tab0_bt:
                // The first tab needs no login.
                activity.selectTab(0);
                break;

            //第二项
            case R.id.b_tab1_bt:
                // A new LoginPrefs per tap reads the current state, so a login finished elsewhere
                // counts at once.
                if(new LoginPrefs(activity).isLoggedIn())
                {
                    activity.selectTab(1);
                }
                else
                {
                    MessageToast.showError(activity.getApplicationContext(),"请登录");
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // Tells the login screen it was opened from BossMainActivity; the tab stays
                    // unchanged.
                    intent.putExtra("fromactivity","BossMainActivity");
                    activity.startActivity(intent);
                }

                break;

            //第三项
            case R.id.b_tab2_bt:
                if(new LoginPrefs(activity).isLoggedIn())
                {
                    activity.selectTab(2);
                }
                else
                {
                    // Same logged-out handling as the second tab.
                    MessageToast.showError(activity.getApplicationContext(),"请登录");
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("fromactivity","BossMainActivity");
                    activity.startActivity(intent);
                }

                break;

            default:
                break;
        }
    }
}
