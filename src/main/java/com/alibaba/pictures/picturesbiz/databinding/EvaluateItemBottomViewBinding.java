/*
 * Implements ViewBinding for a layout whose root is a single TextView and stores no views. getRoot
 * dispatches key "1" to the static ISurgeon hook when the hook supports it, and casts the result
 * to TextView.
 */
package com.alibaba.pictures.picturesbiz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * A view binding for {@link TextView} root.
 */
public final class EvaluateItemBottomViewBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (TextView) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
