/*
 * Click handler for the want-job screen. Return closes the screen with the back animation and save
 * calls saveWantJob. The salary and area rows open pickers whose selection listeners receive this
 * object.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.view.View;

import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.activity.SalaryPopupView;

class WantJobClickListener implements View.OnClickListener{

	final WantJobActivity activity;
	
	WantJobClickListener(WantJobActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.jajw_return_bt:
			activity.finish();
			activity.overridePendingTransition(R.anim.from_left, R.anim.to_right);
			break;
		case R.id.jajw_save:
			activity.saveWantJob();
			break;
		case R.id.jajw_hope_layout:
			
			// A new salary popup is built on each click, and its listener is given the popup as
			// well.
			SalaryPopupView salaryPopupView = new SalaryPopupView(activity.context, "选择期望薪资");
			salaryPopupView.setOnItemSelectListener(new WantSalarySelectListener(this,salaryPopupView));
			salaryPopupView.show(v);
			break;
		case R.id.jajw_area_layout:
			
			// listPopup is reused, so its items, title and listener are set again before each
			// show.
			activity.listPopup.setItems(activity.optionLists.getCities(), "求职区域"); 
			activity.listPopup.setOnItemSelectListener(new AreaSelectListener(this));
			activity.listPopup.show(v);
			break;
		}
		
	}

}
