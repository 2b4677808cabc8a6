/*
 * A ViewBinding with a FrameLayout root supplied only by dispatch "1" on the static ISurgeon
 * shared across instances.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class OscarNewCinemasPageListItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    @Override
    public View getRoot() {
        // Dispatch runs only after support for "1" is confirmed.
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
