/*
 * A ViewPager that tracks where the current gesture started and, on each intercepted touch event,
 * tells its parent whether the parent may take the touch. Down events record the tracked pointer
 * id and its start point, and move events measure how far that pointer has moved from there. After
 * the normal ViewPager intercept check, a gesture that has moved further than the touch slop, and
 * more vertically than horizontally, lets the parent intercept. Other events, apart from cancel,
 * keep the parent from intercepting so horizontal paging wins.
 */
package com.taobao.movie.android.app.oscar.ui.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;
import androidx.viewpager.widget.ViewPager;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class SquareActivitysViewPager extends ViewPager {
    private static transient IpChange $ipChange;
    /**
     * downX and downY hold the rounded start point of the pointer named by activePointerId; -1
     * means no pointer has been recorded yet.
     */
    private int downX;
    private int downY;
    private int activePointerId = -1;
    /**
     * System scaled touch slop in pixels, the smallest movement counted as a drag.
     */
    private int touchSlop;

    public SquareActivitysViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16556")) {
            return ((Boolean) ipChange.ipc$dispatch("16556", new Object[]{this, event})).booleanValue();
        } else {
            int offsetX = 0;
            int offsetY = 0;
            int action = MotionEventCompat.getActionMasked(event); //获取事件类型掩码
            int pointerIndex = MotionEventCompat.getActionIndex(event); //获取触发本次事件的手指索引
            int x; //事件位置x（相对容器）
            int y; //事件位置y（相对容器）

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Remember where the motion event started
                    activePointerId = event.getPointerId(0);
                    // Adding 0.5 before the int cast rounds non-negative coordinates to the
                    // nearest pixel.
                    downX = (int) (event.getX() + 0.5f);
                    downY = (int) (event.getY() + 0.5f);
                    offsetX = 0;
                    offsetY = 0;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // 如果有两个手指同时按住屏幕，那么就要记录下来第二个手指的id（这个id会一直用来判断是第2个手指在动并记录），纵坐标，横坐标
                    activePointerId = event.getPointerId(pointerIndex);
                    // Offsets restart from this finger's landing point, so the earlier finger's
                    // travel is discarded.
                    downX = (int) (event.getX(pointerIndex) + 0.5f);
                    downY = (int) (event.getY(pointerIndex) + 0.5f);
                    offsetX = 0;
                    offsetY = 0;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Search the active pointer and save the new position
                    pointerIndex = event.findPointerIndex(activePointerId);
                    // The index is looked up from the saved id because indexes can shift when
                    // other fingers lift; a negative result means the tracked finger is gone, so
                    // the offsets stay zero.
                    if (pointerIndex >= 0) { //如果是滑动屏幕，从实时获取滑动的点到第一次(手指按下)触碰点所组成的矩形，就能判断是左右滑动还是上下滑动，就是看这个宽度和高度哪一个大 。
                        x = (int) (event.getX(pointerIndex) + 0.5f);
                        y = (int) (event.getY(pointerIndex) + 0.5f);
                        offsetX = x - downX;
                        offsetY = y - downY;
                    }
                    break;
            }

            // The pager's own intercept decision is made before the parent is told anything, and
            // it is returned unchanged.
            boolean inter = super.onInterceptTouchEvent(event);

            if (getParent() != null) {
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // do nothing
                } else {
                    // Offsets are non-zero only on move events, so down, up and pointer events
                    // fall to the else branch. Example: offset (3, 20) with a slop of 8 gives a
                    // distance of about 20.2, which is over the slop, and |3| < |20|, so the
                    // parent may intercept.
                    if (getDistance(offsetX, offsetY) > touchSlop && Math.abs(offsetX) < Math.abs(offsetY)) {
                        // 上下滑动超过阈值时，允许父view拦截事件
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        // Mostly horizontal moves, and moves within the slop, keep the parent out.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
            }

            return inter;
        }
    }

    /**
     * Get the distance from start of drag to event x,y
     *
     * @param x x
     * @param y y
     * @return double distance
     */
    private double getDistance(int x, int y) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16555")) {
            return ((Double) ipChange.ipc$dispatch("16555", new Object[]{this, Integer.valueOf(x), Integer.valueOf(y)})).doubleValue();
        }
        // Euclidean length of the offset; (3, 4) gives 5.0.
        return Math.sqrt(x * x + y * y);
    }
}
