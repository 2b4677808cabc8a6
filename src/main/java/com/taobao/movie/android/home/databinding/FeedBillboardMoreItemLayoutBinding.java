/*
 * Exposes a ConstraintLayout root through getRoot, which dispatches id "1" with this binding
 * whenever InstrumentAPI reports support for it.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class FeedBillboardMoreItemLayoutBinding implements ViewBinding {
  // Hot-patch dispatcher consulted before the method body runs.
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    // Holding the field in a local ensures the dispatcher that passed the check is the one called.
    ISurgeon $surgeon = $surgeonFlag;
    return InstrumentAPI.support($surgeon, "1")
        ? (ConstraintLayout) $surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
  }

}
