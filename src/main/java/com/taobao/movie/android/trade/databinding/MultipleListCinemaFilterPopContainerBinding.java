/*
 * Implements getRoot by forwarding to the static hook, and expects back the app's own
 * TrackerFrameLayout2 container rather than a platform layout.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.widget.TrackerFrameLayout2;

public final class MultipleListCinemaFilterPopContainerBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Returns null unless key "1" is supported; otherwise the hook's result is cast to
        // TrackerFrameLayout2, and any other type throws ClassCastException.
        return !InstrumentAPI.support(iSurgeon, "1") ? null : (TrackerFrameLayout2) iSurgeon.surgeon$dispatch("1", new Object[]{this});
    }

}
