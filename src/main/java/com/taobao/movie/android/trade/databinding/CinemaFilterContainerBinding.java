/*
 * ViewBinding that holds no views of its own: getRoot returns what the $surgeonFlag hook yields
 * for id "1", and null when InstrumentAPI reports no such hook.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class CinemaFilterContainerBinding implements ViewBinding {
    private transient static ISurgeon $surgeonFlag;

    @NonNull @Override public View getRoot() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            // The hook's result is only cast to View, so any View subtype is accepted.
            return (View) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
