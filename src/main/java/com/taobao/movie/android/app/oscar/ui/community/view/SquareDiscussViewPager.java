/*
 * A ViewPager whose setCurrentItem(int) changes pages without animation and whose swiping can be
 * switched off. When pagingEnabled is false, touch handling and interception both return false, so
 * the user cannot swipe, but page changes made from code still work. Each method defers to
 * AndroidInstantRuntime first when it supports that method's key.
 */
package com.taobao.movie.android.app.oscar.ui.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class SquareDiscussViewPager extends ViewPager {
    private static transient IpChange $ipChange;
    /**
     * Starts true, so the pager swipes normally until setPagingEnabled(false) is called.
     */
    private boolean pagingEnabled = true;

    public SquareDiscussViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16596")) {
            ipChange.ipc$dispatch("16596", new Object[]{this, Integer.valueOf(item)});
        } else {
            // Passing false for smoothScroll makes the switch immediate; callers that want
            // animation must use the two-argument overload.
            setCurrentItem(item, false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16595")) {
            return ((Boolean) ipChange.ipc$dispatch("16595", new Object[]{this, event})).booleanValue();
        } else if (pagingEnabled) {
            return super.onTouchEvent(event);
        } else {
            // Returning false means this view does not consume the event.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16594")) {
            return ((Boolean) ipChange.ipc$dispatch("16594", new Object[]{this, event})).booleanValue();
        } else if (pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        } else {
            return false;
        }
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16597")) {
            ipChange.ipc$dispatch("16597", new Object[]{this, Boolean.valueOf(pagingEnabled)});
        } else {
            this.pagingEnabled = pagingEnabled;
        }
    }
}
