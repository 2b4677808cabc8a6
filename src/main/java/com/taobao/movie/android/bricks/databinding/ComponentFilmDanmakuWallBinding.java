/*
 * Binds the views of a ConstraintLayout-rooted layout into typed final fields. The static bind
 * method looks up seven child views by ID in a fixed order and wraps the mine-dominate child in
 * its own nested binding. It then passes everything to the private constructor. The first ID that
 * is not found aborts with a NullPointerException that names it. Four extra fields give existing
 * views a second name, so both names reach the same objects. getRoot and bind each first offer the
 * call to the $surgeonFlag object, under keys "1" and "4".
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall.view.GaobaiDanmakuView;
import com.taobao.movie.android.bricks.R;

public final class ComponentFilmDanmakuWallBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemFilmdetailDanmakuWallMineDominateBinding danmakuMineDominate;

  @NonNull
  public final GaobaiDanmakuView danmakuViewWatchTogether;

  @NonNull
  public final MoImageView imgBtnInvite;

  @NonNull
  public final View shadowLeftDanmaku;

  @NonNull
  public final View shadowRightDanmaku;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;
  /**
   * Same object as danmakuViewWatchTogether. The three fields below likewise alias imgBtnInvite,
   * danmakuMineDominate and tvSubtitle.
   */
  @NonNull
  public final GaobaiDanmakuView danmakuView;
  @NonNull
  public final MoImageView ivDanmakuButton;
  @NonNull
  public final ItemFilmdetailDanmakuWallMineDominateBinding mineDominate;
  @NonNull
  public final TextView tvSubTitle;

  private ComponentFilmDanmakuWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull ItemFilmdetailDanmakuWallMineDominateBinding danmakuMineDominate,
      @NonNull GaobaiDanmakuView danmakuViewWatchTogether, @NonNull MoImageView imgBtnInvite,
      @NonNull View shadowLeftDanmaku, @NonNull View shadowRightDanmaku, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.danmakuMineDominate = danmakuMineDominate;
    this.danmakuViewWatchTogether = danmakuViewWatchTogether;
    this.imgBtnInvite = imgBtnInvite;
    this.shadowLeftDanmaku = shadowLeftDanmaku;
    this.shadowRightDanmaku = shadowRightDanmaku;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    // Each alias reads a field assigned above, so these lines must stay after those assignments.
    this.danmakuView = this.danmakuViewWatchTogether;
    this.ivDanmakuButton = this.imgBtnInvite;
    this.mineDominate = this.danmakuMineDominate;
    this.tvSubTitle = this.tvSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    if (InstrumentAPI.support($surgeonFlag, "1")) {
      return (ConstraintLayout) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
    }
    return rootView;
  }

  @NonNull
  public static ComponentFilmDanmakuWallBinding bind(@NonNull View rootView) {
    if (InstrumentAPI.support($surgeonFlag, "4")) {
      return (ComponentFilmDanmakuWallBinding) $surgeonFlag.surgeon$dispatch("4", new Object[]{rootView});
    }
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that
    // failed.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of a missing-ID error.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.danmaku_mine_dominate;
      View danmakuMineDominate = ViewBindings.findChildViewById(rootView, id);
      if (danmakuMineDominate == null) {
        break missingId;
      }
      // The found child is wrapped in its own binding before the next lookup, so any exception
      // from that bind surfaces before the remaining IDs are checked.
      ItemFilmdetailDanmakuWallMineDominateBinding binding_danmakuMineDominate = ItemFilmdetailDanmakuWallMineDominateBinding.bind(danmakuMineDominate);
      id = R.id.danmaku_view_watch_together;
      GaobaiDanmakuView danmakuViewWatchTogether = ViewBindings.findChildViewById(rootView, id);
      if (danmakuViewWatchTogether == null) {
        break missingId;
      }
      id = R.id.img_btn_invite;
      MoImageView imgBtnInvite = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnInvite == null) {
        break missingId;
      }
      id = R.id.shadow_left_danmaku;
      View shadowLeftDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (shadowLeftDanmaku == null) {
        break missingId;
      }
      id = R.id.shadow_right_danmaku;
      View shadowRightDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (shadowRightDanmaku == null) {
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

      // The same root is passed for both rootView and rootLayout.
      return new ComponentFilmDanmakuWallBinding(root, root, binding_danmakuMineDominate, danmakuViewWatchTogether, imgBtnInvite, shadowLeftDanmaku, shadowRightDanmaku, tvSubtitle, tvTitle);
    }
    // Reached only through break. For example, if tv_subtitle is absent, id still holds
    // R.id.tv_subtitle, tv_title is never checked, and getResourceName turns the int into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
