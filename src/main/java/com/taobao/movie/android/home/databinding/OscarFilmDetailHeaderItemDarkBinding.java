/*
 * Keeps no view references; getRoot returns either the RelativeLayout dispatched by the IpChange
 * in $ipChange or null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmDetailHeaderItemDarkBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
      IpChange ipChange = $ipChange;
      // support checks the held IpChange against this method's key before any forwarding happens.
      if (AndroidInstantRuntime.support(ipChange, "489355537")) {
          return (RelativeLayout) ipChange.ipc$dispatch("489355537", new Object[]{this});
      }
    return null;
  }
}
