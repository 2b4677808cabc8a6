/*
 * ViewBinding for a FrameLayout-rooted item layout, whose getRoot obtains the root view by
 * dispatching to the class's static instrumentation hook under key "1".
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * {@link ViewBinding} class for R.layout.item_profile_member_entrance
 */
public final class ItemProfileMemberEntranceBinding implements ViewBinding {
  @SuppressWarnings("FieldCanBeLocal")
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    // The static hook is read into a local once, so the support check and the dispatch act on the
    // same reference even if the field changes between them.
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      return (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
    return null;
  }

}
