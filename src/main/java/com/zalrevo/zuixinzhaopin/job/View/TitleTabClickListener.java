/*
 * Maps the three title buttons of the message fragment to pager pages 0, 1 and 2, leaving the
 * actual page switch to the ViewPager.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.view.View;
import android.view.View.OnClickListener;

import com.zalrevo.zuixinzhaopin.R;

class TitleTabClickListener implements OnClickListener{
	final MessageFragment fragment;
	
	TitleTabClickListener(MessageFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		
		// Any other view id leaves the current page as it is.
		switch(v.getId()){
		case R.id.jbf2_title_bt1:
			fragment.viewPager.setCurrentItem(0);
			break;
			
		case R.id.jbf2_title_bt2:
			fragment.viewPager.setCurrentItem(1);
			break;
			
		case R.id.jbf2_title_bt3:
			fragment.viewPager.setCurrentItem(2);
			break;
		}
	}
}
