/*
 * Gives a ViewBinding that stores no views; its getRoot reaches a FrameLayout root only via the
 * $surgeonFlag dispatcher.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class OscarArticlePartErrorItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Unless key "1" is supported this returns null; when it is, the dispatch receives this and
     * its result is cast to FrameLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "1") ? null : (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
}
