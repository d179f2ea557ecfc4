/*
 * Screen with job-seeker, boss and return controls, all handled by one listener bound to this
 * activity. onCreate reads "to_activity_key" into targetActivity before wiring the controls, so
 * the value is set before any tap can reach the listener.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zalrevo.zuixinzhaopin.R;

public class SelectDemandActivity extends Activity {

    public LinearLayout jobseekerButton, bossButton;
    public TextView returnButton;
    public View.OnClickListener clickListener = new SelectDemandClickListener(this);

    /**
     * Defaults to -1 when the "to_activity_key" extra is absent.
     */
    public int targetActivity;

    public void initViews() {
        jobseekerButton = findViewById(R.id.sd_jobseeker_bt);
        bossButton = findViewById(R.id.sd_boss_bt);
        returnButton = findViewById(R.id.sd_return_bt);

        jobseekerButton.setOnClickListener(clickListener);
        bossButton.setOnClickListener(clickListener);
        returnButton.setOnClickListener(clickListener);
    }

    private void initExtra() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectdemand_layout);
        targetActivity = getIntent().getIntExtra("to_activity_key",-1);
        initViews();
        initExtra();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
