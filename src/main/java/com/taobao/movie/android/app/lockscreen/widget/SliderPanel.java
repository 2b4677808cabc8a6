/*
 * A FrameLayout in which a ViewDragHelper may capture only decorView and move it horizontally
 * between 0 and the panel width. Touch events go through the helper, and computeScroll keeps its
 * settle animation running. The drag callbacks turn the view's left offset into slide percent,
 * drag-state, opened and closed calls on the listener. screenWidth is shared by the clamping,
 * drag-range and release logic, and it stays 0 until onSizeChanged first runs.
 */
package com.taobao.movie.android.app.lockscreen.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * Holds the activity content and lets it be dragged sideways from the left. Released past the
 * config's position threshold (or flung fast enough to the right) it slides out and reports
 * onClosed; otherwise it settles back and reports onOpened.
 */
public class SliderPanel extends FrameLayout {

    public enum SlidrPosition {
        LEFT
    }

    public interface OnPanelSlideListener {
        void onStateChanged(int state);

        void onClosed();

        void onOpened();

        void onSlideChange(float percent);
    }

    private final View decorView;
    private final SlidrConfig config;
    private final ViewDragHelper dragHelper;
    private OnPanelSlideListener listener;
    private int screenWidth;

    /** A null config uses the defaults of SlidrConfig. */
    public SliderPanel(Context context, View decorView, SlidrConfig config) {
        super(context);
        this.decorView = decorView;
        this.config = config != null ? config : new SlidrConfig.Builder2().build();
        this.dragHelper = ViewDragHelper.create(this, 1f, new LeftCallback());
        this.dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setOnPanelSlideListener(OnPanelSlideListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        screenWidth = w;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this panel after the down event,
        // so the helper sees every move and the up.
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // With deferCallbacks true, the idle-state callback is posted rather than run inline.
        // While the settle is still moving, another frame is requested so computeScroll runs
        // again.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private class LeftCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == decorView;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the view between fully shown and fully off to the right, so with a width of
            // 1080 a left of -20 becomes 0 and 1200 becomes 1080.
            return Math.max(0, Math.min(left, screenWidth));
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // ViewDragHelper uses this non-zero range to allow horizontal capture and to size
            // settle durations; before the first layout it is 0.
            return screenWidth;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int left = releasedChild.getLeft();
            float threshold = screenWidth * config.getPositionThreshold();
            // With a width of 1080 and a position threshold of 0.25, the threshold is 270. A
            // release at left 300 closes. A release at left 100 closes only on a rightward fling
            // whose scaled velocity exceeds 270.
            boolean close = left > threshold || (xvel > 0 && config.getScaledVelocity(xvel) > threshold);
            // The view settles fully off screen to the right or back to 0, and invalidate starts
            // the computeScroll loop that drives the settle.
            dragHelper.settleCapturedViewAt(close ? screenWidth : 0, releasedChild.getTop());
            invalidate();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if (listener != null && screenWidth > 0) {
                // Percent visible: left 0 gives 1, left 540 of 1080 gives 0.5, and fully out gives
                // 0. The screenWidth guard avoids dividing by zero.
                listener.onSlideChange(1f - (float) left / screenWidth);
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (listener != null) {
                listener.onStateChanged(state);
            }
            // Only rest positions are reported: left 0 gives onOpened and a left at or past
            // screenWidth gives onClosed. Any other idle offset reports neither.
            if (state == ViewDragHelper.STATE_IDLE && listener != null) {
                if (decorView.getLeft() == 0) {
                    listener.onOpened();
                } else if (decorView.getLeft() >= screenWidth) {
                    listener.onClosed();
                }
            }
        }
    }
}
