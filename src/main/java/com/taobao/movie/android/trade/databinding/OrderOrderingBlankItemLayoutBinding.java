/*
 * Implements the ViewBinding root accessor only, splitting it into an early null return and a
 * dispatch through the static hook.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class OrderOrderingBlankItemLayoutBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Without hook support for key "1" the method stops here with null.
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            return null;
        }
        // Cast only to View, so the hook may return any View subclass without a
        // ClassCastException.
        return (View) iSurgeon.surgeon$dispatch("1", new Object[]{this});
    }

}
