/*
 * Declares a field-less ViewBinding; getRoot forwards key "1" and this to the static $surgeonFlag,
 * casting the reply to View, and returns null when InstrumentAPI.support declines.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class TitlebarBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (View) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
