/*
 * ViewBinding whose root is a TimeLineMonthHeaderView; getRoot delegates to the class's static
 * instrumentation hook under key "1".
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLineMonthHeaderView;

/**
 * {@link ViewBinding} class for R.layout.item_timeline_month_header
 */
public final class ItemTimelineMonthHeaderBinding implements ViewBinding {
  @SuppressWarnings("FieldCanBeLocal")
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      // The cast is to the custom TimeLineMonthHeaderView rather than a framework layout, so the
      // hook must return that view type.
      return (TimeLineMonthHeaderView) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
    return null;
  }

}
