/*
 * Serves a fixed list of prebuilt page views to the guide ViewPager, using each view itself as its
 * page key. A page is added to the pager when it is instantiated and removed when it is destroyed.
 * No state is saved or restored.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter{
    final ViewPageActivity activity;
    public List<View> pageViews;

    public GuidePagerAdapter(ViewPageActivity activity, List<View> pageViews) {
        this.activity = activity;
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the same view it adds.
        return view==object;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager)container).addView(pageViews.get(position),0);
        // The returned view becomes the key that the pager later passes to isViewFromObject and
        // destroyItem.
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pageViews.get(position));
    }

    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        // Returning null means the adapter keeps no state across recreation.
        return null;
    }

    @Override
    public void startUpdate(View container) {

    }
}
