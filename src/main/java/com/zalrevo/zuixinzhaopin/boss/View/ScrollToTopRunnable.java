/*
 * Scrolls the detail activity's scroll view to its top when run. fullScroll with FOCUS_UP jumps to
 * the top and can move focus to the topmost focusable view.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.view.View;

class ScrollToTopRunnable implements Runnable {
    final ApplyDetailActivity activity;

    ScrollToTopRunnable(ApplyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.scrollView.fullScroll(View.FOCUS_UP);
    }
}
