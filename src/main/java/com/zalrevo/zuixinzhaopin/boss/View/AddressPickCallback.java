package com.zalrevo.zuixinzhaopin.boss.View;

import com.zalrevo.widget.ItemSelectListener;
import com.zalrevo.zuixinzhaopin.R;

/**
 * Stores the chosen work address on the publish screen, then closes the popup.
 */
class AddressPickCallback implements ItemSelectListener
{
    final PublishJobClickListener listener;

    AddressPickCallback(PublishJobClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(int index)
    {
        // The index is looked up in optionLists' cities again, so it must match the list the popup
        // was opened with.
        listener.activity.addressText.setText(listener.activity.optionLists.getCities().get(index));
        listener.activity.addressText.setTextColor(listener.activity.getResources().getColor(R.color.font_color_666666));
        listener.activity.listPopup.dismiss();
    }
}
