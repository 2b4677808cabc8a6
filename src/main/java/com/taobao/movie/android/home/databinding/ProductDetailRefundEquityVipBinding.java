/*
 * Exposes only getRoot, for a binding whose root type is ConstraintLayout. When
 * InstrumentAPI.support accepts the static $surgeonFlag handler for key "1", the dispatch result
 * is cast to ConstraintLayout and returned; otherwise the method yields null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ProductDetailRefundEquityVipBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1")
                ? (ConstraintLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
