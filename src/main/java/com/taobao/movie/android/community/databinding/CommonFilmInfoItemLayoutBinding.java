/*
 * Implements ViewBinding for an item layout, returning the FrameLayout root that the static
 * ISurgeon dispatches.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class CommonFilmInfoItemLayoutBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // The same key, "1", is checked and then dispatched, and the result must be a FrameLayout
        // or the cast throws.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
