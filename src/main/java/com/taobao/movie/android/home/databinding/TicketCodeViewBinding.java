/*
 * ViewBinding with a LinearLayout root; getRoot delegates to the class-wide patch hook under key
 * "1" and casts the Object it returns.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class TicketCodeViewBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  /**
   * Satisfies the ViewBinding contract, through which callers reach the binding's top-level view.
   */
  @Override
  @NonNull
  public View getRoot() {
    // An installed hot patch may provide the root view instead.
    ISurgeon surgeon = $surgeonFlag;
    return InstrumentAPI.support(surgeon, "1")
        ? (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
  }

}
