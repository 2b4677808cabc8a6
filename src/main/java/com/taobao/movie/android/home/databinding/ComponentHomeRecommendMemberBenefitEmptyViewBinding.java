/*
 * Binds a layout rooted at a ConstraintLayout. bind finds four required children by id, throws a
 * NullPointerException naming the first one that is absent, and hands the found views to the
 * private constructor. Besides the four primary view fields, the constructor fills eight more
 * fields, each pointing at one of those same views or at the root, so several names share one
 * view. getRoot and bind each defer to the static ISurgeon hook when InstrumentAPI.support accepts
 * their key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public final class ComponentHomeRecommendMemberBenefitEmptyViewBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    public final TextView btnMemberCenter;

    @NonNull
    public final MoImageView ivBack;

    @NonNull
    public final MoImageView ivMemberTag;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvGreeting;
    /**
     * These fields are shared-view aliases: ivBack backs greetingBackground, ivLogo and
     * bannerImage; tvGreeting backs greetingText and tvTitle; ivMemberTag backs ivVip and
     * tagImage; clRoot is the root itself.
     */
    @NonNull
    public final MoImageView greetingBackground;
    @NonNull
    public final TextView greetingText;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final MoImageView ivVip;
    @NonNull
    public final MoImageView ivLogo;
    @NonNull
    public final MoImageView tagImage;
    @NonNull
    public final MoImageView bannerImage;
    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * The primary fields are set first because the alias assignments below read them.
     */
    private ComponentHomeRecommendMemberBenefitEmptyViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView btnMemberCenter, @NonNull MoImageView ivBack, @NonNull MoImageView ivMemberTag, @NonNull TextView tvGreeting) {
        this.rootLayout = rootLayout;
        this.btnMemberCenter = btnMemberCenter;
        this.ivBack = ivBack;
        this.ivMemberTag = ivMemberTag;
        this.tvGreeting = tvGreeting;
        this.greetingBackground = this.ivBack;
        this.greetingText = this.tvGreeting;
        this.tvTitle = this.tvGreeting;
        this.ivVip = this.ivMemberTag;
        this.ivLogo = this.ivBack;
        this.tagImage = this.ivMemberTag;
        this.bannerImage = this.ivBack;
        this.clRoot = this.rootLayout;
    }

    /**
     * Returns the stored root unless the hook accepts key "1", in which case it returns the hook's
     * dispatch result.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (ConstraintLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this}) : this.rootLayout;
    }

    /**
     * Lookup order is btn_member_center, iv_back, iv_member_tag, tv_greeting. For example, if
     * ivBack is missing, id holds R.id.iv_back at the throw, so that name appears in the message.
     */
    @NonNull
    public static ComponentHomeRecommendMemberBenefitEmptyViewBinding bind(@NonNull View rootView) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (ComponentHomeRecommendMemberBenefitEmptyViewBinding) iSurgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        int id = R.id.btn_member_center;
        TextView btnMemberCenter = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnMemberCenter != null) {
            id = R.id.iv_back;
            MoImageView ivBack = (MoImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack != null) {
                id = R.id.iv_member_tag;
                MoImageView ivMemberTag = (MoImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivMemberTag != null) {
                    id = R.id.tv_greeting;
                    TextView tvGreeting = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvGreeting != null) {
                        // rootView is cast to ConstraintLayout; a root of a different type raises
                        // ClassCastException.
                        return new ComponentHomeRecommendMemberBenefitEmptyViewBinding((ConstraintLayout) rootView, btnMemberCenter, ivBack, ivMemberTag, tvGreeting);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
