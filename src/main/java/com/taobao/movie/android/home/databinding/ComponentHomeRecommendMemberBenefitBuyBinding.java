/*
 * Binds a ConstraintLayout card that combines an avatar, a poster, a button image, a countdown
 * timer, a title and a want-count text. bind resolves ten child views by ID in a fixed order. If
 * any one is missing, it stops with an exception naming that ID, so every field of a binding built
 * here is set. getRoot and bind first check the ISurgeon dispatcher for keys "1" and "4". When a
 * key is supported, they return the dispatcher's result and skip the normal path.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.home.R;

public final class ComponentHomeRecommendMemberBenefitBuyBinding implements ViewBinding {
    /**
     * Static and shared. Each call reads it into a local once, so the support check and the
     * dispatch use the same reference.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Returned by getRoot when no dispatch happens. It is the same view that bind was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MoImageView ivAvatar;

    @NonNull
    public final ImageView ivBtnText;

    @NonNull
    public final MoImageView ivPoster;

    @NonNull
    public final FrameLayout layoutAvatar;

    @NonNull
    public final LinearLayout layoutCountDown;

    @NonNull
    public final FrameLayout layoutPoster;

    @NonNull
    public final TextView tvAvatarName;

    /**
     * bind assigns the view it finds to this type. A view with this ID that is not a TimerTextView
     * therefore fails with a ClassCastException.
     */
    @NonNull
    public final TimerTextView tvCountDownTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWantNum;

    /**
     * Private, and called here only from bind, which has checked each argument for null first.
     */
    private ComponentHomeRecommendMemberBenefitBuyBinding(@NonNull ConstraintLayout rootView,
                                                          @NonNull MoImageView ivAvatar,
                                                          @NonNull ImageView ivBtnText,
                                                          @NonNull MoImageView ivPoster,
                                                          @NonNull FrameLayout layoutAvatar,
                                                          @NonNull LinearLayout layoutCountDown,
                                                          @NonNull FrameLayout layoutPoster,
                                                          @NonNull TextView tvAvatarName,
                                                          @NonNull TimerTextView tvCountDownTime,
                                                          @NonNull TextView tvTitle,
                                                          @NonNull TextView tvWantNum) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivBtnText = ivBtnText;
        this.ivPoster = ivPoster;
        this.layoutAvatar = layoutAvatar;
        this.layoutCountDown = layoutCountDown;
        this.layoutPoster = layoutPoster;
        this.tvAvatarName = tvAvatarName;
        this.tvCountDownTime = tvCountDownTime;
        this.tvTitle = tvTitle;
        this.tvWantNum = tvWantNum;
    }

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ConstraintLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return rootView;
    }

    @NonNull
    public static ComponentHomeRecommendMemberBenefitBuyBinding bind(@NonNull View rootView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (ComponentHomeRecommendMemberBenefitBuyBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        int id;
        // Each lookup sets id first, so a break leaves the failing ID behind. For example, if
        // layout_poster is absent, six lookups have run, the five views found are dropped, and the
        // message names layout_poster.
        missingId: {
            // This order decides which ID is reported when several are missing: only the first
            // absent one in this sequence appears in the message.
            id = R.id.iv_avatar;
            MoImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_btn_text;
            ImageView ivBtnText = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnText == null) {
                break missingId;
            }

            id = R.id.iv_poster;
            MoImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
            if (ivPoster == null) {
                break missingId;
            }

            id = R.id.layout_avatar;
            FrameLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
            if (layoutAvatar == null) {
                break missingId;
            }

            id = R.id.layout_count_down;
            LinearLayout layoutCountDown = ViewBindings.findChildViewById(rootView, id);
            if (layoutCountDown == null) {
                break missingId;
            }

            id = R.id.layout_poster;
            FrameLayout layoutPoster = ViewBindings.findChildViewById(rootView, id);
            if (layoutPoster == null) {
                break missingId;
            }

            id = R.id.tv_avatar_name;
            TextView tvAvatarName = ViewBindings.findChildViewById(rootView, id);
            if (tvAvatarName == null) {
                break missingId;
            }

            id = R.id.tv_count_down_time;
            TimerTextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_want_num;
            TextView tvWantNum = ViewBindings.findChildViewById(rootView, id);
            if (tvWantNum == null) {
                break missingId;
            }

            // Casting the root requires it to be a ConstraintLayout itself. A different root type
            // throws a ClassCastException instead of the missing-view error.
            return new ComponentHomeRecommendMemberBenefitBuyBinding((ConstraintLayout) rootView,
                    ivAvatar, ivBtnText, ivPoster, layoutAvatar, layoutCountDown, layoutPoster,
                    tvAvatarName, tvCountDownTime, tvTitle, tvWantNum);
        }
        // Reached only by a break, so id holds a real lookup ID, and getResourceName resolves it
        // into package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as a NullPointerException, so a caller that catches other
        // exception types will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
