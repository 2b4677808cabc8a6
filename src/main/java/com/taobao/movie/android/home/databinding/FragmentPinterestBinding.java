/*
 * Provides the view binding for a layout rooted in a LinearLayout, whose root view comes only from
 * a runtime dispatch handler.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class FragmentPinterestBinding implements ViewBinding {
  /**
   * Class-wide handler slot read by getRoot each time it runs.
   */
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
    IpChange ipChange = FragmentPinterestBinding.$ipChange;
    // Both calls use one key; if support holds, the dispatched object is cast to LinearLayout and
    // returned, else the method yields null.
    return (AndroidInstantRuntime.support(ipChange, "1316834567")) ? ((LinearLayout) ipChange.ipc$dispatch("1316834567", new Object[]{this})) : null;
  }
}
