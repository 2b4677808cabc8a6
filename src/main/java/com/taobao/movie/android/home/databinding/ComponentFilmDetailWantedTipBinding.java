/*
 * Binds the wanted-tip layout: bind requires a FrameLayout root holding four ids and checks them
 * in order. It throws a NullPointerException naming the first one not found; otherwise it passes
 * the views to the private constructor, which keeps them as public final fields. getRoot and bind
 * both defer to the static surgeon hook when it claims their key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;

public final class ComponentFilmDetailWantedTipBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  /**
   * The FrameLayout from bind, distinct from rootCl, which is a ConstraintLayout inside it.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView filmDetailWantIntroTip;

  @NonNull
  public final MIconfontTextView filmDetailWantIntroTipIcon;

  @NonNull
  public final TextView filmDetailWantTip;

  @NonNull
  public final ConstraintLayout rootCl;

  private ComponentFilmDetailWantedTipBinding(@NonNull FrameLayout root,
      @NonNull TextView filmDetailWantIntroTip,
      @NonNull MIconfontTextView filmDetailWantIntroTipIcon, @NonNull TextView filmDetailWantTip,
      @NonNull ConstraintLayout rootCl) {
    this.root = root;
    this.filmDetailWantIntroTip = filmDetailWantIntroTip;
    this.filmDetailWantIntroTipIcon = filmDetailWantIntroTipIcon;
    this.filmDetailWantTip = filmDetailWantTip;
    this.rootCl = rootCl;
  }

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    // Returns the hook's result, cast to FrameLayout, when key "1" is claimed, and the stored root
    // otherwise.
    return InstrumentAPI.support(surgeon, "1") ? (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : root;
  }

  @NonNull
  public static ComponentFilmDetailWantedTipBinding bind(@NonNull View rootView) {
    // Hot-patch dispatch
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "4")) {
      return (ComponentFilmDetailWantedTipBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
    }
    // Kept outside the labeled block so the error path knows which lookup broke out; for example,
    // a missing film_detail_want_tip leaves id equal to R.id.film_detail_want_tip.
    int id;
    missingId: {
      id = R.id.film_detail_want_intro_tip;
      TextView filmDetailWantIntroTip = ViewBindings.findChildViewById(rootView, id);
      if (filmDetailWantIntroTip == null) {
        break missingId;
      }

      id = R.id.film_detail_want_intro_tip_icon;
      MIconfontTextView filmDetailWantIntroTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (filmDetailWantIntroTipIcon == null) {
        break missingId;
      }

      id = R.id.film_detail_want_tip;
      TextView filmDetailWantTip = ViewBindings.findChildViewById(rootView, id);
      if (filmDetailWantTip == null) {
        break missingId;
      }

      // Found among the root's descendants, so root_cl cannot be the FrameLayout root itself.
      id = R.id.root_cl;
      ConstraintLayout rootCl = ViewBindings.findChildViewById(rootView, id);
      if (rootCl == null) {
        break missingId;
      }

      // Reached only once all four lookups are non-null; a rootView that is not a FrameLayout
      // throws ClassCastException at this cast.
      return new ComponentFilmDetailWantedTipBinding((FrameLayout) rootView,
          filmDetailWantIntroTip, filmDetailWantIntroTipIcon, filmDetailWantTip, rootCl);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
