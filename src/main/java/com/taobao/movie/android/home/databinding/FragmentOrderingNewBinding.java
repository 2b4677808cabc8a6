/*
 * Provides the view binding for a layout whose root is a RelativeLayout, resolving that root only
 * through a runtime dispatch handler.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class FragmentOrderingNewBinding implements ViewBinding {
  /**
   * Static handler shared by all instances; getRoot consults it on every call.
   */
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
    IpChange ipChange = FragmentOrderingNewBinding.$ipChange;
    // Support is checked and dispatch called with the same key; the dispatched result is cast to
    // RelativeLayout, otherwise null is returned.
    return (AndroidInstantRuntime.support(ipChange, "130890578")) ? ((RelativeLayout) ipChange.ipc$dispatch("130890578", new Object[]{this})) : null;
  }
}
