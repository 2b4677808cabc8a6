/*
 * Implements ViewBinding with getRoot alone and delegates that call entirely to the static
 * $surgeonFlag hook shared by all instances.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class OrderOrderingFragPaymentChargecardCommonBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Returns null without support for key "1"; otherwise the hook's value is cast to
        // RelativeLayout.
        return !InstrumentAPI.support(iSurgeon, "1") ? null : (RelativeLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this});
    }

}
