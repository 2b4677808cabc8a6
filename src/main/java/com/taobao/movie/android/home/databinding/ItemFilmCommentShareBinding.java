/*
 * Exposes the root view of a view binding: getRoot returns the HorizontalScrollView the static
 * ISurgeon hook dispatches for key "1" when InstrumentAPI.support accepts it, otherwise null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ItemFilmCommentShareBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1")
                ? (HorizontalScrollView) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }

}
