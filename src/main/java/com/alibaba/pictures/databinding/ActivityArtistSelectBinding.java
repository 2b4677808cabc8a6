/*
 * Implements ViewBinding without child-view fields; the root is available only through the static
 * $surgeonFlag hook.
 */
package com.alibaba.pictures.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * A view binding for layout/activity_artist_select.
 */
public final class ActivityArtistSelectBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  @NonNull
  @Override
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    // When key "1" is supported, the dispatch result is cast to FrameLayout and returned;
    // otherwise the result is null.
    return InstrumentAPI.support(surgeon, "1") ? (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this})
        : null;
  }
}
