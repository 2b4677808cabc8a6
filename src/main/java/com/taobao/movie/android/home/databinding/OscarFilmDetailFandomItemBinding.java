/*
 * Implements ViewBinding without fields for views, so getRoot answers through the IpChange in
 * $ipChange or returns null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmDetailFandomItemBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
      IpChange ipChange = $ipChange;
      // The dispatched value is cast to LinearLayout before it is returned as a View.
      if (AndroidInstantRuntime.support(ipChange, "-953416892")) {
          return (LinearLayout) ipChange.ipc$dispatch("-953416892", new Object[]{this});
      }
    return null;
  }
}
