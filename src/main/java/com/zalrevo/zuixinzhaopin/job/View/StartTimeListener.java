/*
 * Receives the date from the start-time picker opened by WorkLifeClickListener, puts it in the
 * work form's start-time field and sets that text to font_color_666666.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.zalrevo.widget.DateSelectListener;

/**
 * 开始时间
 * 文件描述:选择开始时间监听
 */
class StartTimeListener
    implements DateSelectListener
{
    
    final WorkLifeClickListener holder;
    
    StartTimeListener(WorkLifeClickListener holder)
    {
        this.holder = holder;
    }
    
    /**
     * 点击开始时间监听
     */
    @Override
    public void onDateSelected(String date)
    {
        holder.activity.startTimeText.setText(date);
        holder.activity.startTimeText.setTextColor(holder.activity.getResources().getColor(com.zalrevo.zuixinzhaopin.R.color.font_color_666666));
        
    }
}
