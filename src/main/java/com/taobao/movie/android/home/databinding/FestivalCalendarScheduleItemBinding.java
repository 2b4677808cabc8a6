/*
 * getRoot is answered by the dispatcher for id "1" when InstrumentAPI reports support, with the
 * returned view cast to RelativeLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class FestivalCalendarScheduleItemBinding implements ViewBinding {
  // Hot-patch dispatcher consulted before the method body runs.
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    // The field is read once so both the support check and the dispatch use one dispatcher.
    ISurgeon $surgeon = $surgeonFlag;
    return InstrumentAPI.support($surgeon, "1")
        ? (RelativeLayout) $surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
  }

}
