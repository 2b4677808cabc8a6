/*
 * Obtains the root view only from the static ISurgeon dispatcher; there are no bound child views
 * or instance fields.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class OscarArticleThemeMediaItemBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    // The call is forwarded with this as the sole argument when key "1" is supported; otherwise
    // the method returns null.
    return InstrumentAPI.support(surgeon, "1") ? (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this})
        : null;
  }

}
