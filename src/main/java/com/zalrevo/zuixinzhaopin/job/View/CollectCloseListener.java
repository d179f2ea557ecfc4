/*
 * Closes the collect list screen on click: it finishes CollectListActivity and plays the
 * to_left/to_right slide animations.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.view.View;

import com.zalrevo.zuixinzhaopin.R;

class CollectCloseListener implements View.OnClickListener {
    final CollectListActivity activity;

    CollectCloseListener(CollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.to_left, R.anim.to_right);
    }
}
