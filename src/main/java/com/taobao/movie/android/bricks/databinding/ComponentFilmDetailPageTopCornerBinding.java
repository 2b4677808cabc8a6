/*
 * Binds a FrameLayout-rooted layout that has one required child view. bind finds that child by ID
 * and throws a NullPointerException naming the ID if it is absent; otherwise it builds the
 * binding. getRoot returns the stored root unless the $surgeonFlag object takes key "1", just as
 * bind defers under key "4".
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

public final class ComponentFilmDetailPageTopCornerBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View filmDetailPageTopIndicate;

  private ComponentFilmDetailPageTopCornerBinding(@NonNull FrameLayout rootView,
      @NonNull View filmDetailPageTopIndicate) {
    this.rootView = rootView;
    this.filmDetailPageTopIndicate = filmDetailPageTopIndicate;
  }

  @Override
  @NonNull
  public View getRoot() {
    if (InstrumentAPI.support($surgeonFlag, "1")) {
      return (FrameLayout) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
    }
    return rootView;
  }

  @NonNull
  public static ComponentFilmDetailPageTopCornerBinding bind(@NonNull View rootView) {
    if (InstrumentAPI.support($surgeonFlag, "4")) {
      return (ComponentFilmDetailPageTopCornerBinding) $surgeonFlag.surgeon$dispatch("4", new Object[]{rootView});
    }
    int id;
    // A break skips the return and falls through to the exception code, with id still set to the
    // missing child's ID.
    missingId: {
      id = R.id.film_detail_page_top_indicate;
      View filmDetailPageTopIndicate = ViewBindings.findChildViewById(rootView, id);
      if (filmDetailPageTopIndicate == null) {
        break missingId;
      }

      // The cast happens only after the child is found, so a root that is not a FrameLayout but
      // has the child throws ClassCastException here.
      return new ComponentFilmDetailPageTopCornerBinding((FrameLayout) rootView, filmDetailPageTopIndicate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
