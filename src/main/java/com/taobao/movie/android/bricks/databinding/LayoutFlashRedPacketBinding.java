/*
 * Holds no views; getRoot can supply a ConstraintLayout only through the static $surgeonFlag
 * handler.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class LayoutFlashRedPacketBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  /**
   * The dispatched result is cast to ConstraintLayout; with key "1" unsupported the method returns
   * null.
   */
  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    return InstrumentAPI.support(surgeon, "1")
        ? (ConstraintLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
  }
}
