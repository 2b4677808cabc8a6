/*
 * Carries only getRoot, so a caller gets a view from this binding solely when the $surgeonFlag
 * hook handles key "1".
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class McardUnionBuyDialogBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Returns null unless key "1" is supported, in which case the hook's result is cast to
        // FrameLayout.
        return !InstrumentAPI.support(iSurgeon, "1") ? null : (FrameLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this});
    }

}
