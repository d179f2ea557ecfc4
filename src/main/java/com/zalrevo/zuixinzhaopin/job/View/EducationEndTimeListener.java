/*
 * Receives the date picked in the end-time picker of the education form and writes it into the
 * end-time field, switching that text's colour to font_color_666666.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.zalrevo.widget.DateSelectListener;

class EducationEndTimeListener
    implements DateSelectListener
{
    
    final EducationClickListener holder;
    
    EducationEndTimeListener(EducationClickListener holder)
    {
        this.holder = holder;
    }
    
    /**
     * 选择结束时间
     */
    @Override
    public void onDateSelected(String date)
    {
        holder.activity.endTimeText.setText(date);
        holder.activity.endTimeText.setTextColor(holder.activity.getResources().getColor(com.zalrevo.zuixinzhaopin.R.color.font_color_666666));
    }
}
