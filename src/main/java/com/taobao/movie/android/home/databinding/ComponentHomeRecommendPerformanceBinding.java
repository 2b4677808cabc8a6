/*
 * Declares a binding with no view fields whose getRoot produces a LinearLayout root only through
 * the instrumentation hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ComponentHomeRecommendPerformanceBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    /**
     * When InstrumentAPI.support accepts key "1", returns the hook's dispatch result for this,
     * cast to LinearLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (LinearLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
