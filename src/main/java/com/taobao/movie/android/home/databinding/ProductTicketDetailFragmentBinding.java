/*
 * Implements ViewBinding for a FrameLayout root; getRoot checks whether the static IpChange
 * supports its key and returns the cast dispatch result, else null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ProductTicketDetailFragmentBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @NonNull
  @Override
  public View getRoot() {
    // Reading the field once keeps the check and the call consistent.
    IpChange ipChange =$ipChange;
    return AndroidInstantRuntime.support(ipChange,"1868367639")?(FrameLayout) ipChange.ipc$dispatch("1868367639",new Object[]{this}):null;
  }
}
