/*
 * Gives a ViewBinding whose sole member, getRoot, takes a RelativeLayout root from the
 * $surgeonFlag dispatcher and holds nothing itself.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class OscarCommentTagItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Returns null when support for key "1" is false; otherwise the result of dispatching with
     * this, cast to RelativeLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "1") ? null : (RelativeLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
}
