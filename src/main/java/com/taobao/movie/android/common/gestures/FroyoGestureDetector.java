/*
 * Adds pinch-zoom detection to EclairGestureDetector by passing each touch event to a platform
 * ScaleGestureDetector before the parent's own handling. Valid scale steps reach the inherited
 * listener along with the pinch focus point, and isScaling reports whether a pinch is under way.
 */
package com.taobao.movie.android.common.gestures;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(Build.VERSION_CODES.FROYO)
public class FroyoGestureDetector extends EclairGestureDetector {

    protected final ScaleGestureDetector scaleDetector;

    public FroyoGestureDetector(Context context) {
        super(context);

        ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleGestureDetector.OnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();

                // Returning false stops the detector from consuming this step, so the next factor
                // is measured from the last accepted span.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
                    return false;

                listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };

        scaleDetector = new ScaleGestureDetector(context, mScaleListener);
    }

    @Override
    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The scale detector's result is ignored; only the parent's result is returned.
        scaleDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }
}
