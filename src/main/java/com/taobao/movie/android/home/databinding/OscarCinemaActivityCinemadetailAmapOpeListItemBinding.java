/*
 * Declares only getRoot, with a ConstraintLayout root type, no child view fields and no bind
 * method.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class OscarCinemaActivityCinemadetailAmapOpeListItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Dispatches key "1" to the handler when InstrumentAPI allows it and casts the result;
        // otherwise returns null.
        ISurgeon surgeon = $surgeonFlag;
        return (ConstraintLayout) (InstrumentAPI.support(surgeon, "1") ? surgeon.surgeon$dispatch("1", new Object[]{this}) : null);
    }
}
