/*
 * Binds a layout whose root is a SwipeRefreshLayout, and getRoot returns that root typed as a
 * plain View.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommunitySearchEmptyBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @NonNull
  @Override
  public View getRoot() {
    IpChange ipChange = $ipChange;
    // When support reports true for this key, ipc$dispatch handles the call with this as its
    // argument, and its result is cast to SwipeRefreshLayout.
    return AndroidInstantRuntime.support(ipChange,"-799802985")?(SwipeRefreshLayout)ipChange.ipc$dispatch("-799802985", new Object[]{this}):null;
  }
}
