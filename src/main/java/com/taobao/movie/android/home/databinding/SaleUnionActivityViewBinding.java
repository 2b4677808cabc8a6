/*
 * Implements ViewBinding with a getRoot that obtains its root view through a static IpChange hook
 * and casts the result to RelativeLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class SaleUnionActivityViewBinding implements ViewBinding {
  /**
   * Static, so one hook serves every instance of this binding.
   */
  private static transient IpChange $ipChange;

  @NonNull
  public View getRoot() {
    IpChange ipChange = $ipChange;
    // Dispatch happens only when support approves this hook and key.
    return AndroidInstantRuntime.support(ipChange, "413509970") ? (RelativeLayout) ipChange.ipc$dispatch("413509970", new Object[]{this}) : null;
  }
}
