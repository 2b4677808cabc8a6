/*
 * Provides a ViewBinding for a fragment layout. The root lookup is routed through a static
 * IpChange hook when AndroidInstantRuntime.support approves, with the plain body as the fallback.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class FragmentDiscussAreaLayoutBinding implements ViewBinding {
  /**
   * Shared across instances because it is static. getRoot reads it on every call.
   */
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    if (AndroidInstantRuntime.support(change, "1767880972")) {
      // Forwards the call with this as its sole argument under the key already checked. A
      // non-FrameLayout result fails the cast.
      return (FrameLayout) change.ipc$dispatch("1767880972", new Object[]{this});
    }
    // This binding keeps no root view of its own.
    return null;
  }
}
