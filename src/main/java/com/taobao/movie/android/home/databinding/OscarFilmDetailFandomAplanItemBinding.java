/*
 * ViewBinding holding no views: getRoot returns the ConstraintLayout that the IpChange in
 * $ipChange dispatches, or null when that path is not taken.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmDetailFandomAplanItemBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
      IpChange ipChange = $ipChange;
      // A dispatched result that is not a ConstraintLayout fails the cast with ClassCastException.
      if (AndroidInstantRuntime.support(ipChange, "-1718105076")) {
          return (ConstraintLayout) ipChange.ipc$dispatch("-1718105076", new Object[]{this});
      }
    return null;
  }
}
