/*
 * Implements ViewBinding.getRoot by forwarding the call to a static ISurgeon hook, passing this
 * binding as the only argument.
 */
package com.alibaba.pictures.kit.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class BricksDefaultActionBarBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    // The hook is called only when InstrumentAPI reports it supports key "1", and its result is
    // cast to RelativeLayout; otherwise null is returned.
    return InstrumentAPI.support(surgeon, "1") ? (RelativeLayout) surgeon.surgeon$dispatch("1", new Object[]{this})
        : null;
  }

}
