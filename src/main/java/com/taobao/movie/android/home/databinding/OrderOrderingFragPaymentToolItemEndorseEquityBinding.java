/*
 * Exposes a FrameLayout root through ViewBinding, with no child references and no bind method.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OrderOrderingFragPaymentToolItemEndorseEquityBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @NonNull
  @Override
  public View getRoot() {
    com.android.alibaba.ip.runtime.IpChange localIpChange = $ipChange;
    if (AndroidInstantRuntime.support(localIpChange, "1023228123")) {
      // A FrameLayout root is available only from the handler's dispatch for this key; when
      // support rejects the handler, null is returned.
      return (FrameLayout) localIpChange.ipc$dispatch("1023228123", new java.lang.Object[]{this});
    }
    return null;
  }
}
