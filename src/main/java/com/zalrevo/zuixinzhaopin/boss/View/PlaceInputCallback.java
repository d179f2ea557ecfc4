/*
 * Receives text saved in an edit popup and shows it in the publish screen's place field, restyling
 * it and hiding the keyboard.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.zalrevo.widget.EditSaveListener;
import com.zalrevo.zuixinzhaopin.R;
import app.util.ViewUtils;

//职位描述输入回调
class PlaceInputCallback implements EditSaveListener
{
    final PublishJobClickListener listener;

    PlaceInputCallback(PublishJobClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onSave(String text)
    {
        // An empty save also replaces the text; the colour marks the field as filled in.
        listener.activity.placeText.setText(text);
        listener.activity.placeText.setTextColor(listener.activity.getResources().getColor(R.color.font_color_666666));
        ViewUtils.hideKeyboard(listener.activity);
    }
}
