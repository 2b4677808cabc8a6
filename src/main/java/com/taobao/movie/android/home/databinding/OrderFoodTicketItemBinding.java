/*
 * Gives a layout whose root is typed as ScheduleActivityView access through the ViewBinding
 * interface, with no child fields and no bind method.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.vipexchange.ScheduleActivityView;

public final class OrderFoodTicketItemBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @NonNull
  @Override
  public View getRoot() {
    com.android.alibaba.ip.runtime.IpChange localIpChange = $ipChange;
    if (AndroidInstantRuntime.support(localIpChange, "475402268")) {
      // If the static handler accepts this key, its result is cast to ScheduleActivityView and
      // returned; otherwise the method returns null.
      return (ScheduleActivityView) localIpChange.ipc$dispatch("475402268", new java.lang.Object[]{this});
    }
    return null;
  }
}
