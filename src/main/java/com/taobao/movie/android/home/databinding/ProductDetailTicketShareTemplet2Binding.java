/*
 * Implements ViewBinding for a ScrollView-rooted layout; getRoot holds no view itself and gets the
 * root only by dispatching through the shared static IpChange field.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ProductDetailTicketShareTemplet2Binding implements ViewBinding {
  private static transient IpChange $ipChange;

  @NonNull
  @Override
  public View getRoot() {
    // One read keeps the support check and the dispatch on the same object.
    IpChange ipChange =$ipChange;
    return AndroidInstantRuntime.support(ipChange,"-1697584204")?(ScrollView) ipChange.ipc$dispatch("-1697584204",new Object[]{this}):null;
  }
}
