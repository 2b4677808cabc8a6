/*
 * Binds the roll-tip layout rooted at a LinearLayout. bind looks up seven required children in a
 * fixed order, stops at the first one missing, and passes them to a private constructor that
 * stores them in final fields. The flipper is published under two field names, and the title
 * TextView only as filmDetailRollTipTitle. getRoot returns the stored root; both methods defer to
 * ipc$dispatch when AndroidInstantRuntime.support accepts their key for the static $ipChange.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;

public final class OscarFilmDetailRollTipBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout souvenir;

    @NonNull
    public final MoImageView souvenirPic;

    @NonNull
    public final TextView souvenirTitle;

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout tips;

    /**
     * Same ViewFlipper as filmDetailRollTipWheelContainer; the constructor sets both from one
     * lookup.
     */
    @NonNull
    public final ViewFlipper wheelContainer;
    @NonNull
    public final ViewFlipper filmDetailRollTipWheelContainer;

    @NonNull
    public final TextView filmDetailRollTipTitle;

    /**
     * Argument order must match the call in bind: root, divider, title, flipper, image,
     * ll_souvenir, ll_tips, souvenir title. The two LinearLayouts and the two TextViews share
     * types, so swapping them still compiles but binds the wrong views.
     */
    private OscarFilmDetailRollTipBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull TextView textView, @NonNull ViewFlipper viewFlipper, @NonNull MoImageView moImageView, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull TextView textView2) {
        this.root = linearLayout;
        this.divider = view;
        this.wheelContainer = viewFlipper;
        this.souvenirPic = moImageView;
        this.souvenir = linearLayout2;
        this.tips = linearLayout3;
        this.souvenirTitle = textView2;
        // Copies the reference assigned above, so both names point at one flipper and always stay
        // equal.
        this.filmDetailRollTipWheelContainer = this.wheelContainer;
        this.filmDetailRollTipTitle = textView;
    }

    @NonNull
    public static OscarFilmDetailRollTipBinding bind(@NonNull View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1861677551")) {
            return (OscarFilmDetailRollTipBinding) ipChange.ipc$dispatch("1861677551", new Object[]{view});
        }
        // Here i is set before each lookup rather than after a failure, so at the throw it already
        // holds the first missing ID; for example, if only ll_tips is absent, the message names
        // R.id.ll_tips.
        int i = R.id.film_detail_roll_tip_divider;
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            i = R.id.film_detail_roll_tip_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.film_detail_roll_tip_wheel_container;
                ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, i);
                if (viewFlipper != null) {
                    i = R.id.iv_souvenir_pic;
                    MoImageView moImageView = (MoImageView) ViewBindings.findChildViewById(view, i);
                    if (moImageView != null) {
                        i = R.id.ll_souvenir;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            i = R.id.ll_tips;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout2 != null) {
                                i = R.id.tv_souvenir_title;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    // Casting the root to LinearLayout throws ClassCastException
                                    // for any other root type.
                                    return new OscarFilmDetailRollTipBinding((LinearLayout) view, findChildViewById, textView, viewFlipper, moImageView, linearLayout, linearLayout2, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the failing ID to its resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "152524466") ? (LinearLayout) ipChange.ipc$dispatch("152524466", new Object[]{this}) : this.root;
    }
}
