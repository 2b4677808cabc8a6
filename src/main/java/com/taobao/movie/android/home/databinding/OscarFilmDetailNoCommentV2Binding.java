/*
 * ViewBinding holding no views; getRoot either forwards to the IpChange in $ipChange or returns
 * null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmDetailNoCommentV2Binding implements ViewBinding {
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
      IpChange ipChange = $ipChange;
      // Dispatch passes this in a one-element array, and only when support accepts the key.
      if (AndroidInstantRuntime.support(ipChange, "1278674894")) {
          return (LinearLayout) ipChange.ipc$dispatch("1278674894", new Object[]{this});
      }
    return null;
  }
}
