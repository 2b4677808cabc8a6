/*
 * Turns a raw touch stream into drag deltas and at most one fling per gesture for the
 * OnGestureListener. ACTION_DOWN starts a VelocityTracker and a reference point. Each ACTION_MOVE
 * past the slop reports the delta since the last reported point and then moves that point.
 * ACTION_UP turns the tracked speed into a fling, and both UP and CANCEL recycle the tracker. The
 * listener may be null, in which case events are still consumed but no callbacks are made.
 */
package com.taobao.movie.android.common.gestures;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Single-finger gestures: a drag once the finger has moved past the touch slop, and a fling when
 * it lifts fast enough. Subclasses choose the pointer (getActiveX/getActiveY) and add scaling.
 */
public class CupcakeGestureDetector implements GestureDetector {

    protected OnGestureListener listener;

    float mLastTouchX;
    float mLastTouchY;

    final float mTouchSlop;
    final float mMinimumVelocity;

    private VelocityTracker mVelocityTracker;
    private boolean mIsDragging;

    public CupcakeGestureDetector(Context context) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public void setOnGestureListener(OnGestureListener listener) {
        this.listener = listener;
    }

    float getActiveX(MotionEvent ev) {
        return ev.getX();
    }

    float getActiveY(MotionEvent ev) {
        return ev.getY();
    }

    @Override
    public boolean isScaling() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mVelocityTracker = VelocityTracker.obtain();
                mVelocityTracker.addMovement(ev);
                mLastTouchX = getActiveX(ev);
                mLastTouchY = getActiveY(ev);
                mIsDragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                final float dx = x - mLastTouchX;
                final float dy = y - mLastTouchY;
                if (!mIsDragging) {
                    // The slop test uses the straight-line distance. With a slop of 8 px, a move
                    // of dx 6, dy 8 gives 10 and starts the drag, while dx 3, dy 4 gives 5 and
                    // does not. Once dragging, the flag stays set until the next down.
                    mIsDragging = Math.sqrt((dx * dx) + (dy * dy)) >= mTouchSlop;
                }
                if (mIsDragging) {
                    if (listener != null) {
                        listener.onDrag(dx, dy);
                    }
                    // The reference point advances only while dragging, so before the slop is
                    // crossed the distance keeps being measured from the down point.
                    mLastTouchX = x;
                    mLastTouchY = y;
                    if (mVelocityTracker != null) {
                        mVelocityTracker.addMovement(ev);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (mIsDragging && mVelocityTracker != null) {
                    mLastTouchX = getActiveX(ev);
                    mLastTouchY = getActiveY(ev);
                    mVelocityTracker.addMovement(ev);
                    // A unit of 1000 gives velocities in pixels per second, the same units as the
                    // scaled minimum fling velocity.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    final float vX = mVelocityTracker.getXVelocity();
                    final float vY = mVelocityTracker.getYVelocity();
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= mMinimumVelocity && listener != null) {
                        // Both velocities are negated before they reach onFling.
                        listener.onFling(mLastTouchX, mLastTouchY, -vX, -vY);
                    }
                }
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
            }
        }
        // Every event is reported as consumed, including any action other than the four handled
        // here.
        return true;
    }
}
