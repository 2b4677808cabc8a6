/*
 * A ViewBinding that stores no views: getRoot returns what the IpChange in $ipChange produces for
 * its key, and null when support rejects it.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmDetailCreatorCommentBlockBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
      IpChange ipChange = $ipChange;
      // The receiver is packed as the only element of the argument array, and the dispatched
      // result is cast to LinearLayout.
      if (AndroidInstantRuntime.support(ipChange, "59089422")) {
          return (LinearLayout) ipChange.ipc$dispatch("59089422", new Object[]{this});
      }
    return null;
  }
}
