/*
 * Implements ViewBinding for a LinearLayout root, reached only through the static IpChange field;
 * no layout inflation or view lookup happens in this class.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ProductDetailUnpayBlockBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @NonNull
  @Override
  public View getRoot() {
    IpChange ipChange =$ipChange;
    // The dispatched call receives this as its sole argument, and its Object result is cast to
    // LinearLayout.
    return AndroidInstantRuntime.support(ipChange,"-1796741893")?(LinearLayout) ipChange.ipc$dispatch("-1796741893",new Object[]{this}):null;
  }
}
