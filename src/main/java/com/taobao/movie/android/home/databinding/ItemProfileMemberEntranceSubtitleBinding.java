/*
 * ViewBinding for a LinearLayout-rooted subtitle item layout, whose getRoot forwards to the static
 * instrumentation hook registered on the class.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * {@link ViewBinding} class for R.layout.item_profile_member_entrance_subtitle
 */
public final class ItemProfileMemberEntranceSubtitleBinding implements ViewBinding {
  @SuppressWarnings("FieldCanBeLocal")
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    // The hook receives this binding as its single argument, and its result is cast to
    // LinearLayout, so a hook returning another type fails with ClassCastException.
    if (InstrumentAPI.support(surgeon, "1")) {
      return (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
    return null;
  }

}
