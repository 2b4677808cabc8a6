/*
 * Attaches the timeline month-header layout to a caller's parent and binds two of its children,
 * guide_line as a plain View and tv_month as a TextView, into a holder whose root is that parent.
 * Each method first asks the static ISurgeon dispatcher whether it takes the method's key and, if
 * so, returns that result instead of running its own body.
 */
package com.taobao.movie.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public final class ViewTimelineMonthHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View guideLine;

  @NonNull
  public final TextView tvMonth;

  private ViewTimelineMonthHeaderBinding(@NonNull View rootView, @NonNull View guideLine,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      return (View) surgeon.surgeon$dispatch("1", new Object[] {this});
    }
    return rootView;
  }

  @NonNull
  public static ViewTimelineMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "2")) {
      return (ViewTimelineMonthHeaderBinding) surgeon.surgeon$dispatch("2", new Object[] {inflater, parent});
    }
    // With a non-null parent, LayoutInflater adds the inflated views to it, so the lookups below
    // and the binding's root are the parent itself; a second call on one parent adds a second set
    // of children.
    inflater.inflate(R.layout.view_timeline_month_header, parent);
    // Binding the inflated children can be patched separately
    ISurgeon bindSurgeon = $surgeonFlag;
    // Key "3" is checked only after inflation, so its handler receives a parent that already holds
    // the new children.
    if (InstrumentAPI.support(bindSurgeon, "3")) {
      return (ViewTimelineMonthHeaderBinding) bindSurgeon.surgeon$dispatch("3", new Object[] {parent});
    }
    int id;
    missingId: {
      id = R.id.guide_line;
      View guideLine = ViewBindings.findChildViewById(parent, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(parent, id);
      if (tvMonth == null) {
        break missingId;
      }

      return new ViewTimelineMonthHeaderBinding(parent, guideLine, tvMonth);
    }
    // id still holds the last id tried, so a missing tv_month gives a message ending in its full
    // name, in the form package:id/tv_month.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private static transient ISurgeon $surgeonFlag;
}
