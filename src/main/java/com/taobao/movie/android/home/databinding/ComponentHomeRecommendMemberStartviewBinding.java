/*
 * Binds a layout rooted at a ConstraintLayout that holds four MoImageView children and one
 * TextView. The static bind method looks them up by id in a fixed order, stops at the first one
 * that is absent and throws a NullPointerException naming it; otherwise it passes all five to the
 * private constructor, which stores them one to one. getRoot and bind first let the static
 * ISurgeon hook answer when InstrumentAPI.support accepts key "1" or "4" respectively.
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

public final class ComponentHomeRecommendMemberStartviewBinding implements ViewBinding {
    /**
     * Hook shared by every instance of this binding.
     */
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    public final MoImageView ivMemberInfoArrow;

    @NonNull
    public final MoImageView ivMemberInfoBg;

    @NonNull
    public final MoImageView ivMemberInfoTag;

    @NonNull
    public final MoImageView ivMemberTagBg;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvMemberInfo;

    /**
     * Reached only from bind, after every lookup has returned a view, so no field is left unset.
     */
    private ComponentHomeRecommendMemberStartviewBinding(@NonNull ConstraintLayout rootLayout, @NonNull MoImageView ivMemberInfoArrow, @NonNull MoImageView ivMemberInfoBg, @NonNull MoImageView ivMemberInfoTag, @NonNull MoImageView ivMemberTagBg, @NonNull TextView tvMemberInfo) {
        this.rootLayout = rootLayout;
        this.ivMemberInfoArrow = ivMemberInfoArrow;
        this.ivMemberInfoBg = ivMemberInfoBg;
        this.ivMemberInfoTag = ivMemberInfoTag;
        this.ivMemberTagBg = ivMemberTagBg;
        this.tvMemberInfo = tvMemberInfo;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (ConstraintLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this}) : this.rootLayout;
    }

    /**
     * Each findChildViewById result is cast to its declared type, so a view of another class under
     * the same id throws ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public static ComponentHomeRecommendMemberStartviewBinding bind(@NonNull View rootView) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (ComponentHomeRecommendMemberStartviewBinding) iSurgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        // id is reassigned before each lookup so the throw below can report which lookup failed.
        int id = R.id.iv_member_info_arrow;
        MoImageView ivMemberInfoArrow = (MoImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivMemberInfoArrow != null) {
            id = R.id.iv_member_info_bg;
            MoImageView ivMemberInfoBg = (MoImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMemberInfoBg != null) {
                id = R.id.iv_member_info_tag;
                MoImageView ivMemberInfoTag = (MoImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivMemberInfoTag != null) {
                    id = R.id.iv_member_tag_bg;
                    MoImageView ivMemberTagBg = (MoImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivMemberTagBg != null) {
                        id = R.id.tv_member_info;
                        TextView tvMemberInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvMemberInfo != null) {
                            return new ComponentHomeRecommendMemberStartviewBinding((ConstraintLayout) rootView, ivMemberInfoArrow, ivMemberInfoBg, ivMemberInfoTag, ivMemberTagBg, tvMemberInfo);
                        }
                    }
                }
            }
        }
        // Example: with iv_member_info_arrow and iv_member_info_bg found but iv_member_info_tag
        // missing, id equals R.id.iv_member_info_tag here and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
