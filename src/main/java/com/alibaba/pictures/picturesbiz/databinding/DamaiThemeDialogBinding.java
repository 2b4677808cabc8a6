/*
 * Implements ViewBinding but keeps no view. getRoot depends entirely on the static ISurgeon hook
 * handling key "1", and it casts the hook's result to FrameLayout.
 */
package com.alibaba.pictures.picturesbiz.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class DamaiThemeDialogBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this})
                : null;
    }
}
