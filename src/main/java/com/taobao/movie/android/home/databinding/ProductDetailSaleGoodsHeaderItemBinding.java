/*
 * Has a lone getRoot and no view fields. InstrumentAPI.support is asked whether the static
 * $surgeonFlag handler takes key "1"; if it does, the dispatch result is returned cast to
 * LinearLayout, and if not, null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ProductDetailSaleGoodsHeaderItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this})
                : null;
    }
}
