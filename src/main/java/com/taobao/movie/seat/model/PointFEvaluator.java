/*
 * Interpolates linearly between two PointF values for an animator, optionally writing every result
 * into one shared point instead of allocating a new one.
 */
package com.taobao.movie.seat.model;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class PointFEvaluator implements TypeEvaluator {
    private PointF reusePoint;

    public PointFEvaluator(PointF reuse) {
        reusePoint = reuse;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        PointF startPoint = (PointF) startValue;
        PointF endPoint = (PointF) endValue;
        float startX = startPoint.x + fraction * (endPoint.x - startPoint.x);
        float startY = startPoint.y + fraction * (endPoint.y - startPoint.y);
        // With a reuse point every call returns the same instance, so a caller that keeps a value
        // must copy it. Example: fraction 0.25 from (0,0) to (8,4) gives (2,1).
        if (reusePoint != null) {
            reusePoint.set(startX, startY);
            return reusePoint;
        } else {
            return new PointF(startX, startY);
        }
    }
}
