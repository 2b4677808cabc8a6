/*
 * Has getRoot alone and retains no views. When InstrumentAPI.support accepts the static
 * $surgeonFlag handler for key "1", the handler's dispatch result is returned as a LinearLayout;
 * in all other cases getRoot gives back null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ProductDetailOrderItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this})
                : null;
    }
}
