/*
 * Holds no views and offers only getRoot, whose result comes from the static ISurgeon dispatcher
 * under key "1" and is cast to ConstraintLayout, so a handler must return one.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class VipMissionBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    return InstrumentAPI.support(surgeon, "1")
        ? (ConstraintLayout) surgeon.surgeon$dispatch("1", new Object[] {this}) : null;
  }

  private static transient ISurgeon $surgeonFlag;
}
