/*
 * View binding for a layout with a RelativeLayout root. getRoot gets that root only by dispatching
 * key "1" to the static ISurgeon hook, since no view is stored.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class LongVideoErrLayerBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Copies the hook into a local so that InstrumentAPI.support and surgeon$dispatch both act
        // on one reference.
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (RelativeLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
