/*
 * Implements ViewBinding without holding any view, so getRoot's answer comes only from the
 * IpChange in $ipChange, or is null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmDetailCommentTagBlockBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
      IpChange ipChange = $ipChange;
      // When support accepts this key, the call goes through ipc$dispatch with this as the sole
      // argument, and the result is cast to LinearLayout.
      if (AndroidInstantRuntime.support(ipChange, "-1225079962")) {
          return (LinearLayout) ipChange.ipc$dispatch("-1225079962", new Object[]{this});
      }
    return null;
  }
}
