/*
 * Implements ViewBinding for a LinearLayout root whose only source is the static IpChange field,
 * consulted through AndroidInstantRuntime.support before dispatching.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ProductRedpacketrevListItemBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @NonNull
  @Override
  public View getRoot() {
    IpChange ipChange =$ipChange;
    // A false support result returns null; a true one casts the dispatched Object to LinearLayout.
    return AndroidInstantRuntime.support(ipChange,"156191623")?(LinearLayout) ipChange.ipc$dispatch("156191623",new Object[]{this}):null;
  }
}
