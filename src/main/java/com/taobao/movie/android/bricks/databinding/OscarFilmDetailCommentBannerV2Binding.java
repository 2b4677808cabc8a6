/*
 * Binds a comment banner whose root is a FrameLayout, and exposes its right image, title, subtitle
 * and banner row. The static bind looks up five children by id in order and builds the binding
 * only if all are present; otherwise it throws with the first missing id. getRoot returns the
 * root. Each method first lets the ISurgeon hook answer when InstrumentAPI reports support for its
 * key ("1" for getRoot, "4" for bind).
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

public final class OscarFilmDetailCommentBannerV2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    public final LinearLayout llCommentBanner;

    @NonNull
    public final MoImageView rightImage;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout bannerLayout;

    /**
     * The left image argument (moImageView) is stored in no field. bannerLayout is an alias for
     * llCommentBanner.
     */
    private OscarFilmDetailCommentBannerV2Binding(@NonNull FrameLayout frameLayout, @NonNull MoImageView moImageView, @NonNull MoImageView moImageView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull LinearLayout linearLayout) {
        this.rootView = frameLayout;
        this.rightImage = moImageView2;
        this.subtitle = textView;
        this.title = textView2;
        this.llCommentBanner = linearLayout;
        this.bannerLayout = this.llCommentBanner;
    }

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (FrameLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.rootView;
    }

    @NonNull
    public static OscarFilmDetailCommentBannerV2Binding bind(@NonNull View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (OscarFilmDetailCommentBannerV2Binding) iSurgeon.surgeon$dispatch("4", new Object[]{view});
        }
        // id tracks the lookup in progress, so on failure the exception names the first child not
        // found. For example, with the left image present but comment_banner_right_img absent, the
        // message names the right image.
        int id = R.id.comment_banner_left_img;
        MoImageView moImageView = (MoImageView) ViewBindings.findChildViewById(view, id);
        if (moImageView != null) {
            // The left image above is required for bind to succeed, although only the right image
            // is kept.
            id = R.id.comment_banner_right_img;
            MoImageView moImageView2 = (MoImageView) ViewBindings.findChildViewById(view, id);
            if (moImageView2 != null) {
                id = R.id.comment_banner_subtitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.comment_banner_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.ll_comment_banner;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            // The FrameLayout cast happens only after all five children are found;
                            // a root of another type throws ClassCastException here.
                            return new OscarFilmDetailCommentBannerV2Binding((FrameLayout) view, moImageView, moImageView2, textView, textView2, linearLayout);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing int id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
