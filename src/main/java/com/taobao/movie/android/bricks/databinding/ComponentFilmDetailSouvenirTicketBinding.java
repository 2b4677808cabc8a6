/*
 * Binds a LinearLayout-rooted row that has an icon, an arrow and a title. bind checks the three
 * child IDs in that order and stops at the first one not found with a NullPointerException naming
 * its resource. When all three exist, it builds the binding, which keeps the icon and title but
 * not the arrow. getRoot and bind each first offer the call to the $surgeonFlag object, under keys
 * "1" and "4".
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.IconFontTextView;

public final class ComponentFilmDetailSouvenirTicketBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoImageView filmDetailSouvenirIcon;

  @NonNull
  public final TextView filmDetailSouvenirTitle;

  /**
   * The arrow argument is accepted but not stored, so callers cannot reach it through this
   * binding.
   */
  private ComponentFilmDetailSouvenirTicketBinding(@NonNull LinearLayout rootView,
      @NonNull MoImageView filmDetailSouvenirIcon,
      @NonNull IconFontTextView filmDetailSouvenirItemArrow,
      @NonNull TextView filmDetailSouvenirTitle) {
    this.rootView = rootView;
    this.filmDetailSouvenirIcon = filmDetailSouvenirIcon;
    this.filmDetailSouvenirTitle = filmDetailSouvenirTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    if (InstrumentAPI.support($surgeonFlag, "1")) {
      return (LinearLayout) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
    }
    return rootView;
  }

  @NonNull
  public static ComponentFilmDetailSouvenirTicketBinding bind(@NonNull View rootView) {
    if (InstrumentAPI.support($surgeonFlag, "4")) {
      return (ComponentFilmDetailSouvenirTicketBinding) $surgeonFlag.surgeon$dispatch("4", new Object[]{rootView});
    }
    int id;
    missingId: {
      id = R.id.film_detail_souvenir_icon;
      MoImageView filmDetailSouvenirIcon = ViewBindings.findChildViewById(rootView, id);
      if (filmDetailSouvenirIcon == null) {
        break missingId;
      }
      // Still required: a layout without the arrow fails binding even though no field uses it.
      id = R.id.film_detail_souvenir_item_arrow;
      IconFontTextView filmDetailSouvenirItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (filmDetailSouvenirItemArrow == null) {
        break missingId;
      }
      id = R.id.film_detail_souvenir_title;
      TextView filmDetailSouvenirTitle = ViewBindings.findChildViewById(rootView, id);
      if (filmDetailSouvenirTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout follows the lookups, so it runs only when all three children
      // exist.
      return new ComponentFilmDetailSouvenirTicketBinding((LinearLayout) rootView, filmDetailSouvenirIcon, filmDetailSouvenirItemArrow, filmDetailSouvenirTitle);
    }
    // For example, if only the title is missing, both earlier checks pass and the message names
    // film_detail_souvenir_title in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
