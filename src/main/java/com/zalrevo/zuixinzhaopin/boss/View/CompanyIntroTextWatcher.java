/*
 * Watches the company introduction box, keeping a "typed/1000" counter current after each edit and
 * logging the before and on-change callbacks.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class CompanyIntroTextWatcher implements TextWatcher
{
    final CompanyIntroductionActivity activity ;

    CompanyIntroTextWatcher(CompanyIntroductionActivity activity)
    {
        this.activity = activity ;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        Log.d("Company","editable :"+editable.length());
        // Only displays the count and doesn't cap input; for example, 250 characters shows
        // "250/1000".
        activity.remainingText.setText(editable.length()+"/1000");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        // Debug logging only; it has no effect on the text or the counter.
        Log.d("Company","beforeTextChanged s:"+s+"    start:"+start+"   count:"+count+"   after:"+after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        Log.d("Company","onTextChanged s:"+s+"    before:"+before+"   count:"+count);
    }
}
