/*
 * Provides getRoot for a ConstraintLayout root obtained solely through the static dispatcher; the
 * class keeps no inflated views or constructor of its own.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class DiscussAreaHeadLayoutBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            return (ConstraintLayout) ipChange.surgeon$dispatch("1", new Object[]{this});
        }
        // No fallback view exists, so this path returns null.
        return null;
    }
}
