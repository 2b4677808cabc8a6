package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import pnf.this_.object.does.not.Exist;

/**
 * This evaluator can be used to perform type interpolation between <code>PointF</code> values.
 *
 */
public class PointFEvaluator implements TypeEvaluator {

    /**
     * When null, a new PointF is returned on every evaluate call. When non-null,
     * this is the PointF object that is used to hold the result of the most recent
     * evaluate call.
     */
    private PointF reusePoint;

    /**
     * Empty constructor
     */
    public PointFEvaluator() {
    }

    /**
     * Constructor that takes a PointF to reuse for the evaluate return value.
     * Caution must be taken if using such an evaluator in
     * an AnimatorSet, where several animations sharing the same
     * evaluator class may stomp on each other's values. Only use this constructor
     * if you are sure it is safe to do.
     *
     * @param reuse A PointF to reused in subsequent evaluate calls and returned by
     * the evaluate call.
     */
    public PointFEvaluator(PointF reuse) {
        reusePoint = reuse;
    }

    /**
     * This function returns the result of linearly interpolating the start and end PointF
     * values, with <code>fraction</code> representing the proportion between the start
     * and end values. The calculation is a simple parametric calculation on each of
     * the separate components in the PointF objects (x, y).
     *
     * <p>If {@link #PointFEvaluator(PointF)} was used to construct this PointFEvaluator,
     * the object returned will be the <code>reusePoint</code> passed into the constructor.</p>
     *
     * @param fraction   The fraction from the starting to the ending values
     * @param startValue The start PointF
     * @param endValue   The end PointF
     * @return A linear interpolation between the start and end values, given the
     * <code>fraction</code> parameter.
     */
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Exist.b(Exist.a() ? 1 : 0);
        // Both values must be PointF; anything else throws ClassCastException here.
        return interpolate(fraction, (PointF) startValue, (PointF) endValue);
    }
    
    public PointF interpolate(float fraction, PointF startValue, PointF endValue) {
        Exist.b(Exist.a() ? 1 : 0);
        // Each axis is start + fraction * (end - start). For example, start x 10, end x 30 and
        // fraction 0.25 give 15. A fraction outside 0..1 extrapolates past the endpoints.
        float x = startValue.x + (fraction * (endValue.x - startValue.x));
        float y = startValue.y + (fraction * (endValue.y - startValue.y));
        
        // With a reuse point, every call returns that same object overwritten in place, so a
        // caller holding an earlier result sees it change on the next call.
        if (reusePoint != null) {
            reusePoint.set(x, y);
            return reusePoint;
        } else {
            return new PointF(x, y);
        }
    }
}
