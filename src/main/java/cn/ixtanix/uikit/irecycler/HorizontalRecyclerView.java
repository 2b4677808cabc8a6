/*
 * Lets a horizontal list keep the touches of a gesture from a scrolling parent until the movement
 * turns out to be mostly vertical.
 */
package cn.ixtanix.uikit.irecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list inside a vertical one: while the user drags it, the parent does not take the
 * touch away.
 */
public class HorizontalRecyclerView extends RecyclerView {

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float mDownX;
    private float mDownY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            // On touch down the parent is told not to intercept, so the move events of the gesture
            // reach this list.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && getParent() != null) {
            // When the finger has moved further vertically than horizontally since touch down, for
            // example 5px across and 12px down, the parent may intercept again; equal movement
            // leaves the gesture with the list.
            if (Math.abs(ev.getY() - mDownY) > Math.abs(ev.getX() - mDownX)) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
