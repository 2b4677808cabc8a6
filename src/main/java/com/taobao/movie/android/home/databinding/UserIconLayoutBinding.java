/*
 * Gives a ViewBinding that keeps no views and whose getRoot gets a ConstraintLayout root solely
 * via the $surgeonFlag dispatcher.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class UserIconLayoutBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Null results unless key "1" is supported, in which case the value dispatched for this is
     * cast to ConstraintLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "1") ? null : (ConstraintLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
}
