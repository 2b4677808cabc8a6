/*
 * TypeEvaluator that moves a point along a cubic Bezier curve from the start value, through the
 * two control points fixed at construction, to the end value.
 */
package com.taobao.movie.android.live.utils;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {

    private PointF controlPoint1;

    private PointF controlPoint2;

    public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        // Returns a new PointF on each call instead of reusing one.
        PointF point = new PointF();

        float oneMinusT = 1.0f - t;

        // Cubic Bezier weights (1-t)^3, 3(1-t)^2 t, 3(1-t) t^2 and t^3. At t=0 this gives the
        // start, at t=1 the end, and at t=0.5 the weights are 0.125, 0.375, 0.375 and 0.125.
        point.x = oneMinusT * oneMinusT * oneMinusT * (startValue.x)
                + 3 * oneMinusT * oneMinusT * t * (controlPoint1.x)
                + 3 * oneMinusT * t * t * (controlPoint2.x)
                + t * t * t * (endValue.x);

        point.y = oneMinusT * oneMinusT * oneMinusT * (startValue.y)
                + 3 * oneMinusT * oneMinusT * t * (controlPoint1.y)
                + 3 * oneMinusT * t * t * (controlPoint2.y)
                + t * t * t * (endValue.y);

        return point;
    }
}
