/*
 * Exposes only a root accessor, which obtains its view from the shared static hook and binds no
 * child views.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class OrderOrderingCommonSalePriceListItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Yields null when key "1" is unsupported; otherwise the dispatched object is returned as
        // a LinearLayout.
        return !InstrumentAPI.support(iSurgeon, "1") ? null : (LinearLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this});
    }

}
