/*
 * Implements ViewBinding for an item layout, and getRoot returns whatever FrameLayout the shared
 * ISurgeon dispatches for key "1".
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class AddFilmSelectFilmItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // If InstrumentAPI.support is false, surgeon$dispatch is never reached. When it is
        // reached, the result must be a FrameLayout.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
