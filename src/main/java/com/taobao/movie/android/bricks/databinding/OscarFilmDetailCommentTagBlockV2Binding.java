/*
 * Wraps an inflated layout whose root is a LinearLayout and gives typed access to that root and to
 * an ExpandFlowLayout found beneath it. The static bind method checks the view tree and builds
 * each instance through the private constructor. getRoot and bind each first offer the call to the
 * patch hook in $surgeonFlag, and run their own code when it declines.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.filmdetail.v2.widget.ExpandFlowLayout;
import com.taobao.movie.android.bricks.R;

public final class OscarFilmDetailCommentTagBlockV2Binding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Same object as the root view under a second name, because bind casts its one argument for
     * both.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ExpandFlowLayout expandTagContainer;

    @NonNull
    private final LinearLayout rootView;

    private OscarFilmDetailCommentTagBlockV2Binding(@NonNull LinearLayout rootView,
                                                    @NonNull LinearLayout container,
                                                    @NonNull ExpandFlowLayout expandTagContainer) {
        this.rootView = rootView;
        this.container = container;
        this.expandTagContainer = expandTagContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // An installed hotfix patch may take over this method.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return rootView;
    }

    @NonNull
    public static OscarFilmDetailCommentTagBlockV2Binding bind(@NonNull View rootView) {
        ISurgeon surgeon = $surgeonFlag;
        // An installed hotfix patch may take over this method.
        if (InstrumentAPI.support(surgeon, "4")) {
            return (OscarFilmDetailCommentTagBlockV2Binding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        // This cast runs before the child lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before any missing-ID check.
        LinearLayout container = (LinearLayout) rootView;

        // findChildViewById searches the root's descendants, not the root itself, and a missing ID
        // throws below rather than leaving a null field.
        ExpandFlowLayout expandTagContainer = ViewBindings.findChildViewById(rootView, R.id.expand_tag_container);
        if (expandTagContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.expand_tag_container)));
        }

        return new OscarFilmDetailCommentTagBlockV2Binding((LinearLayout) rootView, container, expandTagContainer);
    }
}
