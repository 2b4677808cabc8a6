/*
 * View binding whose root is a ViewStub. It stores no view and gets its root from the ISurgeon
 * hook in $surgeonFlag under key "1", then casts it.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class LongVideoResolutionLayoutViewStubBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Reading $surgeonFlag once keeps the check and the call consistent even if the static
        // changes concurrently.
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (ViewStub) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
