/*
 * Holds no fields besides $ipChange, so getRoot yields either the value dispatched through that
 * IpChange or null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmDetailDiscussGuideBlockBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
      IpChange ipChange = $ipChange;
      // The forwarded call receives this as its single argument, and its return value must be
      // castable to LinearLayout.
      if (AndroidInstantRuntime.support(ipChange, "-1357982331")) {
          return (LinearLayout) ipChange.ipc$dispatch("-1357982331", new Object[]{this});
      }
    return null;
  }
}
