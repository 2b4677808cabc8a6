/*
 * Groups static helpers for point arithmetic, clamping and interpolation, along with routines that
 * build an android Path from shape data and collect matching key paths. applyShapeToPath uses the
 * static tempPoint as the current pen position. That one scratch point is shared by all calls.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.FloatRange;

import com.airbnb.lottie.animation.content.KeyPathElementContent;

import java.util.List;

public class MiscUtils3 {
    public static final int ZERO = 0;
    private static PointF tempPoint = new PointF();

    public static PointF addPoints(PointF first, PointF second) {
        return new PointF(first.x + second.x, first.y + second.y);
    }

    /**
     * If min is greater than max the result is min. For example, clampFloat(5, 0, 3) gives min(3,
     * 5) = 3 and then max(0, 3) = 3.
     */
    public static float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Both arguments are truncated to int, and the result takes the divisor's sign. For
     * floorMod(-7.5f, 3f): x=-7, y=3, quotient -2; the signs differ and -7 % 3 is -1, so the
     * quotient becomes -3 and the result is -7 - (-9) = 2. A divisor that truncates to 0 throws
     * ArithmeticException.
     */
    static int floorMod(float dividend, float divisor) {
        int x = (int) dividend;
        int y = (int) divisor;
        int quotient = x / y;
        return x - (((x ^ y) < 0) && x % y != 0 ? quotient - 1 : quotient) * y;
    }

    public static void applyShapeToPath(ShapeData shapeData, Path path) {
        // The path is reset first, so anything already in it is lost.
        path.reset();
        PointF initialPoint = shapeData.getInitialPoint();
        path.moveTo(initialPoint.x, initialPoint.y);
        // tempPoint tracks the pen position so that each curve can be compared with where the
        // previous one ended.
        tempPoint.set(initialPoint.x, initialPoint.y);
        int i = 0;
        while (i < shapeData.getCurves().size()) {
            BezierControlPoints bezierControlPoints = shapeData.getCurves().get(i);
            PointF startPoint = bezierControlPoints.getStartPoint();
            PointF controlPoint = bezierControlPoints.getControlPoint();
            PointF endPoint = bezierControlPoints.getEndPoint();
            // The segment becomes a straight line when its start point is at the pen and its
            // control point equals its end point. For example, with the pen at (0,0) and points
            // (0,0), (5,5), (5,5) this gives lineTo(5,5); any other set is drawn as a cubic.
            if (startPoint.equals(tempPoint) && controlPoint.equals(endPoint)) {
                path.lineTo(endPoint.x, endPoint.y);
            } else {
                path.cubicTo(startPoint.x, startPoint.y, controlPoint.x, controlPoint.y, endPoint.x, endPoint.y);
            }
            tempPoint.set(endPoint.x, endPoint.y);
            i++;
        }
        if (shapeData.isClosed()) {
            path.close();
        }
    }

    public static void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> list, KeyPath currentPartialKeyPath, KeyPathElementContent keyPathElementContent) {
        // A match at the given depth adds a new key path, built from the partial one plus this
        // element's name and resolved to the element.
        if (keyPath.matches(keyPathElementContent.getName(), depth)) {
            list.add(currentPartialKeyPath.addKey(keyPathElementContent.getName()).resolve(keyPathElementContent));
        }
    }

    public static float lerp(float start, float end, @FloatRange(from = 0.0d, to = 1.0d) float fraction) {
        return FloatMath.scaleWithOffset(end, start, fraction, start);
    }
}
