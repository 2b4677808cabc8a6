/*
 * Binding with only getRoot, which returns a LinearLayout produced by the static dispatcher for
 * key "1" and null when InstrumentAPI.support declines.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class LayoutCommentReplyEditBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            return (LinearLayout) ipChange.surgeon$dispatch("1", new Object[]{this});
        }
        // Without dispatch no view exists to return, so the result is null.
        return null;
    }
}
