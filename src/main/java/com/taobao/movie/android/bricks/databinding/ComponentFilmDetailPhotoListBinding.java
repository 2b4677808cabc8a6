/*
 * Binding class that holds no views itself; getRoot can obtain a root only by routing key "1"
 * through the static $surgeonFlag object.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MoCardView;

public final class ComponentFilmDetailPhotoListBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    // When supported, surgeon$dispatch receives this binding as its only argument, and the result
    // is cast to MoCardView.
    if (InstrumentAPI.support($surgeonFlag, "1")) {
      return (MoCardView) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
    }
    return null;
  }
}
