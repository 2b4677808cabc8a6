/*
 * getRoot is answered by the ISurgeon dispatcher for id "1" when InstrumentAPI reports support,
 * with the result cast to FrameLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class DialogRelatedVideoListBinding implements ViewBinding {
  // Hot-patch dispatcher consulted before the method body runs.
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    // Holding the field in a local ties the support check and the call together.
    ISurgeon $surgeon = $surgeonFlag;
    return InstrumentAPI.support($surgeon, "1")
        ? (FrameLayout) $surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
  }

}
