/*
 * Exposes a LinearLayout root through ViewBinding, with no child fields and no bind method.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OrderOrderingCommonSalePriceListItemBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @NonNull
  @Override
  public View getRoot() {
    com.android.alibaba.ip.runtime.IpChange localIpChange = $ipChange;
    if (AndroidInstantRuntime.support(localIpChange, "1511521151")) {
      // The root is reached only through the handler for this key, whose result is cast to
      // LinearLayout; in every other case the method returns null.
      return (LinearLayout) localIpChange.ipc$dispatch("1511521151", new java.lang.Object[]{this});
    }
    return null;
  }
}
