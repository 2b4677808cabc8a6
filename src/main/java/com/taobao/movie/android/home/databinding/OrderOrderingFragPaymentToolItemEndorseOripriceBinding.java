/*
 * Exposes a layout whose root is a LinearLayout through ViewBinding, with no child fields and no
 * bind method.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OrderOrderingFragPaymentToolItemEndorseOripriceBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @NonNull
  @Override
  public View getRoot() {
    com.android.alibaba.ip.runtime.IpChange localIpChange = $ipChange;
    if (AndroidInstantRuntime.support(localIpChange, "748013491")) {
      // The handler's result for this key must be a LinearLayout to survive the cast; without a
      // handler, the method has no stored view and returns null.
      return (LinearLayout) localIpChange.ipc$dispatch("748013491", new java.lang.Object[]{this});
    }
    return null;
  }
}
