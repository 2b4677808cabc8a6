/*
 * Binds an inflated danmaku-wall row whose root is a ConstraintLayout. The static bind looks up
 * seven required child views by ID in a fixed order, then either builds a holder with final fields
 * or throws naming the first ID it could not find. Both getRoot and bind first consult the static
 * $surgeonFlag handler. When InstrumentAPI.support accepts the method's key, they return whatever
 * surgeon$dispatch yields instead of running their own body.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

public final class ItemFilmdetailDanmakuWallMineBinding implements ViewBinding {
  /**
   * Static handler checked at the top of getRoot (key "1") and bind (key "4"); when support
   * rejects the key, the local code runs.
   */
  private static transient ISurgeon $surgeonFlag;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MoImageView danmakuAvatar1;

  @NonNull
  public final View danmakuAvatar1Bg;

  @NonNull
  public final MoImageView danmakuAvatar2;

  @NonNull
  public final View danmakuAvatar2Bg;

  @NonNull
  public final TextView danmakuContent;

  @NonNull
  public final ImageView danmakuVipFlag1;

  @NonNull
  public final ImageView danmakuVipFlag2;
  /**
   * A second name for the same MoImageView as danmakuAvatar1, set in the constructor; it adds no
   * separate view.
   */
  @NonNull
  public final MoImageView avatar1;
  /**
   * Likewise shares the danmakuAvatar2 object, so changes made through either field reach one
   * view.
   */
  @NonNull
  public final MoImageView avatar2;

  /**
   * Private so instances come only from bind, which passes views it has already checked are
   * non-null.
   */
  private ItemFilmdetailDanmakuWallMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull MoImageView danmakuAvatar1, @NonNull View danmakuAvatar1Bg,
      @NonNull MoImageView danmakuAvatar2, @NonNull View danmakuAvatar2Bg,
      @NonNull TextView danmakuContent, @NonNull ImageView danmakuVipFlag1,
      @NonNull ImageView danmakuVipFlag2) {
    this.rootView = rootView;
    this.danmakuAvatar1 = danmakuAvatar1;
    this.danmakuAvatar1Bg = danmakuAvatar1Bg;
    this.danmakuAvatar2 = danmakuAvatar2;
    this.danmakuAvatar2Bg = danmakuAvatar2Bg;
    this.danmakuContent = danmakuContent;
    this.danmakuVipFlag1 = danmakuVipFlag1;
    this.danmakuVipFlag2 = danmakuVipFlag2;
    // Both aliases copy the fields assigned just above, so they reference the same views as
    // danmakuAvatar1 and danmakuAvatar2.
    this.avatar1 = this.danmakuAvatar1;
    this.avatar2 = this.danmakuAvatar2;
  }

  /**
   * When key "1" is accepted, the dispatched result replaces rootView; otherwise the
   * ConstraintLayout given to bind is returned.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      return (ConstraintLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
    return rootView;
  }

  @NonNull
  public static ItemFilmdetailDanmakuWallMineBinding bind(@NonNull View rootView) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "4")) {
      return (ItemFilmdetailDanmakuWallMineBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
    }
    // A missing child view leaves the block with its ID set for the error below.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several children are absent the error names the
      // earliest one. For example, with both avatar 2 and the content missing, it reports
      // danmaku_avatar_2.
      id = R.id.danmaku_avatar_1;
      MoImageView danmakuAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (danmakuAvatar1 == null) {
        break missingId;
      }

      id = R.id.danmaku_avatar_1_bg;
      View danmakuAvatar1Bg = ViewBindings.findChildViewById(rootView, id);
      if (danmakuAvatar1Bg == null) {
        break missingId;
      }

      id = R.id.danmaku_avatar_2;
      MoImageView danmakuAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (danmakuAvatar2 == null) {
        break missingId;
      }

      id = R.id.danmaku_avatar_2_bg;
      View danmakuAvatar2Bg = ViewBindings.findChildViewById(rootView, id);
      if (danmakuAvatar2Bg == null) {
        break missingId;
      }

      id = R.id.danmaku_content;
      TextView danmakuContent = ViewBindings.findChildViewById(rootView, id);
      if (danmakuContent == null) {
        break missingId;
      }

      id = R.id.danmaku_vip_flag_1;
      ImageView danmakuVipFlag1 = ViewBindings.findChildViewById(rootView, id);
      if (danmakuVipFlag1 == null) {
        break missingId;
      }

      id = R.id.danmaku_vip_flag_2;
      ImageView danmakuVipFlag2 = ViewBindings.findChildViewById(rootView, id);
      if (danmakuVipFlag2 == null) {
        break missingId;
      }

      // All seven children were found; rootView must really be a ConstraintLayout here, or the
      // cast throws ClassCastException.
      return new ItemFilmdetailDanmakuWallMineBinding((ConstraintLayout) rootView, danmakuAvatar1,
          danmakuAvatar1Bg, danmakuAvatar2, danmakuAvatar2Bg, danmakuContent, danmakuVipFlag1,
          danmakuVipFlag2);
    }
    // Reached only after a break; id still holds the ID that failed, so the message ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
