/*
 * ViewBinding for a LinearLayout-rooted tab item layout; getRoot is served through the class-wide
 * instrumentation hook under key "1".
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * {@link ViewBinding} class for R.layout.item_rank_type_tab
 */
public final class ItemRankTypeTabBinding implements ViewBinding {
  @SuppressWarnings("FieldCanBeLocal")
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    // InstrumentAPI.support decides per key whether the hook takes over; key "1" covers getRoot
    // here, and this is passed so the hook can reach the instance.
    if (InstrumentAPI.support(surgeon, "1")) {
      return (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
    return null;
  }

}
