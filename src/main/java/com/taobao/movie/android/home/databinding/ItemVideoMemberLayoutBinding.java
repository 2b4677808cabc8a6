/*
 * Implements ViewBinding through getRoot alone. The root comes from the static $surgeonFlag hook's
 * dispatch for key "1", cast to TrackerFrameLayout2, and is null when the hook reports no support
 * for that key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.widget.TrackerFrameLayout2;

public final class ItemVideoMemberLayoutBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    return InstrumentAPI.support(surgeon, "1")
        ? (TrackerFrameLayout2) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
  }

  private static transient ISurgeon $surgeonFlag;
}
