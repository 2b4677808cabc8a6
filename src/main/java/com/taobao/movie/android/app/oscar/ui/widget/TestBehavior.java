/*
 * Extends AppBarLayout.ScrollingViewBehavior so that each nested-scroll and fling callback from
 * CoordinatorLayout writes its own name to the log under the tag TestBehavior. It then delegates
 * to the superclass with unchanged arguments, so layout and scrolling behave exactly as in the
 * parent class. The log shows the order in which the start, accept, pre-scroll, scroll, pre-fling,
 * fling and stop callbacks arrive.
 */
package com.taobao.movie.android.app.oscar.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import unnamed.LogUtil;

public class TestBehavior extends AppBarLayout.ScrollingViewBehavior {
    public TestBehavior() {
        super();
    }

    /**
     * CoordinatorLayout uses the (Context, AttributeSet) constructor when a behavior class is
     * named in a layout attribute.
     */
    public TestBehavior(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    /**
     * Returning super's result leaves the accept-or-reject decision to ScrollingViewBehavior. The
     * log line is written for every start attempt, whether or not it is accepted.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        LogUtil.log("TestBehavior","onStartNestedScroll");
        return super.onStartNestedScroll(coordinatorLayout,child,directTargetChild,target,axes,type);
    }

    @Override
    public void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        LogUtil.log("TestBehavior","onNestedScrollAccepted");
        super.onNestedScrollAccepted(coordinatorLayout,child,directTargetChild,target,axes,type);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        LogUtil.log("TestBehavior","onStopNestedScroll");
        super.onStopNestedScroll(coordinatorLayout,child,target,type);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        LogUtil.log("TestBehavior","onNestedScroll");
        super.onNestedScroll(coordinatorLayout,child,target,dxConsumed,dyConsumed,dxUnconsumed,dyUnconsumed,type);
    }

    /**
     * The consumed array is passed straight through, so whatever super writes into it is what the
     * scrolling child receives.
     */
    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        LogUtil.log("TestBehavior","onNestedPreScroll");
        super.onNestedPreScroll(coordinatorLayout,child,target,dx,dy,consumed,type);
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        LogUtil.log("TestBehavior","onNestedFling");
        return super.onNestedFling(coordinatorLayout,child,target,velocityX,velocityY,consumed);
    }

    /**
     * Passing through super's return value keeps its choice of whether the pre-fling is consumed.
     */
    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY) {
        LogUtil.log("TestBehavior","onNestedPreFling");
        return super.onNestedPreFling(coordinatorLayout,child,target,velocityX,velocityY);
    }
}
