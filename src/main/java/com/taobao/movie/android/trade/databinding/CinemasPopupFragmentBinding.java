/*
 * ViewBinding with no inflated views: getRoot returns the $surgeonFlag hook's result for id "1",
 * or null when InstrumentAPI reports no such hook.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class CinemasPopupFragmentBinding implements ViewBinding {
    private transient static ISurgeon $surgeonFlag;

    @NonNull @Override public View getRoot() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            // The hook's result is cast to RelativeLayout, so any other type throws
            // ClassCastException.
            return (RelativeLayout) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
