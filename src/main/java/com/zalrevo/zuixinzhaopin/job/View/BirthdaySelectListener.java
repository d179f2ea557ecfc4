/*
 * Date-picker listener for the birthday field that writes the chosen date into birthdayText and
 * switches it to the font_color_666666 color the other pickers also use.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.zalrevo.widget.DateSelectListener;
import com.zalrevo.zuixinzhaopin.R;

class BirthdaySelectListener implements DateSelectListener {

	final UpApplyInfoClickListener owner;
	
	BirthdaySelectListener(UpApplyInfoClickListener listener) {
		this.owner = listener;
	}
	
	
	@Override
	public void onDateSelected(String date) {
		owner.activity.birthdayText.setText(date);
		owner.activity.birthdayText.setTextColor(owner.activity.getResources().getColor(R.color.font_color_666666));
	}

}
