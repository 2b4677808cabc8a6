/*
 * Exposes only getRoot. When InstrumentAPI.support accepts key "1" for the hook in $surgeonFlag,
 * getRoot returns the dispatched result cast to RelativeLayout; otherwise it returns null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ViewEasterEggBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (RelativeLayout)iSurgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
