/*
 * A ViewBinding that holds no views, whose root is obtained only by dispatching through the static
 * $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class SeatFragSelectSeatPriceItemBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  /**
   * When the hook handles key 1372566379, it receives this instance and its result is cast to
   * ConstraintLayout. In any other case getRoot yields null.
   */
  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    return AndroidInstantRuntime.support(change, "1372566379")
        ? (ConstraintLayout) change.ipc$dispatch("1372566379", new Object[]{this}) : null;
  }
}
