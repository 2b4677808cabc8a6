/*
 * Binds a layout whose FrameLayout root holds one required SurroundingItemView, and exposes both
 * views. bind checks for the child and throws with its resource name when it is absent. It then
 * casts the root and calls the private constructor, while getRoot returns the stored root. Both
 * methods first hand the call to the patch hook in $surgeonFlag when it supports their key.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.surrounding.SurroundingItemView;
import com.taobao.movie.android.bricks.R;

public final class OscarFilmDetailSurroundingViewV2Binding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    public final SurroundingItemView surroundingLayout;

    @NonNull
    private final FrameLayout rootView;

    private OscarFilmDetailSurroundingViewV2Binding(@NonNull FrameLayout rootView,
                                                    @NonNull SurroundingItemView surroundingLayout) {
        this.rootView = rootView;
        this.surroundingLayout = surroundingLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // An installed hotfix patch may take over this method.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return rootView;
    }

    @NonNull
    public static OscarFilmDetailSurroundingViewV2Binding bind(@NonNull View rootView) {
        ISurgeon surgeon = $surgeonFlag;
        // An installed hotfix patch may take over this method.
        if (InstrumentAPI.support(surgeon, "4")) {
            return (OscarFilmDetailSurroundingViewV2Binding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        // Only descendants of the root are searched, so this ID must sit on a child view, not on
        // the root itself.
        SurroundingItemView surroundingLayout = ViewBindings.findChildViewById(rootView,
                R.id.film_detail_surrounding_layout);
        if (surroundingLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.film_detail_surrounding_layout)));
        }

        // The cast comes after the lookup, so a missing child is reported before a non-FrameLayout
        // root would throw ClassCastException.
        return new OscarFilmDetailSurroundingViewV2Binding((FrameLayout) rootView, surroundingLayout);
    }
}
