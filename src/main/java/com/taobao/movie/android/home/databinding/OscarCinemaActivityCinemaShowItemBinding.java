/*
 * Binds the cinema show item layout. bind requires an image view and a top view under a
 * ConstraintLayout root. The constructor adds an alias for the image and looks up a content
 * container directly. getRoot returns the stored root, and both methods defer to the static
 * $surgeonFlag handler when InstrumentAPI accepts keys "1" and "4".
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import android.view.ViewGroup;

public final class OscarCinemaActivityCinemaShowItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final MoImageView showImage;
    @NonNull
    public final View viewTop;
    @NonNull
    public final ViewGroup contentLayout;
    @NonNull
    public final MoImageView ivBanner;

    /**
     * Private; only bind creates instances, after both required lookups succeed.
     */
    private OscarCinemaActivityCinemaShowItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull MoImageView showImage, @NonNull View viewTop) {
        this.rootLayout = rootLayout;
        this.showImage = showImage;
        this.viewTop = viewTop;
        // content_layout is not checked by bind, so this field is null if the layout lacks that
        // id.
        this.contentLayout = rootLayout.findViewById(R.id.content_layout);
        // ivBanner is the same MoImageView object as showImage.
        this.ivBanner = this.showImage;
    }

    @NonNull
    public static OscarCinemaActivityCinemaShowItemBinding bind(@NonNull View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (OscarCinemaActivityCinemaShowItemBinding) surgeon.surgeon$dispatch("4", new Object[]{view});
        }
        // If cinema_show_iv is missing, id still holds it at the throw; if only cinema_view_top is
        // missing, id was moved to that id first.
        int id = R.id.cinema_show_iv;
        MoImageView showImage = (MoImageView) ViewBindings.findChildViewById(view, id);
        if (showImage != null) {
            id = R.id.cinema_view_top;
            View viewTop = ViewBindings.findChildViewById(view, id);
            if (viewTop != null) {
                // Throws ClassCastException if the layout root is not a ConstraintLayout.
                return new OscarCinemaActivityCinemaShowItemBinding((ConstraintLayout) view, showImage, viewTop);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return (ConstraintLayout) (InstrumentAPI.support(surgeon, "1") ? surgeon.surgeon$dispatch("1", new Object[]{this}) : this.rootLayout);
    }
}
