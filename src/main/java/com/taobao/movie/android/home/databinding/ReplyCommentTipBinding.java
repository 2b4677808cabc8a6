/*
 * Gives a ViewBinding keeping no views; getRoot takes its LinearLayout root from the $surgeonFlag
 * dispatcher alone.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ReplyCommentTipBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Returns null unless key "1" is supported; then the dispatch is given this and its result is
     * cast to LinearLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "1") ? null : (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
}
