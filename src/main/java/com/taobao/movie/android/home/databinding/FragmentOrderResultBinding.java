/*
 * Supplies a ViewBinding for a fragment layout. getRoot hands its work to a static IpChange hook
 * when support approves the fixed key, and returns the local result otherwise.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class FragmentOrderResultBinding implements ViewBinding {
  /**
   * A single static hook shared by all instances and read on each getRoot call.
   */
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    if (AndroidInstantRuntime.support(change, "-17622024")) {
      // The key must equal the one tested just above. The hook's return value is cast to
      // LinearLayout, so another type raises ClassCastException.
      return (LinearLayout) change.ipc$dispatch("-17622024", new Object[]{this});
    }
    // This binding keeps no root view of its own.
    return null;
  }
}
