/*
 * A ComboScrollView that does not intercept a mostly horizontal drag when some child under the
 * finger can still scroll in the direction the drag would move its content, so that child keeps
 * the gesture. onInterceptTouchEvent tracks one pointer, recording its start position on the first
 * down and on each extra pointer down, and measuring its offset from that start on each move. Only
 * when the superclass wants to intercept and the horizontal offset exceeds the vertical one does
 * it walk the view tree with canScrollH. A true result turns interception off.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.combolist.scrollview.ComboScrollView;

public class ParentScrollView extends ComboScrollView {
    private static transient ISurgeon $surgeonFlag;
    private static final int INVALID_POINTER = -1;
    private int mInitialTouchX;
    private int mInitialTouchY;
    private int mScrollPointerId = -1;

    public ParentScrollView(Context context) {
        super(context);
    }

    public ParentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A recursive hit test. It checks whether v (only when checkV is true), or any descendant
     * under the point (x, y) in v's coordinates, can scroll horizontally by -dx. Children are
     * tried in reverse index order, and the point is shifted by v's scroll offset and the child's
     * left and top before recursing.
     */
    protected boolean canScrollH(View v, boolean checkV, int dx, int x, int y) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this, v, Boolean.valueOf(checkV), Integer.valueOf(dx), Integer.valueOf(x), Integer.valueOf(y)})).booleanValue();
        }
        // The sign flips because dragging right (dx > 0) reveals content to the left, which
        // canScrollHorizontally expresses as a negative direction. The root call passes checkV as
        // false, so this view's own scrolling is not counted.
        if (checkV && ViewCompat.canScrollHorizontally(v, -dx)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            int scrollX = v.getScrollX();
            int scrollY = v.getScrollY();
            for (int childCount = group.getChildCount() - 1; childCount >= 0; childCount--) {
                View childAt = group.getChildAt(childCount);
                // Example: x of 50 with scrollX of 20 gives 70 in content coordinates. A child
                // spanning 60 to 160 contains that point and is asked with a local x of 10.
                int i = x + scrollX;
                if (i >= childAt.getLeft() && i < childAt.getRight()) {
                    int i2 = y + scrollY;
                    if (i2 >= childAt.getTop() && i2 < childAt.getBottom() && canScrollH(childAt, true, dx, i - childAt.getLeft(), i2 - childAt.getTop())) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent e) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, e})).booleanValue();
        }
        int actionMasked = MotionEventCompat.getActionMasked(e);
        int actionIndex = MotionEventCompat.getActionIndex(e);
        int dx = 0;
        int dy = 0;
        // x, y, dx and dy all stay 0 except on a move with the tracked pointer, so the horizontal
        // check below cannot pass on other events.
        int x = 0;
        int y = 0;
        // 0, 2 and 5 are ACTION_DOWN, ACTION_MOVE and ACTION_POINTER_DOWN.
        if (actionMasked == 0) {
            this.mScrollPointerId = e.getPointerId(0);
            this.mInitialTouchX = (int) (e.getX() + 0.5f);
            this.mInitialTouchY = (int) (e.getY() + 0.5f);
        } else if (actionMasked == 2) {
            int findPointerIndex = e.findPointerIndex(this.mScrollPointerId);
            if (findPointerIndex >= 0) {
                x = (int) (e.getX(findPointerIndex) + 0.5f);
                y = (int) (e.getY(findPointerIndex) + 0.5f);
                dx = x - this.mInitialTouchX;
                dy = y - this.mInitialTouchY;
            }
        } else if (actionMasked == 5) {
            this.mScrollPointerId = e.getPointerId(actionIndex);
            this.mInitialTouchX = (int) (e.getX(actionIndex) + 0.5f);
            this.mInitialTouchY = (int) (e.getY(actionIndex) + 0.5f);
        }
        // The superclass is called for every event that reaches this point, so its own touch
        // tracking runs even when its result is overridden below.
        boolean onInterceptTouchEvent = super.onInterceptTouchEvent(e);
        // leave mostly horizontal drags to a child that can still scroll horizontally
        if (onInterceptTouchEvent && Math.abs(dx) > Math.abs(dy) && canScrollH(this, false, dx, x, y)) {
            // Example: a dx of -40 and a dy of 10, over a child that can still scroll right,
            // return false here, and the child receives the move.
            return false;
        }
        return onInterceptTouchEvent;
    }
}
