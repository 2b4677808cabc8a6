/*
 * Implements ViewBinding without keeping a view. getRoot returns the static ISurgeon hook's result
 * for key "1", cast to FrameLayout, and it is requested only when the hook reports support for
 * that key.
 */
package com.alibaba.pictures.picturesbiz.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * A view binding for {@link FrameLayout} root.
 */
public final class DialogWantSeePosterTipsBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this})
                : null;
    }
}
