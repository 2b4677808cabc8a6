/*
 * Implements ViewBinding for a fragment layout. getRoot checks a static IpChange hook with a fixed
 * key and returns the hook's view when support allows it, otherwise its own result.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class FragmentFilmPinterestBinding implements ViewBinding {
  /**
   * A static hook, consulted by getRoot before its own logic.
   */
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    if (AndroidInstantRuntime.support(change, "-1322849565")) {
      // Dispatch reuses the key from the support check and passes this. The returned object is
      // cast to LinearLayout, so any other type throws ClassCastException.
      return (LinearLayout) change.ipc$dispatch("-1322849565", new Object[]{this});
    }
    // This binding keeps no root view of its own.
    return null;
  }
}
