/*
 * Binds an inflated timeline item whose root is a FrameLayout to its single required TextView.
 * bind looks the child up and fails with the child's resource name if it is absent. Both bind and
 * getRoot first hand the call to the static $surgeonFlag hook when it supports their key.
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
 * This class contains references to views declared in the corresponding layout
 * resource.
 */
public final class ItemTimelineRegistryTimeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvRegistryTime;

  private ItemTimelineRegistryTimeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvRegistryTime) {
    this.rootView = rootView;
    this.tvRegistryTime = tvRegistryTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    // The hook's result for key "1" replaces rootView when the key is supported.
    return InstrumentAPI.support(surgeon, "1") ? (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : rootView;
  }

  /**
   * Returns the hook's result for key "4" when that key is supported, without any lookup.
   */
  @NonNull
  public static ItemTimelineRegistryTimeBinding bind(@NonNull View rootView) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "4")) {
      return (ItemTimelineRegistryTimeBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
    }
    int id;
    missingId: {
      // id is set before the lookup so the exception code can name it if the lookup returns null.
      id = R.id.tv_registry_time;
      TextView tvRegistryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistryTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemTimelineRegistryTimeBinding((FrameLayout) rootView, tvRegistryTime);
    }
    // The ID is converted to its resource name, and a NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private static transient ISurgeon $surgeonFlag;
}
