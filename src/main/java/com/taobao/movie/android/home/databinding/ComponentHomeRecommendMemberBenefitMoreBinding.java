/*
 * Declares a view-free binding whose only member, getRoot, yields a CardView root solely through
 * the instrumentation hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ComponentHomeRecommendMemberBenefitMoreBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Dispatches to the hook with this as the argument when InstrumentAPI.support accepts key "1",
     * casting the result to CardView.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (CardView) iSurgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
