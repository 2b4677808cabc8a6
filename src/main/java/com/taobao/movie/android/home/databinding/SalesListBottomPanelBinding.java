/*
 * Supplies the ViewBinding root by forwarding getRoot through a static IpChange hook, typed as a
 * LinearLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class SalesListBottomPanelBinding implements ViewBinding {
  /**
   * A single static hook shared by every instance of this binding.
   */
  private static transient IpChange $ipChange;

  @NonNull
  public View getRoot() {
    IpChange ipChange = $ipChange;
    // The dispatch passes this binding as its only argument, and only after support accepts the
    // key.
    return AndroidInstantRuntime.support(ipChange, "-2063395320") ? (LinearLayout) ipChange.ipc$dispatch("-2063395320", new Object[]{this}) : null;
  }
}
