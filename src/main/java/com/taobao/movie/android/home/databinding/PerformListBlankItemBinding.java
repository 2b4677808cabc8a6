/*
 * A ViewBinding that keeps no view: getRoot obtains its root by dispatching key "1" through the
 * static ISurgeon handle.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class PerformListBlankItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    @Override
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // The cast here is only to View, so the dispatched object can be any view type. Unlike the
        // typed casts elsewhere, no narrower layout class is required.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
