/*
 * Provides only the root accessor, and expects the static hook to return the app's
 * ScheduleActivityView rather than a platform layout class.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.vipexchange.ScheduleActivityView;

public final class OrderFoodTicketItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Returns null without support for key "1"; otherwise the dispatched value is cast to
        // ScheduleActivityView, and any other type throws ClassCastException.
        return !InstrumentAPI.support(iSurgeon, "1") ? null : (ScheduleActivityView) iSurgeon.surgeon$dispatch("1", new Object[]{this});
    }

}
