/*
 * View binding whose root is a plain View. getRoot dispatches key "1", passing this, to the
 * ISurgeon hook stored in $surgeonFlag and casts the result to View.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class MainTabButtonContainerBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Reading the hook once keeps the test and the call on the same reference.
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (View) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
