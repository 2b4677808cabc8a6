/*
 * Provides a ViewBinding whose getRoot asks the static ISurgeon hook for the root and returns it
 * as a TrackerFrameLayout2 when the hook handles key "1".
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.widget.TrackerFrameLayout2;

public final class FilterCinemaPopContainerBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // The cast requires the hook to return a TrackerFrameLayout2, a subclass, or null; any
            // other type throws ClassCastException here.
            return (TrackerFrameLayout2) surgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            return null;
        }
    }
}
