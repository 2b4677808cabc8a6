/*
 * Gives a ViewBinding whose getRoot relies entirely on the $surgeonFlag dispatcher for its root
 * view; no field holds a view.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class OscarCommonCommentBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    /**
     * When key "1" is supported, the dispatch result for this is cast to View; every other case
     * falls through to null.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
