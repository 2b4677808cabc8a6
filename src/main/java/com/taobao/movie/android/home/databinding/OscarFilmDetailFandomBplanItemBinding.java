/*
 * Stores no views; getRoot's only non-null source is the ConstraintLayout returned through the
 * IpChange held in $ipChange.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmDetailFandomBplanItemBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
      IpChange ipChange = $ipChange;
      // Forwarding happens only when support accepts this key, and the receiver is passed as the
      // single argument.
      if (AndroidInstantRuntime.support(ipChange, "-1597985203")) {
          return (ConstraintLayout) ipChange.ipc$dispatch("-1597985203", new Object[]{this});
      }
    return null;
  }
}
