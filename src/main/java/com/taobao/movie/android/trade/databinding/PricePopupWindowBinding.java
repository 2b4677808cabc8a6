/*
 * A ViewBinding that exposes a ConstraintLayout root only through surgeon$dispatch under key "1"
 * on the static handler in $surgeonFlag.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class PricePopupWindowBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    @Override
    public View getRoot() {
        // The reply must be a ConstraintLayout, or the cast throws.
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (ConstraintLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
