/*
 * Holds no views; getRoot returns a plain View only through the static $surgeonFlag handler.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class LayoutHomeMovieTabsBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  /**
   * The dispatched result is cast to View; without support for key "1" the result is null.
   */
  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
    return null;
  }
}
