/*
 * Holds no views, so getRoot relays the IpChange answer for its key, or otherwise returns null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmDetailMoreViewholderBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
      IpChange ipChange = $ipChange;
      // Forwarding takes place only when support accepts the held IpChange together with this key.
      if (AndroidInstantRuntime.support(ipChange, "-788554616")) {
          return (LinearLayout) ipChange.ipc$dispatch("-788554616", new Object[]{this});
      }
    return null;
  }
}
