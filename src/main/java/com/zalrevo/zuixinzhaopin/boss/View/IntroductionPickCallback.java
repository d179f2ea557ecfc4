/*
 * Receives text saved in the company-introduction edit popup and puts it on the modify-info
 * screen, restyling the label and hiding the keyboard.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.zalrevo.widget.EditSaveListener;
import com.zalrevo.zuixinzhaopin.R;
import app.util.ViewUtils;

//介绍选择
class IntroductionPickCallback implements EditSaveListener
{
    final ModifyInfoClickListener listener;

    //构造函数：传入需要回调的对象
    IntroductionPickCallback(ModifyInfoClickListener clickListener)
    {
        this.listener = clickListener ;
    }

    @Override
    public void onSave(String introduction)
    {
        // Whatever the popup saved replaces the label, an empty string included; the colour switch
        // marks the field as filled in.
        listener.activity.introText.setText(introduction);
        listener.activity.introText.setTextColor(listener.activity.getResources().getColor(R.color.font_color_666666));
        ViewUtils.hideKeyboard(listener.activity);
    }
}
