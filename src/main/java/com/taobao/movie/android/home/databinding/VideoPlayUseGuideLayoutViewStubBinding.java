/*
 * ViewBinding whose ViewStub root is reached only through the static $surgeonFlag hook; no fields
 * hold views.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class VideoPlayUseGuideLayoutViewStubBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // If key "1" is supported, this binding is passed to the hook and its result is cast to
        // ViewStub; other result types throw ClassCastException, and no support gives null.
        return InstrumentAPI.support(surgeon, "1") ? (ViewStub) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
