/*
 * Holds no views; getRoot yields a LinearLayout only through the static $surgeonFlag handler.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ItemTppLoadingBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  /**
   * Returns null when InstrumentAPI.support rejects key "1", since no root is stored.
   */
  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    return InstrumentAPI.support(surgeon, "1") ? (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this})
        : null;
  }
}
