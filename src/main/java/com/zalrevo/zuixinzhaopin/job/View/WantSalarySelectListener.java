/*
 * Applies a pick from the salary popup to the job-intention screen. It stores a one-based salary
 * id, shows the chosen label in the hope field with font_color_666666, then closes the popup.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.zalrevo.widget.ItemSelectListener;
import com.zalrevo.zuixinzhaopin.activity.SalaryPopupView;

/**
 * 应聘意向界面
 * 文件描述:列表选择回调监听
 */
class WantSalarySelectListener
    implements ItemSelectListener
{
    
    final SalaryPopupView popup;
    
    final WantJobClickListener holder;
    
    WantSalarySelectListener(WantJobClickListener holder, SalaryPopupView popup)
    {
        this.holder = holder;
        this.popup = popup;
    }
    
    /**
     * @see com.zalrevo.widget.ItemSelectListener#onItemSelected(int)
     */
    @Override
    public void onItemSelected(int position)
    {
        // The id is the position plus one, e.g. the first row, position 0, gives "1".
        holder.activity.salaryId = (position + 1) + "";
        holder.activity.hopeText.setText(popup.salaryItems.get(position) + "");
        holder.activity.hopeText.setTextColor(holder.activity.getResources().getColor(com.zalrevo.zuixinzhaopin.R.color.font_color_666666));
        popup.dismiss();
    }
}
