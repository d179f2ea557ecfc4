package com.zalrevo.zuixinzhaopin.activity;

import android.support.v4.view.dw;
import android.view.View;

public class GuidePageChangeListener implements dw{
    final ViewPageActivity activity;

    public GuidePageChangeListener(ViewPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void a(int position) {
        if (position == 3){
            activity.starView.setVisibility(View.VISIBLE);
        }else {
            activity.starView.setVisibility(View.GONE);
        }
    }

    @Override
    public void b(int state) {

    }
}
