/*
 * Callbacks that receive drag deltas, a fling's start point and velocity, and a scale factor with
 * its focus point.
 */
package com.taobao.movie.android.common.gestures;

/**
 * 手势事件监听器
 */
public interface OnGestureListener {

    public abstract void onDrag(float dx, float dy);

    public abstract void onFling(float startX, float startY, float velocityX, float velocityY);

    public abstract void onScale(float scaleFactor, float focusX, float focusY);
}
