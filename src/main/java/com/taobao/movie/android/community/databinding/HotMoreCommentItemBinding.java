/*
 * getRoot returns a LinearLayout from the static dispatcher if key "1" is supported and null
 * otherwise; the class keeps no per-instance state.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class HotMoreCommentItemBinding implements ViewBinding {
    /**
     * Shared across instances because it is static; this class only reads it.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            return (LinearLayout) ipChange.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
