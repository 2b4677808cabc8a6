/*
 * Exposes a FilmDetailAnchorTabLayout layout root through the ViewBinding interface, with getRoot
 * as its only method.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.filmdetail.v2.widget.FilmDetailAnchorTabLayout;

public final class ComponentFilmDetailStickyTabBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        // When InstrumentAPI.support reports that $surgeonFlag handles key "1", the handler's
        // result for this binding is cast to FilmDetailAnchorTabLayout and returned.
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (FilmDetailAnchorTabLayout) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
