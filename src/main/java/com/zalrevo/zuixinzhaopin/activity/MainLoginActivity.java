/*
 * Entry screen offering login, registration and browsing, with a grid of nine flip images animated
 * by a repeating runnable. initViews registers the activity with SysApplication, the same object
 * whose finishAll the login screen calls before starting a main screen. It then collects the
 * images in row order and wires the three buttons to one listener. onResume posts flipRunnable and
 * onPause removes it, so flipping is scheduled only between those two calls.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zalrevo.app.SysApplication;
import com.zalrevo.widget.FlipImageView;
import com.zalrevo.zuixinzhaopin.R;

import java.util.ArrayList;

public class MainLoginActivity extends Activity {

    public LinearLayout loginButton, registerButton;
    public TextView browseButton;
    /**
     * Holds nine images added row by row, from imageview10 through imageview32; the flip runnable
     * receives this activity and can reach this list.
     */
    public ArrayList<FlipImageView> flipImages = new ArrayList<>();
    public View.OnClickListener clickListener = new MainLoginClickListener(this);

    public int flipIndex = 0;

    public void initViews() {
        SysApplication.getInstance().addActivity(this);
        flipImages.add(findViewById(R.id.ml_imageview10));
        flipImages.add(findViewById(R.id.ml_imageview11));
        flipImages.add(findViewById(R.id.ml_imageview12));

        flipImages.add(findViewById(R.id.ml_imageview20));
        flipImages.add(findViewById(R.id.ml_imageview21));
        flipImages.add(findViewById(R.id.ml_imageview22));

        flipImages.add(findViewById(R.id.ml_imageview30));
        flipImages.add(findViewById(R.id.ml_imageview31));
        flipImages.add(findViewById(R.id.ml_imageview32));

        registerButton = findViewById(R.id.ml_register_bt);
        browseButton = findViewById(R.id.ml_gobrowse_bt);
        loginButton = findViewById(R.id.ml_logo_bt);

        registerButton.setOnClickListener(clickListener);
        browseButton.setOnClickListener(clickListener);
        loginButton.setOnClickListener(clickListener);
    }

    private void initExtra() {

    }

    Handler handler = new Handler();
    Runnable flipRunnable = new BannerFlipRunnable(this);

    public void startFlip() {
        // Posts once; any repetition is up to the runnable itself.
        handler.post(flipRunnable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainlogo_layout);
        initViews();
        initExtra();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        startFlip();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Removes pending posts of flipRunnable, so the next onResume starts a fresh sequence
        // instead of adding a second one.
        handler.removeCallbacks(flipRunnable);
    }
}
