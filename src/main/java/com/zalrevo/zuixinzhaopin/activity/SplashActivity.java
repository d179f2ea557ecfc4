package com.zalrevo.zuixinzhaopin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.umeng.analytics.MobclickAgent;
import com.zalrevo.zuixinzhaopin.R;

/**
 * Launcher screen. After two seconds SplashRunnable opens the guide, the main screen or the
 * login screen and finishes this one.
 */
public class SplashActivity extends Activity {

    Handler handler = new Handler();
    Runnable splashRunnable = new SplashRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        handler.postDelayed(splashRunnable, 2000L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
