/*
 * Computes points on a cubic Bézier curve from a start to an end PointF through two fixed control
 * points. As a TypeEvaluator, evaluate casts its Objects to PointF and hands them to interpolate.
 */
package com.taobao.taolive.utils;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator {
    private PointF controlPoint1;
    private PointF controlPoint2;
    public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    public PointF interpolate(float t, PointF start, PointF end) {
        float oneMinusT = 1.0f - t;
        PointF point = new PointF();
        // The weights are the cubic Bernstein terms. At t=0 the point is start, at t=1 it is end,
        // and at t=0.5 the weights are 1/8, 3/8, 3/8, 1/8.
        point.x = (oneMinusT * oneMinusT * oneMinusT) * start.x + 3 * oneMinusT * (oneMinusT * t) * controlPoint1.x + 3 * oneMinusT * (t * t) * controlPoint2.x + (t * t * t) * end.x;
        point.y = (oneMinusT * oneMinusT * oneMinusT) * start.y + 3 * oneMinusT * (oneMinusT * t) * controlPoint1.y + 3 * oneMinusT * (t * t) * controlPoint2.y + (t * t * t) * end.y;
        return point;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolate(fraction, (PointF)startValue, (PointF)endValue);
    }
}
