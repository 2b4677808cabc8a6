/*
 * Holds a layout whose root is a FrameLayout and returns it from getRoot.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommunityQuestionCardItemBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @NonNull
  @Override
  public View getRoot() {
    IpChange ipChange = $ipChange;
    // If the runtime supports this key, ipc$dispatch receives the call with this as its single
    // argument, and its result is cast to FrameLayout.
    return AndroidInstantRuntime.support(ipChange,"-887974655")?(FrameLayout)ipChange.ipc$dispatch("-887974655", new Object[]{this}):null;
  }
}
