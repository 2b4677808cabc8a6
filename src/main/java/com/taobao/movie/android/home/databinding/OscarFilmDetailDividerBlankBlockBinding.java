/*
 * ViewBinding with no stored views; getRoot defers to the IpChange in $ipChange when supported and
 * otherwise returns null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmDetailDividerBlankBlockBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
      IpChange ipChange = $ipChange;
      // The result is cast to plain View rather than a layout class, so any view type the IpChange
      // returns passes the cast.
      if (AndroidInstantRuntime.support(ipChange, "-1636472367")) {
          return (View) ipChange.ipc$dispatch("-1636472367", new Object[]{this});
      }
    return null;
  }
}
