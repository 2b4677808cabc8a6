/*
 * A view binding with no stored views: getRoot forwards to the $surgeonFlag handler when
 * InstrumentAPI.support accepts key "1" and casts the dispatched result to LinearLayout; with no
 * handler present it returns null.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class WidgetScheduleVipDiscountBinding implements ViewBinding {
    private static transient /* synthetic */ ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (LinearLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
