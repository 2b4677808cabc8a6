/*
 * Implements ViewBinding without holding views. getRoot consults the static ISurgeon hook for key
 * "1" and, when it is handled, returns the hook's result cast to RelativeLayout.
 */
package com.alibaba.pictures.picturesbiz.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * A view binding for {@link RelativeLayout} root.
 */
public final class DialogMemberGuidePopBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // A non-RelativeLayout result fails this cast at runtime.
        return InstrumentAPI.support(surgeon, "1") ? (RelativeLayout) surgeon.surgeon$dispatch("1", new Object[]{this})
                : null;
    }
}
