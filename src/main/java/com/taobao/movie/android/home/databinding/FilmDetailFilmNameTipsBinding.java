/*
 * Binds a ConstraintLayout-rooted layout and exposes two text views and a RelativeLayout as
 * fields. Instances come only from the static bind method, which finds each child by id under the
 * given view and then calls the private constructor. Both public methods first consult the
 * $ipChange hook and return the dispatched result whenever the runtime supports their key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;

public final class FilmDetailFilmNameTipsBinding implements ViewBinding {
    private static transient IpChange $ipChange;
    @NonNull
    public final TextView filmNameEnTxt;
    @NonNull
    public final TextView filmNameTxt;
    @NonNull
    public final RelativeLayout rlTips;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The ImageView argument is accepted but not stored; only the root, both text views and rlTips
     * are kept.
     */
    private FilmDetailFilmNameTipsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout) {
        this.rootView = constraintLayout;
        this.filmNameEnTxt = textView;
        this.filmNameTxt = textView2;
        this.rlTips = relativeLayout;
    }

    @NonNull
    public static FilmDetailFilmNameTipsBinding bind(@NonNull View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-832905099")) {
            return (FilmDetailFilmNameTipsBinding) ipChange.ipc$dispatch("-832905099", new Object[]{view});
        }
        // Lookups run in a fixed order, and i is reassigned before each one so the exception names
        // the first missing child; for example, if film_name_txt is absent, the message names it
        // and img_refund_notice and rl_tips are never searched.
        int i = R.id.film_name_en_txt;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.film_name_txt;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.img_refund_notice;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.rl_tips;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                    if (relativeLayout != null) {
                        // The view passed to bind becomes the root, so it must be a
                        // ConstraintLayout or this cast throws ClassCastException.
                        return new FilmDetailFilmNameTipsBinding((ConstraintLayout) view, textView, textView2, imageView, relativeLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // Without a patch, this returns the ConstraintLayout that bind received.
        return AndroidInstantRuntime.support(ipChange, "1927489023") ? (ConstraintLayout) ipChange.ipc$dispatch("1927489023", new Object[]{this}) : this.rootView;
    }
}
