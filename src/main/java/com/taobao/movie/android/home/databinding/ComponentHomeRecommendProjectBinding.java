/*
 * Declares a view-free binding whose getRoot yields a LinearLayout root only by way of the
 * instrumentation hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ComponentHomeRecommendProjectBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Routes the call to the hook with this as the argument when InstrumentAPI.support accepts key
     * "1".
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (LinearLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
