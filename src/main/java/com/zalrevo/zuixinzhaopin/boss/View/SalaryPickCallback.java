/*
 * Applies a salary choice: stores a one-based level in the activity, shows the picked label and
 * closes the popup.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.zalrevo.widget.ItemSelectListener;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.activity.SalaryPopupView;

class SalaryPickCallback implements ItemSelectListener
{

    final PublishJobClickListener listener;
    final SalaryPopupView picker;

    SalaryPickCallback(PublishJobClickListener listener,SalaryPopupView picker)
    {
        this.listener = listener;
        this.picker = picker ;
    }

    @Override
    public void onItemSelected(int index)
    {
        // The level is one-based and stored as a string: index 0 gives "1", index 4 gives "5".
        listener.activity.salaryLevel = "" + (index+1) ;
        // The label comes from the picker's own list at the same index, converted to a string.
        listener.activity.salaryText.setText(picker.salaryItems.get(index)+"");
        listener.activity.salaryText.setTextColor(listener.activity.getResources().getColor(R.color.font_color_666666));
        picker.dismiss();
    }
}
