/*
 * Hands getRoot to the ISurgeon dispatcher in $surgeonFlag and holds no views or per-instance
 * state itself.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class OscarArticleThemeTextItemBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    // The method returns null unless key "1" is supported, in which case the result of
    // surgeon$dispatch is cast to LinearLayout.
    return InstrumentAPI.support(surgeon, "1") ? (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this})
        : null;
  }

}
