/*
 * Exposes a ConstraintLayout root through getRoot, which asks InstrumentAPI about id "1" and
 * returns the ISurgeon dispatcher's result when supported.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class DmPageSearchBarTextBinding implements ViewBinding {
  // Hot-patch dispatcher consulted before the method body runs.
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    // A single read of the static field means both the check and the call use the same dispatcher.
    ISurgeon $surgeon = $surgeonFlag;
    return InstrumentAPI.support($surgeon, "1")
        ? (ConstraintLayout) $surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
  }

}
