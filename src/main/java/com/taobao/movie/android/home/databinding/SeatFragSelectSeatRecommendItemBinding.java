/*
 * A ViewBinding without stored views, whose root comes solely from the $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class SeatFragSelectSeatRecommendItemBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  /**
   * If the hook handles key -615282511, the patch gets this instance and its result is cast to
   * TextView. Otherwise null is returned.
   */
  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    return AndroidInstantRuntime.support(change, "-615282511")
        ? (TextView) change.ipc$dispatch("-615282511", new Object[]{this}) : null;
  }
}
