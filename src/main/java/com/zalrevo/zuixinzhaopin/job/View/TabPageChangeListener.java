/*
 * Keeps the message fragment's tab indicator in step with its pager. Each page selection logs the
 * position and moves the indicator to that page; scroll events are ignored.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.support.v4.view.ViewPager;
import android.util.Log;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final MessageFragment fragment;
	
	public TabPageChangeListener(MessageFragment fragment){
		this.fragment = fragment;
	}

		@Override
		public void onPageSelected(int position) 
		{
			Log.d("job", "arg0:"+position);
			fragment.moveIndicator(position);
		}
		@Override
		public void onPageScrolled(int position, float offset, int offsetPixels) 
		{
			
		}
		@Override
		public void onPageScrollStateChanged(int state) 
		{
			
		}
	
}
