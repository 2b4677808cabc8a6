/*
 * Exposes only getRoot, with no view fields. The static $surgeonFlag handler is checked by
 * InstrumentAPI.support for key "1"; when accepted, the dispatch result is returned cast to
 * LinearLayout, and otherwise the method returns null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ProductDetailMemoItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this})
                : null;
    }
}
