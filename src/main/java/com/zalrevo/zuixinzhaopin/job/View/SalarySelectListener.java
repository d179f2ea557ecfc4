package com.zalrevo.zuixinzhaopin.job.View;

import com.zalrevo.widget.ItemSelectListener;

/**
 * 薪资待遇
 * 文件描述:选择薪资待遇监听
 */
class SalarySelectListener
    implements ItemSelectListener
{
    
    final WorkLifeClickListener holder;
    
    SalarySelectListener(WorkLifeClickListener holder)
    {
        this.holder = holder;
    }
    
    /**
     * 点击选择薪资待遇
     */
    @Override
    public void onItemSelected(int position)
    {
        // getSalaryRanges() is read again here, so the position matches only if it returns the same
        // order as when the dialog opened; the dialog closes afterwards.
        holder.activity.salaryText.setText(holder.activity.formHelper.getSalaryRanges().get(position) + "");
        holder.activity.salaryText.setTextColor(holder.activity.getResources().getColor(com.zalrevo.zuixinzhaopin.R.color.font_color_666666));
        holder.activity.listPopup.dismiss();
    }
}
