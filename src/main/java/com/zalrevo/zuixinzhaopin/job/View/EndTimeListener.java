/*
 * Receives the date from the end-time picker opened by WorkLifeClickListener and writes it into
 * the work form's end-time field, switching that text's colour to font_color_666666.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.zalrevo.widget.DateSelectListener;

/**
 * 
 * 文件描述:选择结束按键监听
 */
class EndTimeListener
    implements DateSelectListener
{
    
    final WorkLifeClickListener holder;
    
    EndTimeListener(WorkLifeClickListener holder)
    {
        this.holder = holder;
    }
    
    /**
     * @see com.zalrevo.widget.DateSelectListener#onDateSelected(java.lang.String)
     */
    @Override
    public void onDateSelected(String date)
    {
        holder.activity.endTimeText.setText(date);
        holder.activity.endTimeText.setTextColor(holder.activity.getResources().getColor(com.zalrevo.zuixinzhaopin.R.color.font_color_666666));
    }
}
