/*
 * Exposes a root view only through getRoot, with no view fields and no bind method. getRoot
 * returns the static $surgeonFlag handler's result for key "1" when InstrumentAPI reports support,
 * and null otherwise.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class OscarCinemaActivityCinemaBottomItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return (View) (InstrumentAPI.support(surgeon, "1") ? surgeon.surgeon$dispatch("1", new Object[]{this}) : null);
    }
}
