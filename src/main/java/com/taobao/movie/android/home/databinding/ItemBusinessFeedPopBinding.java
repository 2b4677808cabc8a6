/*
 * Exposes the root view of a view binding: getRoot checks the static hook for key "1" and returns
 * its dispatched result cast to RelativeLayout when supported, otherwise null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ItemBusinessFeedPopBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (RelativeLayout) surgeon.surgeon$dispatch("1", new Object[]{this})
                : null;
    }

}
