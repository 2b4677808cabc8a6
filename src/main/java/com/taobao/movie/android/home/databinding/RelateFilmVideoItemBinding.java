/*
 * Gives a ViewBinding whose getRoot gets a LinearLayout root only from the $surgeonFlag
 * dispatcher; no view field exists.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class RelateFilmVideoItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Key "1" unsupported means null; supported means the dispatch result for this, cast to
     * LinearLayout, on each call.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "1") ? null : (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
}
