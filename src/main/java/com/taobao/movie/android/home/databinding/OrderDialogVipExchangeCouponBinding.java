/*
 * Wraps a dialog layout whose root is a ConstraintLayout and holds typed references to its two
 * buttons, two LinearLayout containers and two text views. bind looks up each child by resource id
 * in a fixed order and stops at the first id that finds no view. If every lookup succeeds, it
 * builds the binding through the private constructor. getRoot and bind both first offer the call
 * to the static $ipChange handler and run their own body only when it declines.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;

public final class OrderDialogVipExchangeCouponBinding implements ViewBinding {
  /**
   * Static and shared by all instances. Each method copies it into a local, and if
   * AndroidInstantRuntime.support accepts that local with the method's key, the method returns the
   * handler's ipc$dispatch result instead of running its body.
   */
  private static transient IpChange $ipChange;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancleBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final LinearLayout llCouponRule;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvRuleDetail;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so the stored fields
   * are never null.
   */
  private OrderDialogVipExchangeCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancleBtn, @NonNull Button confirmBtn, @NonNull MoImageView imgTitle,
      @NonNull LinearLayout llCouponRule, @NonNull LinearLayout llParent,
      @NonNull TextView tvRuleDetail, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancleBtn = cancleBtn;
    this.confirmBtn = confirmBtn;
    this.llCouponRule = llCouponRule;
    this.llParent = llParent;
    this.tvRuleDetail = tvRuleDetail;
    this.tvSubtitle = tvSubtitle;
  }

  @NonNull
  @Override
  public View getRoot() {
    com.android.alibaba.ip.runtime.IpChange localIpChange = $ipChange;
    if (AndroidInstantRuntime.support(localIpChange, "-638646029")) {
      // The dispatch result is cast to ConstraintLayout, so a handler answering this key must
      // return one or the cast fails.
      return (ConstraintLayout) localIpChange.ipc$dispatch("-638646029", new java.lang.Object[]{this});
    }
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout that contains all eight ids below, each with a compatible
   * view type; a view of the wrong type fails its cast when it is assigned.
   */
  @NonNull
  public static OrderDialogVipExchangeCouponBinding bind(@NonNull View rootView) {
    com.android.alibaba.ip.runtime.IpChange localIpChange = $ipChange;
    if (AndroidInstantRuntime.support(localIpChange, "-504599651")) {
      return (OrderDialogVipExchangeCouponBinding) localIpChange.ipc$dispatch("-504599651", new java.lang.Object[]{rootView});
    }
    // On the first missing child view, id holds the id that could not be found.
    int id;
    // A break jumps straight to the error code after the block. The block never ends normally,
    // because its last step returns.
    missingId: {
      // Lookups run in this order, so if both cancle_btn and confirm_btn are absent, the message
      // names only cancle_btn.
      id = R.id.cancle_btn;
      Button cancleBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancleBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.img_title;
      MoImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.ll_coupon_rule;
      LinearLayout llCouponRule = ViewBindings.findChildViewById(rootView, id);
      if (llCouponRule == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tv_rule_detail;
      TextView tvRuleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDetail == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OrderDialogVipExchangeCouponBinding((ConstraintLayout) rootView, cancleBtn,
          confirmBtn, imgTitle, llCouponRule, llParent, tvRuleDetail, tvSubtitle, tvTitle);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind get either a complete binding or this exception, never a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
