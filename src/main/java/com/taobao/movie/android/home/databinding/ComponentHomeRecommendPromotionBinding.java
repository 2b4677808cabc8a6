/*
 * Binds a FrameLayout-rooted layout that has one required MoImageView child with id iv_icon. bind
 * looks the child up, throws a NullPointerException naming iv_icon if it is absent, and otherwise
 * builds the binding; getRoot returns the stored root. Both defer to the static ISurgeon hook when
 * InstrumentAPI.support accepts key "1" (getRoot) or "4" (bind).
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public final class ComponentHomeRecommendPromotionBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    public final MoImageView ivIcon;

    @NonNull
    private final FrameLayout rootLayout;

    private ComponentHomeRecommendPromotionBinding(@NonNull FrameLayout rootLayout, @NonNull MoImageView ivIcon) {
        this.rootLayout = rootLayout;
        this.ivIcon = ivIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (FrameLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this}) : this.rootLayout;
    }

    /**
     * There is a single lookup, so the exception can only name iv_icon; a root that is not a
     * FrameLayout or a child that is not a MoImageView raises ClassCastException instead.
     */
    @NonNull
    public static ComponentHomeRecommendPromotionBinding bind(@NonNull View rootView) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (ComponentHomeRecommendPromotionBinding) iSurgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        int id = R.id.iv_icon;
        MoImageView ivIcon = (MoImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivIcon != null) {
            return new ComponentHomeRecommendPromotionBinding((FrameLayout) rootView, ivIcon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
