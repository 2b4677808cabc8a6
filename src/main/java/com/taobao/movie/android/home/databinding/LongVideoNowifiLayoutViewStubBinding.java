/*
 * View binding whose root is a ViewStub. getRoot forwards to the ISurgeon hook held in
 * $surgeonFlag, passing this, and casts what comes back to ViewStub.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class LongVideoNowifiLayoutViewStubBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // One read of the static field means the support test and the dispatch see the same hook.
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (ViewStub) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
