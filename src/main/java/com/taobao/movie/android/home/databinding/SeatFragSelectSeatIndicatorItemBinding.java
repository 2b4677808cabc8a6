/*
 * A ViewBinding with no views of its own, whose getRoot result comes only through the $ipChange
 * hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class SeatFragSelectSeatIndicatorItemBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  /**
   * If the hook handles key -418962201, this instance goes to the patch and its result is cast to
   * LinearLayout. Otherwise the method returns null.
   */
  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    return AndroidInstantRuntime.support(change, "-418962201")
        ? (LinearLayout) change.ipc$dispatch("-418962201", new Object[]{this}) : null;
  }
}
