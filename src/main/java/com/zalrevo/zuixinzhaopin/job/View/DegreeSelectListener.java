package com.zalrevo.zuixinzhaopin.job.View;

import com.zalrevo.widget.ItemSelectListener;
import com.zalrevo.zuixinzhaopin.R;

class DegreeSelectListener implements ItemSelectListener{

	final UpApplyInfoClickListener owner;
	
	DegreeSelectListener(UpApplyInfoClickListener listener) {
		owner = listener;
	}

	/**
	 * The position indexes the degree list the dialog was filled with, so both lists must come
	 * from optionLists.
	 */
	@Override
	public void onItemSelected(int position) {
		owner.activity.highestDegreeText.setText(""+owner.activity.optionLists.getEducationLevels().get(position));
		owner.activity.highestDegreeText.setTextColor(owner.activity.getResources().getColor(R.color.font_color_666666));
		owner.activity.listPopup.dismiss();
	}

}
