/*
 * View binding whose getRoot returns the RelativeLayout supplied by $surgeonFlag's dispatch under
 * index "1" when that index is supported, and null otherwise, so a root comes only through that
 * hook.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class FilmDetailAnchorTabLayoutItemPioneerBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    return InstrumentAPI.support(surgeon, "1") ? (RelativeLayout) surgeon.surgeon$dispatch("1", new Object[]{this})
        : null;
  }
}
