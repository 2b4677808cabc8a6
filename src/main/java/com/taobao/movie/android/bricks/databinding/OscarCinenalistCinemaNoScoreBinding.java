/*
 * Yields its root view only through the static ISurgeon dispatcher; no views are stored on the
 * instance.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class OscarCinenalistCinemaNoScoreBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    // The dispatched result for key "1" is cast to TextView; when the dispatcher is absent or does
    // not support that key, the result is null.
    return InstrumentAPI.support(surgeon, "1") ? (TextView) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
  }

}
