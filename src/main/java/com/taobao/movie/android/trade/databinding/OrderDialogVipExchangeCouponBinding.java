/*
 * Binds a ConstraintLayout-rooted view tree to typed fields: two buttons, an image view, three
 * linear layouts, four text views and a VipPromotionTagView. bind looks up these eleven children
 * by resource ID in a fixed order, stops at the first one that is missing and throws an exception
 * naming its ID; only when all eleven are found does it call the private constructor. Both bind
 * and getRoot first consult the static $surgeonFlag hook, which can replace their result entirely.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.widget.VipPromotionTagView;
import com.taobao.movie.android.trade.R;

public final class OrderDialogVipExchangeCouponBinding implements ViewBinding {
    /**
     * Static, so a single hook value is shared by all instances and is checked before bind and
     * getRoot do their own work.
     */
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final MoImageView imgTitle;

    @NonNull
    public final LinearLayout llCouponRule;

    @NonNull
    public final LinearLayout llDiscountStock;

    @NonNull
    public final LinearLayout llParent;

    /**
     * Private, so callers reach it only through getRoot, which returns it whenever the hook does
     * not take over key "1".
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvReduceScore;

    @NonNull
    public final TextView tvRuleDetail;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final VipPromotionTagView vipPromotionTagView;

    /**
     * Private, so instances come only from bind, which passes the root cast to ConstraintLayout
     * followed by the children in the order they were looked up.
     */
    private OrderDialogVipExchangeCouponBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull Button button2, @NonNull MoImageView moImageView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull VipPromotionTagView vipPromotionTagView2) {
        this.rootView = constraintLayout;
        this.cancelBtn = button;
        this.confirmBtn = button2;
        this.imgTitle = moImageView;
        this.llCouponRule = linearLayout;
        this.llDiscountStock = linearLayout2;
        this.llParent = linearLayout3;
        this.tvReduceScore = textView;
        this.tvRuleDetail = textView2;
        this.tvSubtitle = textView3;
        this.tvTitle = textView4;
        this.vipPromotionTagView = vipPromotionTagView2;
    }

    @NonNull
    public static OrderDialogVipExchangeCouponBinding bind(@NonNull View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Key "4" lets the hook return its own binding for the given view, which skips every
        // lookup below.
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (OrderDialogVipExchangeCouponBinding) iSurgeon.surgeon$dispatch("4", new Object[]{view});
        }
        // i is reassigned before each lookup so that, when one fails, it still holds the missing
        // ID at the point where control reaches the throw.
        int i = R.id.cancle_btn;
        // findChildViewById searches beneath view; a null result ends this nested chain and falls
        // straight through to the exception.
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.confirm_btn;
            Button button2 = (Button) ViewBindings.findChildViewById(view, i);
            if (button2 != null) {
                i = R.id.img_title;
                // Each cast assumes the layout declares that ID with a compatible class; a
                // mismatch throws ClassCastException instead of reaching the missing-view message.
                MoImageView moImageView = (MoImageView) ViewBindings.findChildViewById(view, i);
                if (moImageView != null) {
                    i = R.id.ll_coupon_rule;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = R.id.ll_discount_stock;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout2 != null) {
                            i = R.id.ll_parent;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout3 != null) {
                                i = R.id.tv_reduce_score;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    i = R.id.tv_rule_detail;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView2 != null) {
                                        i = R.id.tv_subtitle;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView3 != null) {
                                            i = R.id.tv_title;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView4 != null) {
                                                i = R.id.vip_promotion_tag_view;
                                                VipPromotionTagView vipPromotionTagView2 = (VipPromotionTagView) ViewBindings.findChildViewById(view, i);
                                                if (vipPromotionTagView2 != null) {
                                                    // The root itself is cast to ConstraintLayout, so a
                                                    // root of another type throws ClassCastException
                                                    // here even after every child was found.
                                                    return new OrderDialogVipExchangeCouponBinding((ConstraintLayout) view, button, button2, moImageView, linearLayout, linearLayout2, linearLayout3, textView, textView2, textView3, textView4, vipPromotionTagView2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a child is missing. For example, if img_title is absent, i equals
        // R.id.img_title and that resource's name is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Returns the stored rootView unless the hook supports key "1"; in that case the
        // dispatched value is cast to ConstraintLayout and returned instead.
        return !InstrumentAPI.support(iSurgeon, "1") ? this.rootView : (ConstraintLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this});
    }


}
