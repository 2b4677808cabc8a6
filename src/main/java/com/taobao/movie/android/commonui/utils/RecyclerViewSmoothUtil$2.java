/*
 * A LinearSmoothScroller that lines up its target item's top, margin included, with the layout
 * manager's top padding. calculateDyToMakeVisible takes the child's decorated edges plus margins
 * and lets calculateDtToFit work out the delta. It falls back to the superclass on any exception.
 * getVerticalSnapPreference returns -1, LinearSmoothScroller's SNAP_TO_START.
 */
package com.taobao.movie.android.commonui.utils;

import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class RecyclerViewSmoothUtil$2 extends LinearSmoothScroller {
    private static transient IpChange $ipChange;

    protected RecyclerViewSmoothUtil$2() {
        super(null);
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2088103767")) {
            return ((Integer) ipChange.ipc$dispatch("-2088103767", new Object[]{this, view, Integer.valueOf(snapPreference)})).intValue();
        }
        try {
            RecyclerView.LayoutManager lm = getLayoutManager();
            // Returns 0, meaning no vertical move, when there is no layout manager or it cannot
            // scroll vertically.
            if (lm == null || !lm.canScrollVertically()) {
                return 0;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // With snap-to-start the result is padding top minus the view's top edge: padding 16,
            // decorated top 120 and topMargin 8 give 16 - 112 = -96.
            return calculateDtToFit(lm.getDecoratedTop(view) - params.topMargin, lm.getDecoratedBottom(view) + params.bottomMargin, lm.getPaddingTop(), lm.getHeight() - lm.getPaddingBottom(), snapPreference);
        } catch (Exception e) {
            return super.calculateDyToMakeVisible(view, snapPreference);
        }
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    protected int getVerticalSnapPreference() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "90070745")) {
            return ((Integer) ipChange.ipc$dispatch("90070745", new Object[]{this})).intValue();
        }
        return -1;
    }
}
