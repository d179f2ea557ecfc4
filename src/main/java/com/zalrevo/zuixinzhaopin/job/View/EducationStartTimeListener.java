/*
 * Date-picker listener that writes the chosen start time into startTimeText of the activity
 * reached through EducationClickListener.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.zalrevo.widget.DateSelectListener;
import com.zalrevo.zuixinzhaopin.R;

class EducationStartTimeListener implements DateSelectListener {
	final EducationClickListener owner;
	
	EducationStartTimeListener(EducationClickListener listener)
    {
        owner = listener;
    }

    @Override
    public void onDateSelected(String time)
    {
    	owner.activity.startTimeText.setText(time);
    	// The text color changes to font_color_666666, as the other pickers do after a pick.
    	owner.activity.startTimeText.setTextColor(owner.activity.getResources().getColor(R.color.font_color_666666));
    	
    }
}
