/*
 * Provides a view binding whose RelativeLayout root comes exclusively from the static $surgeonFlag
 * handler.
 */
package com.alibaba.pictures.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class BricksLayoutPopArtistDescBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    // The call is dispatched with this under key "1", and the reply is cast to RelativeLayout.
    // When the key is not supported, the method returns null.
    if (InstrumentAPI.support(surgeon, "1")) {
      return (RelativeLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
    return null;
  }
}
