/*
 * A ViewBinding holding no view references; getRoot, its one method, takes the root from the
 * static $surgeonFlag dispatch and casts it to ConstraintLayout.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class CommunityFeedTalkFilmItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        // When InstrumentAPI.support accepts key "1", surgeon$dispatch receives this as its single
        // argument and its result becomes the root.
        return InstrumentAPI.support(iSurgeon, "1") ? (ConstraintLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
