/*
 * Implements ViewBinding for a FrameLayout root. getRoot depends on the static $surgeonFlag
 * dispatcher for its value and otherwise returns null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class FragmentVerticalVideoListBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // Runs only when key "1" is supported. The dispatcher's answer is cast to FrameLayout,
            // so any other type throws.
            return (FrameLayout)surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
