/*
 * A RecyclerView that asks its parent not to intercept once it decides to intercept a drag that is
 * at least as horizontal as it is vertical. It tracks one pointer: on the first down and on each
 * extra pointer down it records that pointer's id and rounded start position. Each move then
 * measures that pointer's offset from the start. RecyclerView still decides whether to intercept;
 * this class only adds the request to the parent.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class NestedRecyclerView extends RecyclerView {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Means no pointer is being tracked yet.
     */
    private static final int INVALID_POINTER = -1;
    private int mInitialTouchX;
    private int mInitialTouchY;
    private int mScrollPointerId = -1;

    public NestedRecyclerView(Context context) {
        super(context);
    }

    @Override // androidx.recyclerview.widget.RecyclerView, android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent e) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, e})).booleanValue();
        }
        // The action codes compared below are 0 for ACTION_DOWN, 2 for ACTION_MOVE and 5 for
        // ACTION_POINTER_DOWN.
        int actionMasked = MotionEventCompat.getActionMasked(e);
        int actionIndex = MotionEventCompat.getActionIndex(e);
        // horizontal and vertical distance moved since the tracked pointer went down
        int i = 0;
        int i2 = 0;
        if (actionMasked == 0) {
            this.mScrollPointerId = e.getPointerId(0);
            // Adding 0.5 before the int cast rounds a non-negative coordinate to the nearest
            // pixel; for example, 10.6 becomes 11.
            this.mInitialTouchX = (int) (e.getX() + 0.5f);
            this.mInitialTouchY = (int) (e.getY() + 0.5f);
        } else if (actionMasked == 2) {
            // If the tracked pointer has already lifted, findPointerIndex returns -1 and both
            // distances stay 0.
            int findPointerIndex = e.findPointerIndex(this.mScrollPointerId);
            if (findPointerIndex >= 0) {
                i2 = ((int) (e.getX(findPointerIndex) + 0.5f)) - this.mInitialTouchX;
                i = ((int) (e.getY(findPointerIndex) + 0.5f)) - this.mInitialTouchY;
            }
        } else if (actionMasked == 5) {
            // The new finger takes over tracking, so later moves are measured from where it
            // landed.
            this.mScrollPointerId = e.getPointerId(actionIndex);
            this.mInitialTouchX = (int) (e.getX(actionIndex) + 0.5f);
            this.mInitialTouchY = (int) (e.getY(actionIndex) + 0.5f);
        }
        boolean onInterceptTouchEvent = super.onInterceptTouchEvent(e);
        // Ties count as horizontal. On a down event both distances are 0, so an intercepted down
        // also asks the parent to stop intercepting. For example, a horizontal 30 with a vertical
        // 10 qualifies, and a horizontal 10 with a vertical 30 does not.
        if (onInterceptTouchEvent && Math.abs(i2) >= Math.abs(i) && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return onInterceptTouchEvent;
    }

    public NestedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
