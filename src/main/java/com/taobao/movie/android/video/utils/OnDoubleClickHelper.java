/*
 * Turns raw touch events on a view into single-tap and double-tap callbacks. On the first touch,
 * onTouch creates a GestureDetectorCompat bound to that view's context and stores the view. It
 * then feeds that touch and every later one to the detector. The detector calls
 * onSingleTapConfirmed or onDoubleTap, which pass the stored view to the listener if one is set.
 */
package com.taobao.movie.android.video.utils;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class OnDoubleClickHelper extends GestureDetector.SimpleOnGestureListener implements
        View.OnTouchListener {
    private transient static IpChange $ipChange;
    private GestureDetectorCompat gestureDetector;
    private OnDoubleClickListener listener;
    private View targetView;

    public boolean onSingleTapConfirmed(MotionEvent e) {
        IpChange ipChange = $ipChange;
        // When a patch is registered for this method id, the call is delegated and the body below
        // is skipped; every method in this class starts with the same check.
        if (AndroidInstantRuntime.support(ipChange, "27646")) {
            return (Boolean) ipChange.ipc$dispatch("27646", new Object[]{this, e});
        }
        // The detector confirms a single tap only after the double-tap timeout passes with no
        // second tap. So a double tap produces onDoubleClick and no onClick.
        if (this.listener != null) {
            this.listener.onClick(this.targetView);
        }
        return super.onSingleTapConfirmed(e);
    }

    public boolean onDoubleTap(MotionEvent e) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "27645")) {
            return (Boolean) ipChange.ipc$dispatch("27645", new Object[]{this, e});
        }
        if (this.listener != null) {
            this.listener.onDoubleClick(this.targetView);
        }
        return super.onDoubleTap(e);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "27647")) {
            return (Boolean) ipChange.ipc$dispatch("27647", new Object[]{this, v, event});
        }
        // Creation is lazy and happens once, so targetView is the first view touched. If this
        // helper is attached to several views, every callback reports that first one.
        if (this.gestureDetector == null) {
            this.gestureDetector = new GestureDetectorCompat(v.getContext(), this);
            this.targetView = v;
        }
        this.gestureDetector.onTouchEvent(event);
        // Returning true consumes ACTION_DOWN, which is needed for the detector to keep getting
        // the rest of the gesture. It also means the view's own onTouchEvent and click handling
        // never run.
        return true;
    }

    public interface OnDoubleClickListener {
        void onClick(View view);

        void onDoubleClick(View view);
    }
}
