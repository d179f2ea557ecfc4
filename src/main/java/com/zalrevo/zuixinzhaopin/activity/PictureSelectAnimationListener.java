/*
 * Hides SelectPictureActivity's folder list view when the attached animation ends; start and
 * repeat events are ignored.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.view.View;
import android.view.animation.Animation;

class PictureSelectAnimationListener implements Animation.AnimationListener {

    final SelectPictureActivity activity;

    PictureSelectAnimationListener(SelectPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE keeps the list's layout space reserved after the animation.
        activity.dirListView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
