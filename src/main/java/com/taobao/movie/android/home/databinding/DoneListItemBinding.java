/*
 * A ViewBinding whose root is fetched by dispatching id "1" with this binding and casting the
 * reply to LinearLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class DoneListItemBinding implements ViewBinding {
  // Hot-patch dispatcher consulted before the method body runs.
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    // The local copy keeps the check and the dispatch on one dispatcher reference.
    ISurgeon $surgeon = $surgeonFlag;
    return InstrumentAPI.support($surgeon, "1")
        ? (LinearLayout) $surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
  }

}
