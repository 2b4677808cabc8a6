/*
 * A ViewBinding whose getRoot forwards this binding to the dispatcher for id "1" and casts the
 * reply to ConstraintLayout when InstrumentAPI reports support.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class EquityCardPopItemBinding implements ViewBinding {
  // Hot-patch dispatcher consulted before the method body runs.
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    // Reading the field once keeps the support check and the dispatch on a single dispatcher.
    ISurgeon $surgeon = $surgeonFlag;
    return InstrumentAPI.support($surgeon, "1")
        ? (ConstraintLayout) $surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
  }

}
