/*
 * Provides the view binding for a sales list layout rooted in a RelativeLayout, returning the root
 * only when a runtime handler supplies it.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class FragmentSalesListBinding implements ViewBinding {
  /**
   * Static handler read by getRoot on every call rather than cached per instance.
   */
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
    IpChange ipChange = FragmentSalesListBinding.$ipChange;
    // The key given to support must match the one dispatched; a supported call returns the
    // RelativeLayout cast, and any other case returns null.
    return (AndroidInstantRuntime.support(ipChange, "1175531760")) ? ((RelativeLayout) ipChange.ipc$dispatch("1175531760", new Object[]{this})) : null;
  }
}
