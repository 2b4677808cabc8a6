/*
 * Binds a RelativeLayout holding four included danmaku-wall rows. bind finds each include by ID
 * and immediately hands it to that row's own bind, so the whole tree is checked in one pass, with
 * outer and inner lookups interleaved. The result exposes the four nested bindings plus two alias
 * fields. getRoot and bind defer to the static $surgeonFlag handler when InstrumentAPI.support
 * accepts their key.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

public final class LayoutFilmItemAdapterDanmakuWallBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ItemFilmdetailDanmakuWallCommonBinding danmakuCommon;

  @NonNull
  public final ItemFilmdetailDanmakuWallCreatorBinding danmakuCreator;

  @NonNull
  public final ItemFilmdetailDanmakuWallMineBinding danmakuMine;

  @NonNull
  public final ItemFilmdetailDanmakuWallNoticeBinding danmakuNotice;
  /**
   * Same binding object as danmakuCreator, copied in the constructor.
   */
  @NonNull
  public final ItemFilmdetailDanmakuWallCreatorBinding creator;
  /**
   * Same binding object as danmakuNotice.
   */
  @NonNull
  public final ItemFilmdetailDanmakuWallNoticeBinding notice;

  private LayoutFilmItemAdapterDanmakuWallBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemFilmdetailDanmakuWallCommonBinding danmakuCommon,
      @NonNull ItemFilmdetailDanmakuWallCreatorBinding danmakuCreator,
      @NonNull ItemFilmdetailDanmakuWallMineBinding danmakuMine,
      @NonNull ItemFilmdetailDanmakuWallNoticeBinding danmakuNotice) {
    this.rootView = rootView;
    this.danmakuCommon = danmakuCommon;
    this.danmakuCreator = danmakuCreator;
    this.danmakuMine = danmakuMine;
    this.danmakuNotice = danmakuNotice;
    this.creator = this.danmakuCreator;
    this.notice = this.danmakuNotice;
  }

  /**
   * Declared as View, yet returns the RelativeLayout root unless key "1" is dispatched.
   */
  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    return InstrumentAPI.support(surgeon, "1") ? (RelativeLayout) surgeon.surgeon$dispatch("1", new Object[]{this})
        : rootView;
  }

  @NonNull
  public static LayoutFilmItemAdapterDanmakuWallBinding bind(@NonNull View rootView) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "4")) {
      return (LayoutFilmItemAdapterDanmakuWallBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
    }
    // A missing child view leaves the block with its ID set for the error below.
    int id;
    missingId: {
      // Order matters for errors: if danmaku_common is present but its own children are not, the
      // nested bind throws before danmaku_creator is even looked up.
      id = R.id.danmaku_common;
      View danmakuCommon = ViewBindings.findChildViewById(rootView, id);
      if (danmakuCommon == null) {
        break missingId;
      }
      ItemFilmdetailDanmakuWallCommonBinding binding_danmakuCommon = ItemFilmdetailDanmakuWallCommonBinding.bind(danmakuCommon);

      id = R.id.danmaku_creator;
      View danmakuCreator = ViewBindings.findChildViewById(rootView, id);
      if (danmakuCreator == null) {
        break missingId;
      }
      ItemFilmdetailDanmakuWallCreatorBinding binding_danmakuCreator = ItemFilmdetailDanmakuWallCreatorBinding.bind(danmakuCreator);

      id = R.id.danmaku_mine;
      View danmakuMine = ViewBindings.findChildViewById(rootView, id);
      if (danmakuMine == null) {
        break missingId;
      }
      // A failure inside the mine row's bind throws its own NullPointerException naming an inner
      // ID such as danmaku_content, not danmaku_mine. It also skips the outer error path below.
      ItemFilmdetailDanmakuWallMineBinding binding_danmakuMine = ItemFilmdetailDanmakuWallMineBinding.bind(danmakuMine);

      id = R.id.danmaku_notice;
      View danmakuNotice = ViewBindings.findChildViewById(rootView, id);
      if (danmakuNotice == null) {
        break missingId;
      }
      ItemFilmdetailDanmakuWallNoticeBinding binding_danmakuNotice = ItemFilmdetailDanmakuWallNoticeBinding.bind(danmakuNotice);

      // Reached only when all four includes resolved and bound; the root must be a RelativeLayout
      // for the cast to succeed.
      return new LayoutFilmItemAdapterDanmakuWallBinding((RelativeLayout) rootView,
          binding_danmakuCommon, binding_danmakuCreator, binding_danmakuMine, binding_danmakuNotice);
    }
    // An absent include arrives here with id set to its outer ID, for example R.id.danmaku_notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
