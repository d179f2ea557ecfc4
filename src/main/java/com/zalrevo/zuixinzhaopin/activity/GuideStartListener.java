/*
 * Ends the first-run guide. It opens MainLoginActivity, marks the first login done in LoginPrefs,
 * then closes the guide with a right-to-left slide.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.content.Intent;
import android.view.View;

import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

class GuideStartListener implements View.OnClickListener{
    final ViewPageActivity activity;

    GuideStartListener(ViewPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity,MainLoginActivity.class);
        activity.startActivity(intent);

        LoginPrefs loginPrefs = new LoginPrefs(activity);
        // SplashRunnable reads isFirstLogin from LoginPrefs to decide whether to open this guide.
        loginPrefs.markFirstLoginDone();

        activity.finish();
        activity.overridePendingTransition(R.anim.from_right,R.anim.go_left);
    }
}
