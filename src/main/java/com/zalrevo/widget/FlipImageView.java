/*
 * An ImageView that owns one FlipAnimation, built in the constructor and bound to this view. The
 * duration and interpolator setters pass straight through to it, and startFlip hands it the
 * current drawable before starting it on this view.
 */
package com.zalrevo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.ImageView;

/**
 * ImageView that turns over with a FlipAnimation, showing its own drawable again.
 */
public class FlipImageView extends ImageView {

    public boolean rotateXEnabled = false;
    public boolean rotateYEnabled = true;
    public boolean rotateZEnabled = false;

    /**
     * Created once per view, so settings made through setInterpolator and setDuration carry over
     * to every later flip.
     */
    public FlipAnimation animation;

    public FlipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animation = new FlipAnimation(this);
    }

    public void setInterpolator(Interpolator interpolator) {
        animation.setInterpolator(interpolator);
    }

    public void setDuration(int duration) {
        animation.setDuration(duration);
    }

    public void startFlip() {
        // The drawable is read at each start, so an image set after construction is the one the
        // animation gets.
        animation.setDrawable(getDrawable());
        startAnimation(animation);
    }
}
