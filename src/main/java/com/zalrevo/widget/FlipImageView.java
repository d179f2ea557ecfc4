package com.zalrevo.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.ImageView;

/**
 * ImageView that turns over with a FlipAnimation. Each flip swaps in the drawable it showed
 * before the previous flip; at first that is its own drawable.
 */
public class FlipImageView extends ImageView {

    public boolean rotateXEnabled = false;
    public boolean rotateYEnabled = true;
    public boolean rotateZEnabled = false;

    public FlipAnimation animation;
    public Drawable otherDrawable;

    public FlipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animation = new FlipAnimation(this);
        otherDrawable = getDrawable();
    }

    public void setInterpolator(Interpolator interpolator) {
        animation.setInterpolator(interpolator);
    }

    public void setDuration(int duration) {
        animation.setDuration(duration);
    }

    public void startFlip() {
        Drawable current = getDrawable();
        animation.setDrawable(otherDrawable);
        otherDrawable = current;
        startAnimation(animation);
    }
}
