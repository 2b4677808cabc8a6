/*
 * Has only getRoot. It returns whatever View the static $surgeonFlag hook dispatches for key "1"
 * when the hook supports that key, and returns null in every other case.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class LayoutFilmSearchTabsBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
    return null;
  }

  private static transient ISurgeon $surgeonFlag;
}
