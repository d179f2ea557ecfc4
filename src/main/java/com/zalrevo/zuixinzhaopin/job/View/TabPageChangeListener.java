package com.zalrevo.zuixinzhaopin.job.View;

import android.support.v4.view.dw;
import android.util.Log;

/**
 * Moves the tab indicator when the pager reports a new position. The other two callbacks do
 * nothing.
 */
public class TabPageChangeListener implements dw {
	
	final JobFragment2 fragment;
	
	public TabPageChangeListener(JobFragment2 fragment){
		this.fragment = fragment;
	}

		@Override
		public void a(int position) 
		{
			Log.d("job", "arg0:"+position);
			fragment.moveIndicator(position);
		}
		@Override
		public void a(int position, float offset, int offsetPixels) 
		{
			
		}
		@Override
		public void b(int state) 
		{
			
		}
	
}
