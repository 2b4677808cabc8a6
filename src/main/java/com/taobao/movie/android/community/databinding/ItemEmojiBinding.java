/*
 * getRoot dispatches key "1" to the static dispatcher, casts the reply to FrameLayout, and returns
 * null when that key is not supported.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ItemEmojiBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        // The local copy ensures the same dispatcher reference is checked and then invoked.
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            return (FrameLayout) ipChange.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
