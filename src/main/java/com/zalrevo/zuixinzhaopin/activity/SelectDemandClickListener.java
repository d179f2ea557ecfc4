/*
 * Handles the role choice on SelectDemandActivity. Each role button stores its actor code in
 * ActorPrefs ("1" for the job-seeker button, "2" for the boss button) before navigating.
 * targetActivity then decides between registration (1) and the matching main screen (3).
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.content.Intent;
import android.view.View;

import com.zalrevo.app.ActorPrefs;
import com.zalrevo.app.SysApplication;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.boss.View.BossMainActivity;
import com.zalrevo.zuixinzhaopin.job.View.JobMainActivity;

class SelectDemandClickListener implements View.OnClickListener {

    final SelectDemandActivity activity;

    SelectDemandClickListener(SelectDemandActivity selectDemandActivity) {
        this.activity = selectDemandActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // The return button closes the screen without storing a role.
            case R.id.sd_return_bt:
                activity.finish();
                break;
            case R.id.sd_jobseeker_bt:
                ActorPrefs.getInstance(activity).setActor("1");
                // With 1, registration opens and finishAll is not called. With any value other
                // than 1 or 3, nothing is started and the activity only saves the role and
                // finishes.
                if (activity.targetActivity == 1) {
                    intent = new Intent(activity, RegisterActivity.class);
                    activity.startActivity(intent);
                } else if (activity.targetActivity == 3) {
                    intent = new Intent(activity, JobMainActivity.class);
                    activity.startActivity(intent);
                    // finishAll is called only on the main-screen path, after the main activity
                    // has been started.
                    SysApplication.getInstance().finishAll();
                }
                activity.finish();
                break;
            case R.id.sd_boss_bt:
                ActorPrefs.getInstance(activity).setActor("2");
                if (activity.targetActivity == 1) {
                    intent = new Intent(activity, RegisterActivity.class);
                    activity.startActivity(intent);
                } else if (activity.targetActivity == 3) {
                    intent = new Intent(activity, BossMainActivity.class);
                    activity.startActivity(intent);
                    SysApplication.getInstance().finishAll();
                }
                activity.finish();
                break;
        }
    }
}
