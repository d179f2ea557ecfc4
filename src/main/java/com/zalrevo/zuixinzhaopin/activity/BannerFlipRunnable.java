/*
 * Drives a repeating flip animation over the activity's flipImages list by reposting itself on the
 * activity's handler. The activity's flipIndex is the shared cursor that each run reads and
 * advances.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.view.animation.DecelerateInterpolator;

class BannerFlipRunnable implements Runnable {
    final MainLoginActivity activity;

    BannerFlipRunnable(MainLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Each tick sets up the image at the current index with a decelerating 800 ms flip, then
        // starts it.
        activity.flipImages.get(activity.flipIndex).setInterpolator(new DecelerateInterpolator());
        activity.flipImages.get(activity.flipIndex).setDuration(800);
        activity.flipImages.get(activity.flipIndex).startFlip();
        ++activity.flipIndex;
        // 9张图片依次翻转，一轮结束后停顿3秒再开始下一轮
        if (activity.flipIndex == 9) {
            activity.flipIndex = 0;
            activity.handler.postDelayed(this, 3000L);
        } else {
            activity.handler.postDelayed(this, 500L);
        }

    }
}
