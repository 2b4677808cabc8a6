/*
 * Provides a ViewBinding whose getRoot defers to the static ISurgeon hook and returns the hook's
 * result as a FrameLayout when it handles key "1".
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class EquityCardContainerBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // The cast requires the hook to return a FrameLayout or null; any other type throws
            // ClassCastException.
            return (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            return null;
        }
    }
}
