/*
 * Closes the delivery list activity when its back control is clicked.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.view.View;

import com.zalrevo.zuixinzhaopin.R;

/**
 * 后退点击
 */
class BackClickListener implements View.OnClickListener {
    final DeliverListActivity activity;

    BackClickListener(DeliverListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Called right after finish() so this pair replaces the default exit animation.
        activity.overridePendingTransition(R.anim.to_left, R.anim.to_right);
    }
}
