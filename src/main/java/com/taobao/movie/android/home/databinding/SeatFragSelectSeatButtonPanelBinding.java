/*
 * A ViewBinding that stores no views, relying on the $ipChange hook alone to produce its root.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class SeatFragSelectSeatButtonPanelBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  /**
   * When the hook handles key -1917140073, the patch gets this instance and its result is cast to
   * LinearLayout. Without that, null is returned.
   */
  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    return AndroidInstantRuntime.support(change, "-1917140073")
        ? (LinearLayout) change.ipc$dispatch("-1917140073", new Object[]{this}) : null;
  }
}
