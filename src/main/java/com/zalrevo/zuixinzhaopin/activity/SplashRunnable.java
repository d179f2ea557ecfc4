/*
 * Chooses the first screen shown after the splash, based on LoginPrefs: the guide pages on first
 * run, a role-specific main screen when logged in, and MainLoginActivity otherwise. Each branch
 * starts its target with form_activity_key 0 and finishes SplashActivity. The first-run check
 * comes before the login check, so a first run shows the guide even when a login is stored.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.content.Intent;

import com.umeng.analytics.MobclickAgent;
import com.zalrevo.zuixinzhaopin.boss.View.BossMainActivity;
import com.zalrevo.zuixinzhaopin.job.View.JobMainActivity;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

class SplashRunnable implements Runnable {
    final SplashActivity activity;

    SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (new LoginPrefs(activity).isFirstLogin()) {
            Intent intent = new Intent(activity, ViewPageActivity.class);
            intent.putExtra("form_activity_key", 0);
            activity.startActivity(intent);
            activity.finish();
        } else if (new LoginPrefs(activity).isLoggedIn()) {
            /**
             * 友盟数据统计
             */
            MobclickAgent.onProfileSignIn(new LoginPrefs(activity).getUserId());
            // Group "1" opens JobMainActivity; any other value opens BossMainActivity.
            if (new LoginPrefs(activity).getGroup().equals("1")) {
                Intent intent = new Intent(activity, JobMainActivity.class);
                intent.putExtra("form_activity_key", 0);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, BossMainActivity.class);
                intent.putExtra("form_activity_key", 0);
                activity.startActivity(intent);
            }
            activity.finish();
        } else {
            Intent intent = new Intent(activity, MainLoginActivity.class);
            intent.putExtra("form_activity_key", 0);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
