/*
 * A pull-to-refresh layout that leaves horizontal drags to its children and lets callers decide
 * whether the child can still scroll up. onInterceptTouchEvent remembers the x of each down event.
 * Once a move strays sideways by more than the touch slop, it stops intercepting.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class TMSwipeRefreshLayout extends SwipeRefreshLayout {

    public TMSwipeRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public TMSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setColorScheme(android.R.color.holo_red_light);
    }

    private int mTouchSlop;
    private int downX;

    @Override
    public boolean canChildScrollUp() {
        // A null callback, the default, keeps the stock check.
        if (iCanScrollUp == null) {
            return super.canChildScrollUp();
        } else {
            return iCanScrollUp.canScrollUp();
        }
    }

    private ICanScrollUp iCanScrollUp = null;

    public void setCanScrollUpCallback(ICanScrollUp iCanScrollUp) {
        this.iCanScrollUp = iCanScrollUp;
    }

    //解决SwipeRefreshLayout下拉和左右滑动的冲突
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int x = (int) (ev.getX() + 0.5f);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // With a slop of 16 px and a down at x = 100, a move to x = 120 gives 20 > 16, so
                // the move is left to the child.
                if (Math.abs(x - downX) > mTouchSlop) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface ICanScrollUp {
        public boolean canScrollUp();
    }
}
