/*
 * Supplies getRoot only. If InstrumentAPI.support accepts the static ISurgeon hook for key "1",
 * surgeon$dispatch receives this and its result is cast to the plain View type; otherwise null is
 * returned.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class SurpriseRedCouponBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            return (View) incrementalChange.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
