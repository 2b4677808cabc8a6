/*
 * ViewBinding whose root is a plain View; getRoot dispatches key "1" with this instance through
 * the static ISurgeon hook and returns its result.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class VideoTagViewBinding implements ViewBinding {
    /**
     * Static hook shared by all instances; getRoot reads it once before the InstrumentAPI support
     * check.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        Object instance = InstrumentAPI.support(surgeon, "1") ? surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
        return (View) instance;
    }
}
