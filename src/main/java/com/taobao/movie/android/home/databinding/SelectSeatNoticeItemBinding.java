/*
 * A ViewBinding that stores nothing, so its root view comes only from dispatching through the
 * $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class SelectSeatNoticeItemBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  /**
   * If the hook handles key -1387366929, it receives this instance and its result is cast to
   * ConstraintLayout. Otherwise getRoot returns null.
   */
  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    return AndroidInstantRuntime.support(change, "-1387366929")
        ? (ConstraintLayout) change.ipc$dispatch("-1387366929", new Object[]{this}) : null;
  }
}
