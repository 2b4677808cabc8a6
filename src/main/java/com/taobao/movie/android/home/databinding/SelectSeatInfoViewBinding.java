/*
 * A ViewBinding that keeps no views, so getRoot depends only on the static $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class SelectSeatInfoViewBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  /**
   * If the hook handles key -1808480307, it receives this instance and its result is cast to
   * LinearLayout. Otherwise the method returns null.
   */
  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    return AndroidInstantRuntime.support(change, "-1808480307")
        ? (LinearLayout) change.ipc$dispatch("-1808480307", new Object[]{this}) : null;
  }
}
