/*
 * Binds a layout whose getRoot forwards this binding to the ISurgeon dispatcher under id "1" and
 * returns the reply as LinearLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class DialogChildPermissionSettingBinding implements ViewBinding {
  // Hot-patch dispatcher consulted before the method body runs.
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    // The field is read once so the check and dispatch cannot use different dispatchers.
    ISurgeon $surgeon = $surgeonFlag;
    return InstrumentAPI.support($surgeon, "1")
        ? (LinearLayout) $surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
  }

}
