/*
 * Gives the row layout a root accessor: when InstrumentAPI.support accepts the static ISurgeon
 * handle for key "1", getRoot forwards to surgeon$dispatch with this as its only argument and
 * casts the result to RelativeLayout, otherwise it returns null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class SettingItemUserHeadBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    @Override
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (RelativeLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
