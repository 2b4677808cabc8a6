/*
 * A ViewBinding without views of its own, whose root is produced solely through the $ipChange
 * hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class SelectSeatNoticeBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  /**
   * When the hook handles key 1366553310, the patch gets this instance and its result is cast to
   * FrameLayout. In all other cases null comes back.
   */
  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    return AndroidInstantRuntime.support(change, "1366553310")
        ? (FrameLayout) change.ipc$dispatch("1366553310", new Object[]{this}) : null;
  }
}
