/*
 * Builds a typed handle on the views of a RelativeLayout-rooted layout. inflate creates the view
 * tree, optionally attaches it to a parent, then passes it to bind, which looks up seven children
 * by id and stores them in public final fields. Each of getRoot, inflate and bind first offers its
 * call to the static patch hook under its own dispatch key and returns the hook's result when
 * supported. A layout lacking any of the seven children makes bind throw instead of returning a
 * partial binding.
 */
package com.taobao.movie.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;

public final class TinyRedPacketLeftItemBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  /**
   * Kept private so callers reach the root only through getRoot, which a patch hook can override.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView costPrice;

  @NonNull
  public final TextView costUnit;

  @NonNull
  public final TextView countDesc;

  @NonNull
  public final TextView discount;

  @NonNull
  public final SimpleDraweeView redPacketLeftImg;

  @NonNull
  public final LinearLayout redPacketLeftText;

  @NonNull
  public final TextView tvFreeBuy;

  /**
   * Private; instances come only from bind, after every child view has been found non-null.
   */
  private TinyRedPacketLeftItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRedPacket, @NonNull TextView costPrice, @NonNull TextView costUnit,
      @NonNull TextView countDesc, @NonNull TextView discount,
      @NonNull SimpleDraweeView redPacketLeftImg, @NonNull LinearLayout redPacketLeftText,
      @NonNull TextView tvFreeBuy) {
    this.rootView = rootView;
    this.costPrice = costPrice;
    this.costUnit = costUnit;
    this.countDesc = countDesc;
    this.discount = discount;
    this.redPacketLeftImg = redPacketLeftImg;
    this.redPacketLeftText = redPacketLeftText;
    this.tvFreeBuy = tvFreeBuy;
  }

  @Override
  @NonNull
  public View getRoot() {
    // An installed hot patch may provide the root view instead.
    ISurgeon surgeon = $surgeonFlag;
    // Without a hook, the RelativeLayout passed to the constructor is returned.
    return InstrumentAPI.support(surgeon, "1")
        ? (RelativeLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : rootView;
  }

  @NonNull
  public static TinyRedPacketLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "3")) {
      return (TinyRedPacketLeftItemBinding) surgeon.surgeon$dispatch("3",
          new Object[]{inflater, parent, attachToParent});
    }
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is what bind expects; parent must be non-null when attachToParent is true, or the
    // addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.tiny_red_packet_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to RelativeLayout, so any other root type fails with ClassCastException before
   * any lookup runs.
   */
  @NonNull
  private static TinyRedPacketLeftItemBinding bind(@NonNull View rootView) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "4")) {
      return (TinyRedPacketLeftItemBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
    }
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss; for example, if cost_price is found
    // but cost_unit is not, id still holds R.id.cost_unit when the block exits.
    missingId: {
      RelativeLayout rlRedPacket = (RelativeLayout) rootView;

      id = R.id.cost_price;
      TextView costPrice = ViewBindings.findChildViewById(rootView, id);
      if (costPrice == null) {
        break missingId;
      }

      id = R.id.cost_unit;
      TextView costUnit = ViewBindings.findChildViewById(rootView, id);
      if (costUnit == null) {
        break missingId;
      }

      id = R.id.count_desc;
      TextView countDesc = ViewBindings.findChildViewById(rootView, id);
      if (countDesc == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.red_packet_left_img;
      SimpleDraweeView redPacketLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (redPacketLeftImg == null) {
        break missingId;
      }

      id = R.id.red_packet_left_text;
      LinearLayout redPacketLeftText = ViewBindings.findChildViewById(rootView, id);
      if (redPacketLeftText == null) {
        break missingId;
      }

      id = R.id.tv_free_buy;
      TextView tvFreeBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeBuy == null) {
        break missingId;
      }

      return new TinyRedPacketLeftItemBinding((RelativeLayout) rootView, rlRedPacket, costPrice,
          costUnit, countDesc, discount, redPacketLeftImg, redPacketLeftText, tvFreeBuy);
    }
    // The numeric id is turned into its full resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
