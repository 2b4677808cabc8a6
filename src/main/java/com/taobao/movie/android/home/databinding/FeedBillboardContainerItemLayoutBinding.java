/*
 * getRoot asks InstrumentAPI whether id "1" is supported and, if it is, returns the ISurgeon
 * dispatcher's view cast to ConstraintLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class FeedBillboardContainerItemLayoutBinding implements ViewBinding {
  // Hot-patch dispatcher consulted before the method body runs.
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    // Copying the static field into a local means the check and the call use one dispatcher.
    ISurgeon $surgeon = $surgeonFlag;
    return InstrumentAPI.support($surgeon, "1")
        ? (ConstraintLayout) $surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
  }

}
