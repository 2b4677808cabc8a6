/*
 * Binds the promotion card layout: bind expects a ConstraintLayout root, resolves seven required
 * views in a fixed order, and throws a NullPointerException naming the first absent id. When all
 * are present, the private constructor stores them as public final fields. Both getRoot and bind
 * yield to the static surgeon hook when InstrumentAPI reports support for their key.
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
import com.google.android.flexbox.FlexboxLayout;
import com.taobao.movie.android.home.R;

public final class ComponentHomeAiyiCityPromotionBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  /**
   * The ConstraintLayout passed to bind; getRoot hands it back unless the hook intervenes.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView aiyiCityBtnAction;

  @NonNull
  public final TextView aiyiCityCardCountLeftTv;

  @NonNull
  public final TextView aiyiCityCardCountTv;

  @NonNull
  public final FlexboxLayout aiyiCityCardDescLl;

  @NonNull
  public final TextView aiyiCityCardDescTv;

  @NonNull
  public final MoImageView aiyiCityCardIv;

  @NonNull
  public final TextView aiyiCityCardTitleTv;

  private ComponentHomeAiyiCityPromotionBinding(@NonNull ConstraintLayout root,
      @NonNull TextView aiyiCityBtnAction, @NonNull TextView aiyiCityCardCountLeftTv,
      @NonNull TextView aiyiCityCardCountTv, @NonNull FlexboxLayout aiyiCityCardDescLl,
      @NonNull TextView aiyiCityCardDescTv, @NonNull MoImageView aiyiCityCardIv,
      @NonNull TextView aiyiCityCardTitleTv) {
    this.root = root;
    this.aiyiCityBtnAction = aiyiCityBtnAction;
    this.aiyiCityCardCountLeftTv = aiyiCityCardCountLeftTv;
    this.aiyiCityCardCountTv = aiyiCityCardCountTv;
    this.aiyiCityCardDescLl = aiyiCityCardDescLl;
    this.aiyiCityCardDescTv = aiyiCityCardDescTv;
    this.aiyiCityCardIv = aiyiCityCardIv;
    this.aiyiCityCardTitleTv = aiyiCityCardTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    // When the hook claims key "1", its dispatch result is cast to ConstraintLayout and returned
    // in place of root.
    return InstrumentAPI.support(surgeon, "1")
        ? (ConstraintLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : root;
  }

  /**
   * rootView must already be inflated from the matching layout; a claimed key "4" skips all
   * lookups and returns the hook's binding.
   */
  @NonNull
  public static ComponentHomeAiyiCityPromotionBinding bind(@NonNull View rootView) {
    // Hot-patch dispatch
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "4")) {
      return (ComponentHomeAiyiCityPromotionBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
    }
    // Holds the id of the current lookup, so a break leaves the failing id behind for the message.
    int id;
    missingId: {
      id = R.id.aiyi_city_btn_action;
      TextView aiyiCityBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (aiyiCityBtnAction == null) {
        break missingId;
      }

      id = R.id.aiyi_city_card_count_left_tv;
      TextView aiyiCityCardCountLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (aiyiCityCardCountLeftTv == null) {
        break missingId;
      }

      id = R.id.aiyi_city_card_count_tv;
      TextView aiyiCityCardCountTv = ViewBindings.findChildViewById(rootView, id);
      if (aiyiCityCardCountTv == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both aiyi_city_card_desc_ll and
      // aiyi_city_card_iv are absent, the break here fires first and only the desc id is named.
      id = R.id.aiyi_city_card_desc_ll;
      FlexboxLayout aiyiCityCardDescLl = ViewBindings.findChildViewById(rootView, id);
      if (aiyiCityCardDescLl == null) {
        break missingId;
      }

      id = R.id.aiyi_city_card_desc_tv;
      TextView aiyiCityCardDescTv = ViewBindings.findChildViewById(rootView, id);
      if (aiyiCityCardDescTv == null) {
        break missingId;
      }

      id = R.id.aiyi_city_card_iv;
      MoImageView aiyiCityCardIv = ViewBindings.findChildViewById(rootView, id);
      if (aiyiCityCardIv == null) {
        break missingId;
      }

      id = R.id.aiyi_city_card_title_tv;
      TextView aiyiCityCardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (aiyiCityCardTitleTv == null) {
        break missingId;
      }

      // All seven views are non-null at this point; the cast throws ClassCastException if the root
      // is some other view type.
      return new ComponentHomeAiyiCityPromotionBinding((ConstraintLayout) rootView,
          aiyiCityBtnAction, aiyiCityCardCountLeftTv, aiyiCityCardCountTv, aiyiCityCardDescLl,
          aiyiCityCardDescTv, aiyiCityCardIv, aiyiCityCardTitleTv);
    }
    // getResourceName resolves the saved id to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
