/*
 * A ViewBinding with no view fields, leaving getRoot wholly to the static $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class SelectSeatRecommendSuccessTipBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  /**
   * When the hook handles key 1516148128, this instance goes to the patch and its result is cast
   * to FrameLayout. Otherwise the method yields null.
   */
  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    return AndroidInstantRuntime.support(change, "1516148128")
        ? (FrameLayout) change.ipc$dispatch("1516148128", new Object[]{this}) : null;
  }
}
