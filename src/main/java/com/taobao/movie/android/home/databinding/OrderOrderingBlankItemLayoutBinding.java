/*
 * Binds a layout whose root is a plain View, with getRoot as its only method.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OrderOrderingBlankItemLayoutBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @NonNull
  @Override
  public View getRoot() {
    com.android.alibaba.ip.runtime.IpChange localIpChange = $ipChange;
    if (AndroidInstantRuntime.support(localIpChange, "1315232947")) {
      // The cast here is to View itself, so any View the handler returns is accepted; when the
      // handler declines, the method returns null.
      return (View) localIpChange.ipc$dispatch("1315232947", new java.lang.Object[]{this});
    }
    return null;
  }
}
