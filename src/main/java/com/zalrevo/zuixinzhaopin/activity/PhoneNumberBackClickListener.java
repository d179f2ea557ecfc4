/*
 * Closes PhoneNumberActivity when the view with id pn_return_bt is clicked and plays a
 * left-to-right exit animation; clicks on other views do nothing.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.view.View;

import com.zalrevo.zuixinzhaopin.R;

class PhoneNumberBackClickListener implements View.OnClickListener {
    final PhoneNumberActivity activity;

    PhoneNumberBackClickListener(PhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.pn_return_bt:
                activity.finish();
                // overridePendingTransition comes right after finish so the custom animations
                // replace the default exit transition.
                activity.overridePendingTransition(R.anim.from_left, R.anim.to_right);
            default:
        }
    }
}
