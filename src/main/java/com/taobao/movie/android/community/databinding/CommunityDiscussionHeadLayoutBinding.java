/*
 * Its only method, getRoot, fetches the root through the static $surgeonFlag; the cast is to View
 * only, so no particular layout type is required.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class CommunityDiscussionHeadLayoutBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        // InstrumentAPI.support checks key "1" before surgeon$dispatch is given this as its single
        // argument.
        return InstrumentAPI.support(iSurgeon, "1") ? (View) iSurgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
