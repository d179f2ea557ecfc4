package com.zalrevo.zuixinzhaopin.activity;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.bo;
import android.view.View;

import java.util.List;

public class GuidePagerAdapter extends bo{
    final ViewPageActivity activity;
    public List<View> pageViews;

    public GuidePagerAdapter(ViewPageActivity activity, List<View> pageViews) {
        this.activity = activity;
        this.pageViews = pageViews;
    }

    @Override
    public int b() {
        return pageViews.size();
    }

    @Override
    public boolean a(View view, Object object) {
        return view==object;
    }

    @Override
    public Object a(View container, int position) {
        ((ViewPager)container).addView(pageViews.get(position),0);
        return pageViews.get(position);
    }

    @Override
    public void a(View container, int position, Object object) {
        ((ViewPager) container).removeView(pageViews.get(position));
    }

    @Override
    public void b(View container) {

    }

    @Override
    public void a(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable a() {
        return null;
    }

    @Override
    public void a(View container) {

    }
}
