/*
 * Displays a phone number passed in the "phonenumber" extra, with a return button and back-key
 * handling. onCreate binds views first, then calls readIntent before showPhoneNumber, because the
 * text comes from the field readIntent fills. A missing extra leaves phoneNumber null, which
 * TextView shows as empty text.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zalrevo.widget.BaseActivity;
import com.zalrevo.zuixinzhaopin.R;

public class PhoneNumberActivity extends BaseActivity {
    public RelativeLayout returnButton;
    public TextView numberText;

    public String phoneNumber;

    /**
     * Built with this activity at field initialization and attached to the return control in
     * initViews.
     */
    public View.OnClickListener clickListener = new PhoneNumberBackClickListener(this);
    //初始化按钮监听器
    public void initViews(){
        returnButton = findViewById(R.id.pn_return_bt);
        numberText = findViewById(R.id.pn_number);

        returnButton.setOnClickListener(clickListener);
    }

    public void readIntent(){
        phoneNumber = getIntent().getStringExtra("phonenumber");
    }

    public void showPhoneNumber(){
        numberText.setText(phoneNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_number_layout);
        setTranslucentStatus(true);
        initViews();
        readIntent();
        showPhoneNumber();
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
     * Only the back key is consumed, finishing with a slide animation. Other keys return false as
     * unhandled.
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
