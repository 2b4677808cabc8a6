/*
 * Declares a view-free binding whose getRoot produces a FrameLayout root only by way of the
 * instrumentation hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ComponentHomeVideoBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Returns the hook's dispatch result for this, cast to FrameLayout, when InstrumentAPI.support
     * accepts key "1".
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (FrameLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
