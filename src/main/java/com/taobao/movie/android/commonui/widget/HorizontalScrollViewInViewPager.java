/*
 * Horizontal scroll view that shares touch gestures with an intercepting parent such as a
 * ViewPager. On ACTION_DOWN it blocks parent interception and records the raw touch point. On each
 * ACTION_MOVE, handleIntercept compares the finger's total travel with the scroll position and
 * hands the gesture back to the parent when this view cannot scroll further that way or the motion
 * is mostly vertical.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 解决HorizontalScrollView和ViewPager的滑动冲突
 *
 */
public class HorizontalScrollViewInViewPager extends HorizontalScrollView {
	private static transient ISurgeon $surgeonFlag;
	private float startX;
	private float startY;
	public HorizontalScrollViewInViewPager(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public HorizontalScrollViewInViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HorizontalScrollViewInViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, ev});
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Blocking the parent on down keeps it from taking the gesture before any direction is
			// known.
			getParent().requestDisallowInterceptTouchEvent(true);
			startX = ev.getRawX();
			startY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			handleIntercept(ev);
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 根据滑动方向和滚动边界，决定是否允许父控件(ViewPager)拦截
	 * 
	 * @param ev
	 */
	public void handleIntercept(MotionEvent ev) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "2")) {
			surgeon.surgeon$dispatch("2", new Object[]{this, ev});
		} else {
			// Deltas are measured from the down point, not from the previous move.
			float moveX = ev.getRawX() - startX;
			float moveY = ev.getRawY() - startY;

			// Right edge reached while the finger moves left. Example: child 1000px wide, view
			// 400px, scrollX 600 gives 1000 <= 1000, so the parent may take over. This needs a
			// first child.
			if (getChildAt(0).getMeasuredWidth() <= getWidth() + getScrollX()
					&& moveX < 0) {
				getParent().requestDisallowInterceptTouchEvent(false);
			} else if (getScrollX() == 0 && moveX > 0) {
				getParent().requestDisallowInterceptTouchEvent(false);
			} else if (Math.abs(moveY) > Math.abs(moveX)) {// 上下滑动时允许父view拦截
				getParent().requestDisallowInterceptTouchEvent(false);
			} else {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		}

	}
}
