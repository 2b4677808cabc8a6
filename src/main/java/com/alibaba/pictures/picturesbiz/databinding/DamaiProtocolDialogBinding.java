/*
 * Implements ViewBinding without holding any view. getRoot checks the static ISurgeon hook for key
 * "1" and, when the hook handles it, returns the dispatched result as a FrameLayout.
 */
package com.alibaba.pictures.picturesbiz.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class DamaiProtocolDialogBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this})
                : null;
    }
}
