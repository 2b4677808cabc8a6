/*
 * Exposes the root view of a view binding: getRoot returns the CardView dispatched through the
 * static ISurgeon hook for key "1" when InstrumentAPI.support accepts it, else null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ItemHomeMovieMoreBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (CardView) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }

}
