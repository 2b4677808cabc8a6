/*
 * Binds a danmaku-wall notice row with a ConstraintLayout root and two required children, an
 * avatar MoImageView and a content TextView. A missing child causes a NullPointerException naming
 * the first missing ID. The static $surgeonFlag handler may take over getRoot or bind.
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
import com.taobao.movie.android.bricks.R;

public final class ItemFilmdetailDanmakuWallNoticeBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MoImageView danmakuAvatar1;

  @NonNull
  public final TextView danmakuContent;
  /**
   * Alias of danmakuAvatar1, assigned in the constructor; both fields hold one view.
   */
  @NonNull
  public final MoImageView avatar1;

  private ItemFilmdetailDanmakuWallNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MoImageView danmakuAvatar1, @NonNull TextView danmakuContent) {
    this.rootView = rootView;
    this.danmakuAvatar1 = danmakuAvatar1;
    this.danmakuContent = danmakuContent;
    this.avatar1 = this.danmakuAvatar1;
  }

  /**
   * Returns the dispatched result for key "1" when supported, otherwise the bound root.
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
  public static ItemFilmdetailDanmakuWallNoticeBinding bind(@NonNull View rootView) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "4")) {
      return (ItemFilmdetailDanmakuWallNoticeBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
    }
    // A missing child view leaves the block with its ID set for the error below.
    int id;
    missingId: {
      // The avatar is checked before the content, so a row lacking both reports danmaku_avatar_1.
      id = R.id.danmaku_avatar_1;
      MoImageView danmakuAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (danmakuAvatar1 == null) {
        break missingId;
      }

      id = R.id.danmaku_content;
      TextView danmakuContent = ViewBindings.findChildViewById(rootView, id);
      if (danmakuContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException after both
      // lookups pass.
      return new ItemFilmdetailDanmakuWallNoticeBinding((ConstraintLayout) rootView, danmakuAvatar1,
          danmakuContent);
    }
    // id still names the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
