/*
 * Wraps a RelativeLayout ball item with an image, a Lottie animation, a tip and a title. The
 * static bind method finds the four children by ID in a fixed order. It builds the binding only
 * when all four exist, and otherwise throws an exception naming the first ID that is missing.
 * getRoot and bind first offer the call to the ISurgeon dispatcher under keys "1" and "4".
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.bricks.view.SafeLottieAnimationView;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public final class ComponentHomeRecommendBallItemBinding implements ViewBinding {
    /**
     * Shared by all instances. Each method reads it into a local once, so the support check and
     * the dispatch see the same object.
     */
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MoImageView image;

    @NonNull
    public final SafeLottieAnimationView lottie;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView title;
    /**
     * This is not a separate view. The constructor points it at the same MoImageView as image, so
     * both fields refer to one object.
     */
    @NonNull
    public final MoImageView homeRecommendBallImg;

    private ComponentHomeRecommendBallItemBinding(@NonNull RelativeLayout rootView,
                                                  @NonNull MoImageView image,
                                                  @NonNull SafeLottieAnimationView lottie,
                                                  @NonNull TextView tip,
                                                  @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.lottie = lottie;
        this.tip = tip;
        this.title = title;
        this.homeRecommendBallImg = this.image;
    }

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (RelativeLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return rootView;
    }

    @NonNull
    public static ComponentHomeRecommendBallItemBinding bind(@NonNull View rootView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (ComponentHomeRecommendBallItemBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        int id;
        // Each step stores its ID in id before the lookup, so a break out of this block leaves id
        // naming the view that was not found. For example, if the tip is absent, id is
        // R.id.home_recommend_ball_tip, and the image and lottie already found are dropped.
        missingId: {
            id = R.id.home_recommend_ball_img;
            MoImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.home_recommend_ball_lottie;
            SafeLottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            id = R.id.home_recommend_ball_tip;
            TextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.home_recommend_ball_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // This cast requires the root that was passed in to be a RelativeLayout itself; any
            // other type throws a ClassCastException.
            return new ComponentHomeRecommendBallItemBinding((RelativeLayout) rootView, image,
                    lottie, tip, title);
        }
        // getResourceName turns the integer ID into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
