/*
 * Exposes a FrameLayout root through the ViewBinding interface, using getRoot as its only method.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class DialogMyfavorMediaaccountGuideBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        // Key "1" on the shared $surgeonFlag is tested first; when accepted, the handler's answer
        // for this binding is cast to FrameLayout.
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (FrameLayout) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
