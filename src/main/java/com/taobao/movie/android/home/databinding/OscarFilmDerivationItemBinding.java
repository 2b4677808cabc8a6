/*
 * Gives a ViewBinding with no stored views; getRoot gets a RelativeLayout root only through the
 * $surgeonFlag dispatcher.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class OscarFilmDerivationItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    /**
     * If support for key "1" is false the result is null; if true, the dispatch result for this,
     * cast to RelativeLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "1") ? null : (RelativeLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
}
