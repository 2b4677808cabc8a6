/*
 * Declares a binding with no view fields and no bind method; its root is available only through
 * the instrumentation hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ComponentHomeRecommendMemberBenefitEmptyBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Returns the hook's dispatch result, cast to RelativeLayout, only when InstrumentAPI.support
     * accepts key "1".
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (RelativeLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
