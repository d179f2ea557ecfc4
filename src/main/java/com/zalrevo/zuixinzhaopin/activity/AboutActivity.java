/*
 * Shows a screen whose content is a web page loaded into a WebView, with a return control and a
 * back key that close it. onCreate inflates the layout and binds views through initViews before
 * initWebView configures and loads the page, because initWebView reads the webView field.
 * Analytics sessions are started in onResume and ended in onPause.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.zalrevo.widget.BaseActivity;
import com.zalrevo.zuixinzhaopin.R;

public class AboutActivity extends BaseActivity {
    public WebView webView;
    public RelativeLayout returnButton;

    /**
     * Built with this activity when the field is initialized, before onCreate, and attached to the
     * return control only in initViews.
     */
    public View.OnClickListener backClickListener = new AboutReturnListener(this);
    //初始化按钮监听器
    public void initViews(){
        webView = findViewById(R.id.about_webview);
        returnButton = findViewById(R.id.about_return_bt);
        returnButton.setOnClickListener(backClickListener);
    }

    public void initWebView(){
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // LOAD_NO_CACHE makes each load fetch the page from the network rather than reuse cached
        // content.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl("https://www.recruit.example/about/");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_layout);
        initViews();
        initWebView();
        setTranslucentStatus(true);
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

    /**
     * Only the back key is consumed: the screen finishes and plays a slide-out animation. Every
     * other key returns false, so it is reported as unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.from_left,R.anim.to_right);
            ret = true;
        }
        return ret;
    }
}
