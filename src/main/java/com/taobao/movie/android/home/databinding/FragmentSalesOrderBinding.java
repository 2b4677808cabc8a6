/*
 * Provides the view binding for a sales order layout rooted in a RelativeLayout, with the root
 * obtained through a runtime dispatch handler.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class FragmentSalesOrderBinding implements ViewBinding {
  /**
   * Handler shared across instances and checked whenever getRoot runs.
   */
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
    IpChange ipChange = FragmentSalesOrderBinding.$ipChange;
    // The key is passed identically to support and to dispatch; the result is cast to
    // RelativeLayout when supported, and null is returned when not.
    return (AndroidInstantRuntime.support(ipChange, "-2140360220")) ? ((RelativeLayout) ipChange.ipc$dispatch("-2140360220", new Object[]{this})) : null;
  }
}
