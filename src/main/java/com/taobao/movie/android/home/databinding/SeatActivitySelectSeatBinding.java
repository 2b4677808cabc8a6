/*
 * A ViewBinding that keeps no views, so its root comes only from the static $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class SeatActivitySelectSeatBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  /**
   * When the hook handles key -1486165822, it gets this instance and its result is cast to
   * FrameLayout. In every other case the result is null.
   */
  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    return AndroidInstantRuntime.support(change, "-1486165822")
        ? (FrameLayout) change.ipc$dispatch("-1486165822", new Object[]{this}) : null;
  }
}
