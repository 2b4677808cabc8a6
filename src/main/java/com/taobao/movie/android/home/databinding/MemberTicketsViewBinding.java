/*
 * View binding whose root is a FrameLayout. Holding no views, getRoot obtains the root by
 * dispatching key "1" with this to the ISurgeon hook in $surgeonFlag.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class MemberTicketsViewBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // A single read of the static keeps the support check and the dispatch consistent with
        // each other.
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
