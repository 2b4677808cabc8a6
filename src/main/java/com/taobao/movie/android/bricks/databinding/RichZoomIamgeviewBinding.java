/*
 * Binding with only getRoot, whose FrameLayout root is supplied through the static $surgeonFlag.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class RichZoomIamgeviewBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // Forwards under key "1" with this and casts to FrameLayout; without support, the method
        // yields null.
        return InstrumentAPI.support(surgeon, "1") ? (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this})
                : null;
    }

}
