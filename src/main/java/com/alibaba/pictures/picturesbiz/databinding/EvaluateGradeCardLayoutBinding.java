/*
 * Implements ViewBinding with no view fields and no concrete root type. getRoot returns the static
 * ISurgeon hook's key "1" result as a plain View.
 */
package com.alibaba.pictures.picturesbiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class EvaluateGradeCardLayoutBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // The cast is only to View, so any view type the hook returns is accepted.
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
