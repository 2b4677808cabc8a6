/*
 * View binding whose root is a ViewStub. getRoot obtains it from the static ISurgeon hook under
 * key "1" and casts it, since the class keeps no view.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class MuteVideoNowifiLayoutViewStubBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // A single read of $surgeonFlag means the check and the dispatch see one hook.
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (ViewStub) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
