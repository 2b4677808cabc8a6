/*
 * A ViewBinding with no fields or bind method, leaving its root entirely to the $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class SelectSeatAreaTipDialogBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  /**
   * When the hook handles key -1432806306, this instance is passed to the patch and its result is
   * cast to FrameLayout. Otherwise the result is null.
   */
  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    return AndroidInstantRuntime.support(change, "-1432806306")
        ? (FrameLayout) change.ipc$dispatch("-1432806306", new Object[]{this}) : null;
  }
}
