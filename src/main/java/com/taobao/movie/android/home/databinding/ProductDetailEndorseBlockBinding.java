/*
 * Exposes getRoot alone. If InstrumentAPI.support says the static $surgeonFlag handler supports
 * key "1", getRoot returns the handler's dispatch output cast to LinearLayout; since the class
 * holds no views, the fallback result is null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ProductDetailEndorseBlockBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this})
                : null;
    }
}
