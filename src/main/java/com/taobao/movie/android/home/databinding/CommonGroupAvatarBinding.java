/*
 * Gives the ViewBinding root of this layout by forwarding getRoot to the static ISurgeon hook
 * under key "1" when InstrumentAPI reports support, and casting the result to FrameLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class CommonGroupAvatarBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    @Override
    public View getRoot() {
        // A single read of the hook serves both the check and the dispatch that follows.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
