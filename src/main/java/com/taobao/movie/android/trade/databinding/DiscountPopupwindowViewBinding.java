/*
 * Builds a typed holder for the discount popup layout: inflate turns the layout resource into a
 * view tree, looks up each required child by id, and hands them to the private constructor, which
 * exposes them as final fields. Both getRoot and inflate first ask the static ISurgeon hook
 * whether it handles their key and, if it does, return whatever its dispatch produces instead of
 * running the local code. A missing child stops inflate with a NullPointerException that names
 * that id.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.trade.R;

public final class DiscountPopupwindowViewBinding implements ViewBinding {
    /**
     * Static, so one handler is shared by every instance; when InstrumentAPI.support accepts it
     * for a key, the matching method returns the result of surgeon$dispatch instead of running its
     * own body.
     */
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bgView;

    @NonNull
    public final MoImageView infoIcon;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final View logoGoneView;

    @NonNull
    public final MoImageView logoImage;

    @NonNull
    public final TextView useText;
    @NonNull
    public final View discountBgView;
    @NonNull
    public final TextView discountToUse;

    private DiscountPopupwindowViewBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull Barrier discountBarrier, @NonNull View discountBgView,
                                           @NonNull MoImageView discountInfoIcon, @NonNull TextView discountInfoTv,
                                           @NonNull LinearLayout discountLlRight, @NonNull View discountLogoGoneView,
                                           @NonNull MoImageView discountLogoIv, @NonNull TextView discountToUse) {
        this.rootView = rootView;
        this.bgView = discountBgView;
        this.infoIcon = discountInfoIcon;
        this.infoText = discountInfoTv;
        this.rightLayout = discountLlRight;
        this.logoGoneView = discountLogoGoneView;
        this.logoImage = discountLogoIv;
        this.useText = discountToUse;
        // discountBgView and discountToUse refer to the same view instances as bgView and useText,
        // so a change made through either name affects one view.
        this.discountBgView = this.bgView;
        this.discountToUse = this.useText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The static field is read once into a local so the support check and the dispatch use the
        // same handler even if the field changes between them.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // A result from the hook for key "1" is cast to ConstraintLayout, so any other
            // returned type throws ClassCastException.
            return (ConstraintLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            return rootView;
        }
    }

    @NonNull
    public static DiscountPopupwindowViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (DiscountPopupwindowViewBinding) surgeon.surgeon$dispatch("3", new Object[]{inflater, parent, attachToParent});
        }
        // Inflating with attachToParent false makes inflate return the layout's own root instead
        // of the parent, while a non-null parent still supplies layout params; attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.discount_popupwindow_view, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        ISurgeon bindSurgeon = $surgeonFlag;
        // This second check runs after inflation and any attaching, so a handler for key "4"
        // receives the inflated root and builds the binding from it.
        if (InstrumentAPI.support(bindSurgeon, "4")) {
            return (DiscountPopupwindowViewBinding) bindSurgeon.surgeon$dispatch("4", new Object[]{root});
        }
        int id;
        // leaving this block early means the child view with the current id is missing
        missingId:
        {
            // id is set before each lookup so that, on a break, it still holds the id of the first
            // missing view in this order; for example, if discount_info_tv is absent, the three
            // earlier lookups pass and id ends as R.id.discount_info_tv.
            id = R.id.discount_barrier;
            Barrier discountBarrier = ViewBindings.findChildViewById(root, id);
            if (discountBarrier == null) {
                break missingId;
            }

            id = R.id.discount_bg_view;
            View discountBgView = ViewBindings.findChildViewById(root, id);
            if (discountBgView == null) {
                break missingId;
            }

            id = R.id.discount_info_icon;
            MoImageView discountInfoIcon = ViewBindings.findChildViewById(root, id);
            if (discountInfoIcon == null) {
                break missingId;
            }

            id = R.id.discount_info_tv;
            TextView discountInfoTv = ViewBindings.findChildViewById(root, id);
            if (discountInfoTv == null) {
                break missingId;
            }

            id = R.id.discount_ll_right;
            LinearLayout discountLlRight = ViewBindings.findChildViewById(root, id);
            if (discountLlRight == null) {
                break missingId;
            }

            id = R.id.discount_logo_gone_view;
            View discountLogoGoneView = ViewBindings.findChildViewById(root, id);
            if (discountLogoGoneView == null) {
                break missingId;
            }

            id = R.id.discount_logo_iv;
            MoImageView discountLogoIv = ViewBindings.findChildViewById(root, id);
            if (discountLogoIv == null) {
                break missingId;
            }

            id = R.id.discount_to_use;
            TextView discountToUse = ViewBindings.findChildViewById(root, id);
            if (discountToUse == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown here.
            return new DiscountPopupwindowViewBinding((ConstraintLayout) root, discountBarrier,
                    discountBgView, discountInfoIcon, discountInfoTv, discountLlRight,
                    discountLogoGoneView, discountLogoIv, discountToUse);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // message identifies the missing child.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
