/*
 * Binds an already inflated layout whose root is a ConstraintLayout. bind looks up seven required
 * children by id in a fixed order and stores them in final fields of a new holder. One of those
 * children is wrapped in its own nested binding instead of being kept as a raw view. If any lookup
 * returns null, the rest are skipped and bind throws with the resource name of that id; getRoot
 * then returns the stored root unless the IpChange hook takes the call.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall.view.GaobaiDanmakuView;
import com.taobao.movie.android.home.R;

public final class ComponentFilmDanmakuWallBinding implements ViewBinding {
  /**
   * Hook slot read at the start of getRoot and bind; when the runtime supports a method's key, the
   * call is handed to it.
   */
  private static transient IpChange $ipChange;

  /**
   * This is the root passed to bind; it stays private and is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Built by binding the danmaku_mine_dominate child, so callers reach that child's own views
   * through this object.
   */
  @NonNull
  public final ItemFilmdetailDanmakuWallMineDominateBinding danmakuMineDominate;

  @NonNull
  public final GaobaiDanmakuView danmakuWatchTogether;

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
   * The constructor is private, so instances come only from bind, after every child lookup has
   * returned non-null.
   */
  private ComponentFilmDanmakuWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout danmakuLayout,
      @NonNull ItemFilmdetailDanmakuWallMineDominateBinding danmakuMineDominate,
      @NonNull GaobaiDanmakuView danmakuWatchTogether, @NonNull MoImageView imgBtnInvite,
      @NonNull View shadowLeftDanmaku, @NonNull View shadowRightDanmaku,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootLayout = rootView;
    this.danmakuMineDominate = danmakuMineDominate;
    this.danmakuWatchTogether = danmakuWatchTogether;
    this.imgBtnInvite = imgBtnInvite;
    this.shadowLeftDanmaku = shadowLeftDanmaku;
    this.shadowRightDanmaku = shadowRightDanmaku;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public View getRoot() {
    IpChange ipChange = $ipChange;
    // This returns rootLayout unless support accepts this key, in which case ipc$dispatch supplies
    // the ConstraintLayout.
    return AndroidInstantRuntime.support(ipChange,"-13153157")?(ConstraintLayout)ipChange.ipc$dispatch("-13153157", new Object[]{this}):rootLayout;
  }

  /**
   * rootView must be this layout's ConstraintLayout root. Each successful call builds a new
   * binding and caches nothing.
   */
  @NonNull
  public static ComponentFilmDanmakuWallBinding bind(@NonNull View rootView) {
    IpChange ipChange = $ipChange;
    if (AndroidInstantRuntime.support(ipChange,"-2079711955")) {
      return (ComponentFilmDanmakuWallBinding)ipChange.ipc$dispatch("-2079711955",new Object[]{rootView});
    }

    // id of the child view being looked up; named in the error if it is missing
    int missingId;

    // If the root is any other type, this cast throws ClassCastException before any child lookup
    // runs.
    ConstraintLayout danmakuLayout = (ConstraintLayout) rootView;

    // missingId is reassigned just before each lookup, so on failure it holds the first id that
    // was not found. For example, if img_btn_invite is absent, the two lookups before it succeeded
    // and the error names img_btn_invite.
    missingId = R.id.danmaku_mine_dominate;
    View danmakuMineDominate = ViewBindings.findChildViewById(rootView, missingId);
    if (danmakuMineDominate != null) {
      // The nested binding is built at once, before any of the remaining ids here are looked up.
      ItemFilmdetailDanmakuWallMineDominateBinding binddanmakuMineDominate = ItemFilmdetailDanmakuWallMineDominateBinding.bind(danmakuMineDominate);
      missingId = R.id.danmaku_view_watch_together;
      GaobaiDanmakuView danmakuWatchTogether = ViewBindings.findChildViewById(rootView, missingId);
      if (danmakuWatchTogether != null) {
        missingId = R.id.img_btn_invite;
        MoImageView imgBtnInvite = ViewBindings.findChildViewById(rootView, missingId);
        if (imgBtnInvite != null) {
          missingId = R.id.shadow_left_danmaku;
          View shadowLeftDanmaku = ViewBindings.findChildViewById(rootView, missingId);
          if (shadowLeftDanmaku != null) {
            missingId = R.id.shadow_right_danmaku;
            View shadowRightDanmaku = ViewBindings.findChildViewById(rootView, missingId);
            if (shadowRightDanmaku != null) {
              missingId = R.id.tv_subtitle;
              TextView tvSubtitle = ViewBindings.findChildViewById(rootView, missingId);
              if (tvSubtitle != null) {
                missingId = R.id.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, missingId);
                if (tvTitle != null) {
                  return new ComponentFilmDanmakuWallBinding((ConstraintLayout) rootView,
                      danmakuLayout, binddanmakuMineDominate, danmakuWatchTogether, imgBtnInvite,
                      shadowLeftDanmaku, shadowRightDanmaku, tvSubtitle, tvTitle);
                }
              }
            }
          }
        }
      }
    }
    // This point is reached only after a lookup has returned null. getResourceName turns that id
    // into its resource name for the message.
    String missingName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
