package unnamed;

import android.animation.PointFEvaluator;
import android.graphics.PointF;

/** Interpolates between two points, writing each result into the given reused PointF. */
public class PointFTypeEvaluator extends PointFEvaluator {

    public PointFTypeEvaluator(PointF reuse) {
        super(reuse);
    }
}
