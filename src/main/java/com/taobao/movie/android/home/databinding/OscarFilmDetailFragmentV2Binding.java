/*
 * Holds no views, so getRoot can return only what the IpChange in $ipChange dispatches for its
 * key, or null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmDetailFragmentV2Binding implements ViewBinding {
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
      IpChange ipChange = $ipChange;
      // The dispatch result must be a RelativeLayout, or the cast throws ClassCastException.
      if (AndroidInstantRuntime.support(ipChange, "-435911385")) {
          return (RelativeLayout) ipChange.ipc$dispatch("-435911385", new Object[]{this});
      }
    return null;
  }
}
