/*
 * Animation that turns a FlipImageView through half a turn about its centre, on whichever axes the
 * view enables, and swaps in a new drawable halfway. setDrawable arms one swap per run. initialize
 * creates the Camera and the centre pivot before any frame is applied.
 */
package com.zalrevo.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
 
    final FlipImageView flipView;
    private Drawable drawable;
    private   boolean reverse=true;
 
    private boolean drawableSwapped;
 
    private float centerX;
    private float centerY;
 
    private   Camera camera;
 
    public FlipAnimation(FlipImageView flipView) {
        this.flipView=flipView;
        this.setFillAfter(true);
    }
 
    public void setDrawable(Drawable drawable) {
        this.drawable=drawable;
        this.drawableSwapped = false;
    }
 

 
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The PI terms cancel, leaving interpolatedTime times 180 degrees.
        float rotation = (float) (interpolatedTime * Math.PI * 180 / Math.PI);
 
        // From halfway on, the angle is shifted back by 180, so the second half runs from -90 to 0
        // and the new image is not mirrored. For example, time 0.75 gives 135 - 180 = -45.
        if(interpolatedTime>=.5f) {
            rotation -= 180f;
            if(!drawableSwapped) {
                //switch when degree is .5 because at this angle the image is not visible
                this.flipView.setImageDrawable(drawable);
                drawableSwapped = true;
            }

        }

        
        // reverse is set true and never changed here, so the sign of every angle is flipped.
        if(reverse)
            rotation = -rotation;
        Matrix matrix = t.getMatrix();
        camera.save();
        
        camera.rotateX(flipView.rotateXEnabled?rotation:0.0f);
        camera.rotateY(flipView.rotateYEnabled?rotation:0.0f);
        camera.rotateZ(flipView.rotateZEnabled?rotation:0.0f);
        
        camera.getMatrix(matrix);
        camera.restore();
 
        // Translating before and after the rotation moves the pivot from the top-left corner to
        // the view's centre.
        matrix.preTranslate(-centerX,-centerY);
        matrix.postTranslate(centerX, centerY);
    }
 
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
        centerX = width/2;
        centerY = height/2;
    }
}
