/*
 * View binding whose root is a RelativeLayout. getRoot obtains it only through the static ISurgeon
 * hook under key "1", casting the dispatched result.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class MagicCommentShareActivityBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Copying the static into a local keeps the support check and the dispatch on one hook
        // reference.
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (RelativeLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
