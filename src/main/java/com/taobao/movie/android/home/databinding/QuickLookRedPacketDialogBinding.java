/*
 * Binds nothing: there are no view fields, constructor or inflate method, only a getRoot backed by
 * the static surgeon field.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class QuickLookRedPacketDialogBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // Cast to FrameLayout; the method returns null when key "1" is not supported.
            return (FrameLayout)surgeon.surgeon$dispatch("1", new Object[]{this});
        }

        return null;
    }
}
