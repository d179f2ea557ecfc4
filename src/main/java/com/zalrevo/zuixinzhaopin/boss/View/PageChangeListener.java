/*
 * Keeps the manage fragment's tabs in step with its pager by passing each newly selected page
 * index to switchTab. Scroll callbacks do nothing.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.support.v4.view.ViewPager;
import android.util.Log;

/**
 * fragment页面切换监听事件
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener{
	final BossManageFragment fragment;
	public PageChangeListener(BossManageFragment fragment) {
		this.fragment=fragment;
	}
	@Override
	public void onPageScrollStateChanged(int state) {
	
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		Log.d("job", "arg0:"+position);
		fragment.switchTab(position);
	}

}
