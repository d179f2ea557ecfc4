/*
 * Writes the city picked in the shared list popup into the area field, recolours that text to
 * font_color_666666, then closes the popup.
 */
package com.zalrevo.zuixinzhaopin.job.View;

class AreaSelectListener
    implements com.zalrevo.widget.ItemSelectListener
{
    
    final WantJobClickListener holder;
    
    AreaSelectListener(WantJobClickListener holder)
    {
        this.holder = holder;
    }
    
    /**
     * 选择区域
     */
    @Override
    public void onItemSelected(int position)
    {
        holder.activity.areaText.setText(holder.activity.optionLists.getCities().get(position) + "");
        holder.activity.areaText.setTextColor(holder.activity.getResources().getColor(com.zalrevo.zuixinzhaopin.R.color.font_color_666666));
        holder.activity.listPopup.dismiss();
    }
}
