/*
 * Closes SelectResumeActivity when the back view is clicked, and sets no result here.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.view.View;

class SelectResumeBackListener implements View.OnClickListener {

    final SelectResumeActivity activity;

    SelectResumeBackListener(SelectResumeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
