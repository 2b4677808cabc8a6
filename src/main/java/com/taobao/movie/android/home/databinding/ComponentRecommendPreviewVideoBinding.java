/*
 * A ViewBinding whose getRoot forwards to an ISurgeon dispatcher for id "1" and casts the reply to
 * LinearLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ComponentRecommendPreviewVideoBinding implements ViewBinding {
  // Hot-patch dispatcher consulted before the method body runs.
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    // One read of the static field keeps the support check and the dispatch on the same
    // dispatcher.
    ISurgeon $surgeon = $surgeonFlag;
    return InstrumentAPI.support($surgeon, "1")
        ? (LinearLayout) $surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
  }

}
