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
        // The index is looked up in addressRepo's list again, so it must match the list the popup
        // was opened with.
        listener.activity.addressView.setText(listener.activity.addressRepo.getAddressList().get(index));
        listener.activity.addressView.setTextColor(listener.activity.getResources().getColor(R.color.font_color_666666));
        listener.activity.addressPopup.dismiss();
    }
}
