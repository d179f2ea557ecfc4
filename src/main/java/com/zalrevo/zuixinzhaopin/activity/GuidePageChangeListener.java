/*
 * Shows the guide's start button only while the fourth page is selected and hides it on every
 * other page.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

public class GuidePageChangeListener implements ViewPager.OnPageChangeListener{
    final ViewPageActivity activity;

    public GuidePageChangeListener(ViewPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Index 3 is the last of the four pages that ViewPageActivity adds to the pager.
        if (position == 3){
            activity.starView.setVisibility(View.VISIBLE);
        }else {
            activity.starView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
