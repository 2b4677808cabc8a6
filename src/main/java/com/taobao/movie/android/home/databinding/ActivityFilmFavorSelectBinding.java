/*
 * Binding with one method: getRoot asks the ISurgeon flag for key "1", passing this binding, and
 * casts the reply to LinearLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ActivityFilmFavorSelectBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  /**
   * @return the root view for this binding.
   */
  @Override
  public @NonNull View getRoot() {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
          return (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
      }
    // Reached when key "1" is not supported; null is the result then.
    return null;
  }
}
