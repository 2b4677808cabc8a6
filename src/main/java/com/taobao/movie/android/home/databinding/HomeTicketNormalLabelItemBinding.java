/*
 * Exposes the root view of a view binding: getRoot copies the static hook to a local, checks key
 * "1" with InstrumentAPI.support and returns the dispatched ConstraintLayout, else null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class HomeTicketNormalLabelItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1")
                ? (ConstraintLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }

}
