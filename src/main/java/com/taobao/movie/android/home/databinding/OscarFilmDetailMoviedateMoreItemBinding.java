/*
 * A ViewBinding without view fields, whose getRoot returns the LinearLayout dispatched via
 * $ipChange, or null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmDetailMoviedateMoreItemBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
      IpChange ipChange = $ipChange;
      // If support declines this key, the method falls through to the null return below.
      if (AndroidInstantRuntime.support(ipChange, "702659994")) {
          return (LinearLayout) ipChange.ipc$dispatch("702659994", new Object[]{this});
      }
    return null;
  }
}
