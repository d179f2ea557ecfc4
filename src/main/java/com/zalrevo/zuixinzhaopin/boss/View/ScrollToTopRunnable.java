package com.zalrevo.zuixinzhaopin.boss.View;

/**
 * Runnable that brings the detail page's scroll view back to its top.
 */
class ScrollToTopRunnable implements Runnable {
    final ApplyDetailActivity activity;

    ScrollToTopRunnable(ApplyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 33 = View.FOCUS_UP
        this.activity.scrollView.fullScroll(33);
    }
}
