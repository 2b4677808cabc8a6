/*
 * Gives a ViewBinding whose getRoot draws a RelativeLayout root only from the $surgeonFlag
 * dispatcher; the class stores no view.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class OscarFilmDerivationItem2Binding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Null comes back unless key "1" is supported, in which case this is dispatched and the result
     * cast to RelativeLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "1") ? null : (RelativeLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
}
