/*
 * A ViewBinding that holds no views, whose root is obtained only from the $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class SelectSeatVipNewTipsBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  /**
   * If the hook handles key 116254907, the patch gets this instance and its result is cast to
   * FrameLayout. In every other case null is returned.
   */
  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    return AndroidInstantRuntime.support(change, "116254907")
        ? (FrameLayout) change.ipc$dispatch("116254907", new Object[]{this}) : null;
  }
}
