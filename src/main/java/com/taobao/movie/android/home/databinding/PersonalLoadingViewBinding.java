/*
 * A ViewBinding with no view fields, whose getRoot produces a root only when the static
 * $surgeonFlag hook takes the call.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class PersonalLoadingViewBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    public PersonalLoadingViewBinding() {
    }

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // When InstrumentAPI.support accepts key "1", surgeon$dispatch gets this binding as its
        // only argument, and its result is cast to FrameLayout.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }

}
