/*
 * A view-less ViewBinding: getRoot defers to the IpChange in $ipChange when supported, and
 * otherwise returns null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmDetailHeaderItemBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
      IpChange ipChange = $ipChange;
      // The call is forwarded with this as the only argument, and the answer is cast to
      // RelativeLayout.
      if (AndroidInstantRuntime.support(ipChange, "846328443")) {
          return (RelativeLayout) ipChange.ipc$dispatch("846328443", new Object[]{this});
      }
    return null;
  }
}
