/*
 * Turns taps on the three title buttons into pager moves to pages 0, 1 and 2. Any other view id is
 * ignored.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.view.View;

import com.zalrevo.zuixinzhaopin.R;

/**
 * titlebar按钮事件监听组件
 */
class PagerTitleClickListener implements View.OnClickListener{
	final BossManageFragment fragment;
	PagerTitleClickListener(BossManageFragment fragment) {
		this.fragment=fragment;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bf2_title_bt1:
			/**切换到第一页*/
			fragment.viewPager.setCurrentItem(0);
			break;
		case R.id.bf2_title_bt2:
			/**切换到第二页*/
			fragment.viewPager.setCurrentItem(1);
			break;
		case R.id.jbf2_title_bt3:
			/**切换到第三页*/
			fragment.viewPager.setCurrentItem(2);
			break;
		default:
			break;
		}
	}
}
