/*
 * A ViewBinding whose root comes from the ISurgeon dispatcher for id "1", with the result cast to
 * LinearLayout before being returned.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ConversationsEmptyBinding implements ViewBinding {
  // Hot-patch dispatcher consulted before the method body runs.
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    // Copying the field into a local gives the support test and the call the same dispatcher.
    ISurgeon $surgeon = $surgeonFlag;
    return InstrumentAPI.support($surgeon, "1")
        ? (LinearLayout) $surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
  }

}
