/*
 * Gives a ViewBinding with no view fields; getRoot gets its ConstraintLayout root only from the
 * $surgeonFlag dispatcher.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class YoumaylikeFragmentBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Checks key "1" on each call: null when unsupported, else the dispatch result for this, cast
     * to ConstraintLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "1") ? null : (ConstraintLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
}
