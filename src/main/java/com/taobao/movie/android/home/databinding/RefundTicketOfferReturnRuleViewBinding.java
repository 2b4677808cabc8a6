/*
 * Implements ViewBinding with getRoot as its only member, which returns a ConstraintLayout from
 * the ISurgeon handler, or null when no handler takes key "1".
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class RefundTicketOfferReturnRuleViewBinding implements ViewBinding {
    /**
     * Static, so one handler serves every instance; getRoot reads it once per call before asking
     * whether key "1" is supported.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        // The static field is copied into a local first, so the support check and the dispatch use
        // the same handler even if the field changes in between.
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (ConstraintLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
