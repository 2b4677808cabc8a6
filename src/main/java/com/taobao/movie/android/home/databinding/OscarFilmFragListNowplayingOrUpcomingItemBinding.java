/*
 * Gives a ViewBinding whose getRoot reaches a CardView root only through the $surgeonFlag
 * dispatcher; no view is kept in the class.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class OscarFilmFragListNowplayingOrUpcomingItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Yields null when key "1" is unsupported, otherwise the object returned by dispatching with
     * this, cast to CardView.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "1") ? null : (CardView) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
}
