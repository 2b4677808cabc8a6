/*
 * A view binding whose root is a HorizontalScrollView, exposed through getRoot.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommunityTabViewBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @NonNull
  @Override
  public View getRoot() {
    IpChange ipChange = $ipChange;
    // If the runtime supports this key, ipc$dispatch receives the call with this as its argument,
    // and the returned object is cast to HorizontalScrollView.
    return AndroidInstantRuntime.support(ipChange,"1094041475")?(HorizontalScrollView)ipChange.ipc$dispatch("1094041475", new Object[]{this}):null;
  }
}
