/*
 * Handles taps on the modify-info screen: save validates and submits, the avatar opens picture
 * selection, return closes, and the introduction row opens an edit popup. Saved popup text comes
 * back through IntroductionPickCallback.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.view.View;

import com.zalrevo.widget.EditPop;
import com.zalrevo.zuixinzhaopin.R;

//点击监听
class ModifyInfoClickListener implements View.OnClickListener
{

    final ModifyInfoActivity activity ;

    ModifyInfoClickListener(ModifyInfoActivity activity )
    {
        this.activity = activity ;
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            //保存
            case R.id.mia_save_bt:
                // Nothing is sent when validation fails; ModifyInfoCallback dismisses the dialog
                // shown before submitting on both outcomes.
                if(activity.checkInput())
                {
                    activity.loadingDialog.show();
                    activity.submitInfo();
                }
                break;

            case R.id.mia_head:
                activity.selectPicture();
                break;

            //返回
            case R.id.mia_return:
                activity.finish();
                activity.overridePendingTransition(R.anim.to_left,R.anim.to_right);
                break;

            //选择公司简介
            case R.id.mia_introduce:
                // The popup starts from the current label text, so an edit continues from what is
                // shown.
                String introduction = activity.introText.getText().toString();
                EditPop editPop = new EditPop(activity,introduction,"公司简介");
                editPop.show(activity.getWindow().getDecorView());
                // The listener is attached after show; it only receives the later save.
                editPop.setSaveListener(new IntroductionPickCallback(this));
                break;

            default:
                break;
        }
    }
}
