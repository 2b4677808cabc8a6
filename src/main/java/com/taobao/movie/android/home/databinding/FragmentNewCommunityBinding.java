/*
 * Implements ViewBinding for a fragment layout. A static IpChange hook may take over getRoot when
 * AndroidInstantRuntime.support accepts it for this method's key. Otherwise the local body
 * supplies the result.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class FragmentNewCommunityBinding implements ViewBinding {
  /**
   * Static, hence one hook for every instance. getRoot reads it once per call.
   */
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    if (AndroidInstantRuntime.support(change, "-1411902677")) {
      // Sends this to the hook under the same key that support checked, then casts the result to
      // RelativeLayout.
      return (RelativeLayout) change.ipc$dispatch("-1411902677", new Object[]{this});
    }
    // This binding keeps no root view of its own.
    return null;
  }
}
