package com.zalrevo.zuixinzhaopin.job.View;

import com.zalrevo.widget.ItemSelectListener;
import com.zalrevo.zuixinzhaopin.R;

class WorkingLifeSelectListener implements ItemSelectListener{

	final UpApplyInfoClickListener owner;
	
	
	WorkingLifeSelectListener(UpApplyInfoClickListener listener) {
		this.owner = listener;
	}


	@Override
	public void onItemSelected(int position) {
		// The position must index the same working-year list that was passed to listPopup before
		// it was shown.
		owner.activity.workingYearsText.setText(""+owner.activity.optionLists.getWorkExperience().get(position));
		owner.activity.workingYearsText.setTextColor(owner.activity.getResources().getColor(R.color.font_color_666666));
		owner.activity.listPopup.dismiss();
	}

}
