/*
 * Provides the view binding for a schedule page layout rooted in a FrameLayout, whose root comes
 * only from a runtime dispatch handler.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class FragmentSchedulePageBinding implements ViewBinding {
  /**
   * Static handler slot that getRoot reads on each call.
   */
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
    IpChange ipChange = FragmentSchedulePageBinding.$ipChange;
    // Support and dispatch share one key; a handled call yields the FrameLayout cast, while an
    // unhandled one makes getRoot return null.
    return (AndroidInstantRuntime.support(ipChange, "129424225")) ? ((FrameLayout) ipChange.ipc$dispatch("129424225", new Object[]{this})) : null;
  }
}
