package com.alibaba.pictures.bricks.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * A wobble: the view turns to +degrees, back through 0 to -degrees and back to 0 once per run,
 * around its centre.
 */
public class BrickRotateAnim extends Animation {

    private float degrees;
    private float pivotX;
    private float pivotY;

    public void setDegrees(float degrees) {
        this.degrees = degrees;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        pivotX = width / 2f;
        pivotY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float angle = (float) (degrees * Math.sin(2 * Math.PI * interpolatedTime));
        t.getMatrix().setRotate(angle, pivotX, pivotY);
    }
}
