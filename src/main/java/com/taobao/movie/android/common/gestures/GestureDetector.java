/*
 * Abstraction for gesture recognition that takes touch events, reports whether a scale is in
 * progress, and forwards the results to a listener.
 */
package com.taobao.movie.android.common.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract boolean isScaling();

    public abstract void setOnGestureListener(OnGestureListener listener);
}
