/*
 * Meets the ViewBinding contract for a fragment layout. getRoot first offers the call to a static
 * IpChange hook and runs its own body only when AndroidInstantRuntime.support declines.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class FragmentCommunityFilmCalendarBinding implements ViewBinding {
  /**
   * Static, so every instance of this binding consults the same hook.
   */
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    if (AndroidInstantRuntime.support(change, "677110328")) {
      // The key passed here must match the one checked by support. The hook gets this as its only
      // argument, and its result is cast to FrameLayout.
      return (FrameLayout) change.ipc$dispatch("677110328", new Object[]{this});
    }
    // This binding keeps no root view of its own.
    return null;
  }
}
