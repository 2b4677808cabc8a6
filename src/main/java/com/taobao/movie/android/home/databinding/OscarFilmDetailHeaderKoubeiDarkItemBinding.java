/*
 * ViewBinding storing no views, so getRoot's result comes from the IpChange in $ipChange or is
 * null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmDetailHeaderKoubeiDarkItemBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
      IpChange ipChange = $ipChange;
      // When support declines, the method skips dispatch and reaches the null return below.
      if (AndroidInstantRuntime.support(ipChange, "-22767219")) {
          return (LinearLayout) ipChange.ipc$dispatch("-22767219", new Object[]{this});
      }
    return null;
  }
}
