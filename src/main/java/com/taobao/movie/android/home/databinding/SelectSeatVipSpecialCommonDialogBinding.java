/*
 * A ViewBinding without stored views or a bind method, whose root is supplied solely through the
 * $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class SelectSeatVipSpecialCommonDialogBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  /**
   * When the hook handles key -1780486302, it receives this instance and its result is cast to
   * RelativeLayout. Otherwise getRoot returns null.
   */
  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    return AndroidInstantRuntime.support(change, "-1780486302")
        ? (RelativeLayout) change.ipc$dispatch("-1780486302", new Object[]{this}) : null;
  }
}
