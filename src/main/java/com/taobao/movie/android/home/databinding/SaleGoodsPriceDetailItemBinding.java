/*
 * Has no view fields and no bind method; getRoot asks the static ISurgeon handler for the
 * LinearLayout and otherwise returns null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class SaleGoodsPriceDetailItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        // Reading the static field once keeps the check and the dispatch on the same handler, even
        // if the field changes meanwhile.
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (LinearLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
