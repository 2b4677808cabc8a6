/*
 * ViewBinding with no stored views, whose getRoot returns the RelativeLayout produced via the
 * IpChange in $ipChange, or else null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmDetailFragmentBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
      IpChange ipChange = $ipChange;
      // Only a supported key reaches ipc$dispatch; the receiver goes in a one-element Object
      // array.
      if (AndroidInstantRuntime.support(ipChange, "37358411")) {
          return (RelativeLayout) ipChange.ipc$dispatch("37358411", new Object[]{this});
      }
    return null;
  }
}
