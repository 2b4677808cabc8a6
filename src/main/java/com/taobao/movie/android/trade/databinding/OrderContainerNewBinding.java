/*
 * Satisfies ViewBinding only through getRoot, which asks the shared static hook for the root view
 * and stores nothing itself.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class OrderContainerNewBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Yields null when key "1" is unsupported; otherwise the dispatched value is cast to
        // FrameLayout.
        return !InstrumentAPI.support(iSurgeon, "1") ? null : (FrameLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this});
    }

}
