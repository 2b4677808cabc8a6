/*
 * Binding class that holds no views itself; getRoot can obtain a root only by routing through the
 * static $surgeonFlag object.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ComponentCommonMoreMovieBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    // Key "1" sends this binding as the sole argument to surgeon$dispatch, and the returned object
    // is cast to RelativeLayout.
    if (InstrumentAPI.support($surgeonFlag, "1")) {
      return (RelativeLayout) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
    }
    return null;
  }
}
