/*
 * Binds a FrameLayout-rooted timeline date header, exposing a guide line view and a date TextView.
 * bind resolves guide_line and then tv_date, and builds the binding only when both exist;
 * otherwise it throws, naming the first missing id. The static instrumentation hook may take over
 * getRoot under key "1" or bind under key "4".
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

/**
 * {@link ViewBinding} class for R.layout.item_timeline_date_header
 */
public final class ItemTimelineDateHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class placed under guide_line satisfies the lookup.
   */
  @NonNull
  public final View guideLine;

  @NonNull
  public final TextView date;

  @SuppressWarnings("FieldCanBeLocal")
  private static transient ISurgeon $surgeonFlag;

  private ItemTimelineDateHeaderBinding(@NonNull FrameLayout rootView, @NonNull View guideLine,
      @NonNull TextView date) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.date = date;
  }

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      return (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
    return rootView;
  }

  @NonNull
  public static ItemTimelineDateHeaderBinding bind(@NonNull View rootView) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "4")) {
      return (ItemTimelineDateHeaderBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
    }
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Order matters for the error: when both views are absent, id still holds guide_line at the
    // break, so the message names guide_line and tv_date is never searched.
    missingId: {
      id = R.id.guide_line;
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout; any other root type throws ClassCastException here.
      return new ItemTimelineDateHeaderBinding((FrameLayout) rootView, guideLine, date);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
