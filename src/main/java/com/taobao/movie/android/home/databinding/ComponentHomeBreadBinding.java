/*
 * Binding with no view fields: getRoot returns the static hook's dispatch result for key "1", cast
 * to MaterialCardView, and null when the hook does not claim that key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.android.material.card.MaterialCardView;

public final class ComponentHomeBreadBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    return InstrumentAPI.support(surgeon, "1")
        ? (MaterialCardView) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
  }
}
