/*
 * Binds the LinearLayout of the intro block to its title, expandable text, egg and watching-tip
 * views. bind looks up eight ids in a fixed order and either builds the binding or throws, naming
 * the first id not found. getRoot then returns the stored root. Both methods first let the
 * IpChange in $ipChange answer through ipc$dispatch.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.ui.filmdetail.v2.widget.ExpandableTextView2V2;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;

public final class OscarFilmDetailInfoBlockV2Binding implements ViewBinding {
  private static transient IpChange $ipChange;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView2V2 introContent;

  @NonNull
  public final IconFontTextView introEggContent;

  @NonNull
  public final TextView introTitle;

  @NonNull
  public final IconFontTextView introWatchingTip;

  @NonNull
  public final FrameLayout eggContainer;

  @NonNull
  public final FrameLayout watchingTipContainer;

  @NonNull
  public final ImageView easterEggImage;

  // watchingTipImage is required to be present but is not kept
  private OscarFilmDetailInfoBlockV2Binding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView2V2 introContent, @NonNull IconFontTextView introEggContent,
      @NonNull TextView introTitle, @NonNull IconFontTextView introWatchingTip,
      @NonNull FrameLayout eggContainer, @NonNull FrameLayout watchingTipContainer,
      @NonNull ImageView easterEggImage, @NonNull ImageView watchingTipImage) {
    this.rootView = rootView;
    this.introContent = introContent;
    this.introEggContent = introEggContent;
    this.introTitle = introTitle;
    this.introWatchingTip = introWatchingTip;
    this.eggContainer = eggContainer;
    this.watchingTipContainer = watchingTipContainer;
    this.easterEggImage = easterEggImage;
  }

  /**
   * Returns the root stored at construction, unless the IpChange handles this key first.
   */
  @Override
  @NonNull
  public View getRoot() {
      IpChange ipChange = $ipChange;
      if (AndroidInstantRuntime.support(ipChange, "-1345545041")) {
          return (LinearLayout) ipChange.ipc$dispatch("-1345545041", new Object[]{this});
      }
    return rootView;
  }

  @NonNull
  public static OscarFilmDetailInfoBlockV2Binding bind(@NonNull View rootView) {
      IpChange ipChange = $ipChange;
      if (AndroidInstantRuntime.support(ipChange, "-362760727")) {
          return (OscarFilmDetailInfoBlockV2Binding) ipChange.ipc$dispatch("-362760727", new Object[]{rootView});
      }
    // id is declared outside the labeled block so that, after a break, it still names the lookup
    // that failed.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported;
      // for example, if both the title and the egg image are absent, the message names
      // film_detail_intro_title.
      id = R.id.film_detail_intro_content;
      // findChildViewById searches the children of rootView, so the root itself never matches
      // these ids.
      ExpandableTextView2V2 introContent = ViewBindings.findChildViewById(rootView, id);
      if (introContent == null) {
        break missingId;
      }

      id = R.id.film_detail_intro_egg_content;
      IconFontTextView introEggContent = ViewBindings.findChildViewById(rootView, id);
      if (introEggContent == null) {
        break missingId;
      }

      id = R.id.film_detail_intro_title;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.film_detail_intro_watching_tip;
      IconFontTextView introWatchingTip = ViewBindings.findChildViewById(rootView, id);
      if (introWatchingTip == null) {
        break missingId;
      }

      id = R.id.fl_film_detail_intro_egg;
      FrameLayout eggContainer = ViewBindings.findChildViewById(rootView, id);
      if (eggContainer == null) {
        break missingId;
      }

      id = R.id.fl_film_detail_intro_watching_tip;
      FrameLayout watchingTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (watchingTipContainer == null) {
        break missingId;
      }

      id = R.id.iv_easter_egg;
      ImageView easterEggImage = ViewBindings.findChildViewById(rootView, id);
      if (easterEggImage == null) {
        break missingId;
      }

      // This is the last required lookup; its view is checked here but is only handed to the
      // constructor.
      id = R.id.iv_watching_tip;
      ImageView watchingTipImage = ViewBindings.findChildViewById(rootView, id);
      if (watchingTipImage == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed, so a root that has every id
      // but is not a LinearLayout fails with ClassCastException instead of NullPointerException.
      return new OscarFilmDetailInfoBlockV2Binding((LinearLayout) rootView, introContent,
          introEggContent, introTitle, introWatchingTip, eggContainer, watchingTipContainer,
          easterEggImage, watchingTipImage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; the
    // NullPointerException then propagates to the caller of bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
