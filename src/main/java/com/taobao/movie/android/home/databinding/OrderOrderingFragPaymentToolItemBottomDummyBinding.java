/*
 * Exposes a RelativeLayout root through ViewBinding, with no child view fields and no bind method.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OrderOrderingFragPaymentToolItemBottomDummyBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @NonNull
  @Override
  public View getRoot() {
    com.android.alibaba.ip.runtime.IpChange localIpChange = $ipChange;
    if (AndroidInstantRuntime.support(localIpChange, "-1205875562")) {
      // The dispatched value must be a RelativeLayout to pass this cast; without a handler for
      // this key, the method returns null because no field holds a view.
      return (RelativeLayout) localIpChange.ipc$dispatch("-1205875562", new java.lang.Object[]{this});
    }
    return null;
  }
}
