/*
 * Writes the education level picked in the popup into the activity's degree field, then closes the
 * popup.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.zalrevo.widget.ItemSelectListener;
import com.zalrevo.zuixinzhaopin.R;

class EducationDegreeSelectListener implements ItemSelectListener{
	final EducationClickListener holder;
	
	EducationDegreeSelectListener(EducationClickListener holder){
		this.holder = holder;
	}

	@Override
	public void onItemSelected(int itemId) {
		// itemId is used directly as an index into the education-level list, so it must lie within
		// that list's range.
		holder.activity.degreeText.setText(""+holder.activity.formHelper.getEducationLevels().get(itemId));
		holder.activity.degreeText.setTextColor(holder.activity.getResources().getColor(R.color.font_color_666666));
		holder.activity.listPopup.dismiss();
	}
	
}
