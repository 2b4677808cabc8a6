/*
 * Holds no views and offers only getRoot, which hands back the static ISurgeon dispatcher's key
 * "1" result cast to FrameLayout, so a handler must return a FrameLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class WatchedYellowTipPopupWindowBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    return InstrumentAPI.support(surgeon, "1")
        ? (FrameLayout) surgeon.surgeon$dispatch("1", new Object[] {this}) : null;
  }

  private static transient ISurgeon $surgeonFlag;
}
