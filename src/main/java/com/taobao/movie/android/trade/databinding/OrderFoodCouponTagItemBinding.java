/*
 * Implements ViewBinding with getRoot as its only member, and that method relies on the
 * $surgeonFlag hook for any view it returns.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class OrderFoodCouponTagItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Returns null when key "1" is unsupported; otherwise the hook's result is returned as a
        // FrameLayout.
        return !InstrumentAPI.support(iSurgeon, "1") ? null : (FrameLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this});
    }

}
