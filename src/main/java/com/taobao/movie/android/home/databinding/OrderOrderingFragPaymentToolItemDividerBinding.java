/*
 * Implements ViewBinding for a layout whose root is a FrameLayout; getRoot is its only method.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OrderOrderingFragPaymentToolItemDividerBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @NonNull
  @Override
  public View getRoot() {
    com.android.alibaba.ip.runtime.IpChange localIpChange = $ipChange;
    if (AndroidInstantRuntime.support(localIpChange, "907051831")) {
      // The handler's value for this key is cast to FrameLayout, so it must be one; with no
      // accepting handler, the method returns null.
      return (FrameLayout) localIpChange.ipc$dispatch("907051831", new java.lang.Object[]{this});
    }
    return null;
  }
}
