package com.taobao.uikit.feature.features;

import android.content.Context;

/**
 * Stand-in for the UI kit's pull-to-refresh feature of a list (not shipped here): it keeps its
 * settings but detects no drag, so its listener is never called.
 */
public class DragToRefreshFeature {

    /** Told when the list is dragged past its top (positive) or its bottom (negative). */
    public interface OnDragToRefreshListener {
        void onDragPositive();

        void onDragNegative();
    }

    private boolean positiveDrag;
    private boolean negativeDrag;
    private boolean negativeFinished;
    private OnDragToRefreshListener listener;

    public DragToRefreshFeature(Context context, int orientation) {
    }

    public void enablePositiveDrag(boolean enable) {
        positiveDrag = enable;
    }

    public void enableNegativeDrag(boolean enable) {
        negativeDrag = enable;
    }

    public void setNegativeDragAuto(boolean auto) {
    }

    public void setPositiveRefreshBackgroundColor(int color) {
    }

    public void setNegativeRefreshBackgroundColor(int color) {
    }

    public void setOnDragToRefreshListener(OnDragToRefreshListener listener) {
        this.listener = listener;
    }

    public void onDragRefreshComplete() {
    }

    public void setNegativeRefreshFinish(boolean finished) {
        negativeFinished = finished;
    }
}
