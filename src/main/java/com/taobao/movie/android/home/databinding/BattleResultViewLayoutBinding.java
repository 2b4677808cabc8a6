/*
 * getRoot returns whatever the ISurgeon flag dispatches for key "1"; the cast is to plain View, so
 * any view type is accepted.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class BattleResultViewLayoutBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  /**
   * @return the root view for this binding.
   */
  @Override
  public @NonNull View getRoot() {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
          return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
      }
    // Null when the flag does not support key "1".
    return null;
  }
}
