/*
 * Closes AboutActivity when its return button is clicked and plays a left-to-right slide. Clicks
 * from any other view id are ignored.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.view.View;

import com.zalrevo.zuixinzhaopin.R;

class AboutReturnListener implements View.OnClickListener{
    final AboutActivity activity;

    AboutReturnListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.about_return_bt:
                activity.finish();
                // This is called right after finish() so that this slide replaces the default exit
                // animation.
                activity.overridePendingTransition(R.anim.from_left,R.anim.to_right);
                break;
        }
    }
}
