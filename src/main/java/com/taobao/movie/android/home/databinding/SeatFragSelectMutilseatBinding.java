/*
 * A ViewBinding without fields or a bind method, whose root view is supplied solely through the
 * $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class SeatFragSelectMutilseatBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  /**
   * If the hook handles key 593038190, it receives this instance and its result is cast to
   * CoordinatorLayout. Otherwise getRoot returns null.
   */
  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    return AndroidInstantRuntime.support(change, "593038190")
        ? (CoordinatorLayout) change.ipc$dispatch("593038190", new Object[]{this}) : null;
  }
}
