/*
 * Implements ViewBinding with no stored views; getRoot's only non-null source is the IpChange in
 * $ipChange.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmDetailMoviedateHorlistItemBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
      IpChange ipChange = $ipChange;
      // The receiver is the single dispatched argument, and the answer is cast to LinearLayout.
      if (AndroidInstantRuntime.support(ipChange, "970747360")) {
          return (LinearLayout) ipChange.ipc$dispatch("970747360", new Object[]{this});
      }
    return null;
  }
}
