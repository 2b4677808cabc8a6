/*
 * Holds a start point, a control point and an end point as mutable PointF objects. The getters
 * return the held objects themselves, so a change made through a setter is seen by every caller
 * that kept a reference. The three-argument constructor stores the given points directly, so they
 * stay shared with whoever created them.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BezierControlPoints {
    private final PointF startPoint;
    private final PointF controlPoint;
    private final PointF endPoint;

    public BezierControlPoints(PointF startPoint, PointF controlPoint, PointF endPoint) {
        this.startPoint = startPoint;
        this.controlPoint = controlPoint;
        this.endPoint = endPoint;
    }

    /**
     * Starts all three points at PointF's default of (0, 0); the setters then update these same
     * objects in place.
     */
    public BezierControlPoints() {
        startPoint = new PointF();
        controlPoint = new PointF();
        endPoint = new PointF();
    }

    public PointF getStartPoint() {
        return startPoint;
    }

    public PointF getControlPoint() {
        return controlPoint;
    }

    public PointF getEndPoint() {
        return endPoint;
    }

    public void setStartPoint(float x, float y) {
        startPoint.set(x, y);
    }

    public void setControlPoint(float x, float y) {
        controlPoint.set(x, y);
    }

    public void setEndPoint(float x, float y) {
        endPoint.set(x, y);
    }
}
