/*
 * Holds no views and offers only getRoot, which asks the static ISurgeon dispatcher for key "1"
 * and casts the returned object to LinearLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class WidgetRecommentedPerformViewItemBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    return InstrumentAPI.support(surgeon, "1")
        ? (LinearLayout) surgeon.surgeon$dispatch("1", new Object[] {this}) : null;
  }

  private static transient ISurgeon $surgeonFlag;
}
