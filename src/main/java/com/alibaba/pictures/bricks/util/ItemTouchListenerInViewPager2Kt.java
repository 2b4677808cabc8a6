/*
 * Static helpers report whether a RecyclerView can still scroll horizontally left or right, first
 * handing the call to the patch hook when it supports that method id.
 */
package com.alibaba.pictures.bricks.util;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ItemTouchListenerInViewPager2Kt {

    // Hot-patch hook; when set and supporting a method id, calls are dispatched to it instead
    private static transient ISurgeon $surgeonFlag;

    public static final boolean canScrollLeft(RecyclerView view) {
        ISurgeon surgeon = $surgeonFlag;
        // Direction -1 checks for content left of the current offset; if id "2" is supported, the
        // hook's Boolean replaces this check.
        return InstrumentAPI.support(surgeon, "2") ? ((Boolean)surgeon.surgeon$dispatch("2", new Object[]{view})).booleanValue() : view.canScrollHorizontally(-1);
    }

    public static final boolean canScrollRight(RecyclerView view) {
        ISurgeon surgeon = $surgeonFlag;
        // Direction 1 checks for content beyond the right edge; id "1" routes to the hook.
        return InstrumentAPI.support(surgeon, "1") ? ((Boolean)surgeon.surgeon$dispatch("1", new Object[]{view})).booleanValue() : view.canScrollHorizontally(1);
    }
}
