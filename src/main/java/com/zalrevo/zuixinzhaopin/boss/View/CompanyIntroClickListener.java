/*
 * Handles the save and back buttons of the company introduction editor. Save stores the typed text
 * in preferences under "companytext", returns result code 200, and closes the screen. Back closes
 * the screen without storing or setting a result.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.content.Intent;
import android.view.View;

import com.zalrevo.zuixinzhaopin.R;
import app.util.ViewUtils;

//点击监听
class CompanyIntroClickListener implements View.OnClickListener
{
    final CompanyIntroductionActivity activity ;

    CompanyIntroClickListener(CompanyIntroductionActivity activity)
    {
        this.activity = activity ;
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            //保存
            case R.id.cil_save:
                // The text reaches the caller only through prefs under "companytext"; the result
                // intent carries no extras.
                activity.prefs.putString("companytext",activity.editText.getText().toString());
                Intent intent = new Intent();
                // Code 200 is how the calling screen learns the text was saved; the empty intent
                // only fills the required argument.
                activity.setResult(200,intent);
                // The keyboard is hidden before finish() so it doesn't stay open over the screen
                // underneath.
                ViewUtils.hideKeyboard(activity);
                activity.finish();
                activity.overridePendingTransition(R.anim.from_left,R.anim.to_right);
                break;

            //返回
            case R.id.cil_return:
                // No setResult here, so the caller gets Android's default cancelled result and
                // prefs are left unchanged.
                ViewUtils.hideKeyboard(activity);
                activity.finish();
                activity.overridePendingTransition(R.anim.from_left,R.anim.to_right);
                break;

            default:
                break;
        }
    }
}
