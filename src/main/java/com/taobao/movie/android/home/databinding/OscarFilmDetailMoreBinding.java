/*
 * ViewBinding that keeps no views; getRoot returns the TextView dispatched through the IpChange in
 * $ipChange, or null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmDetailMoreBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
      IpChange ipChange = $ipChange;
      // The result is cast to TextView, so any other view type returned by the dispatch throws
      // ClassCastException.
      if (AndroidInstantRuntime.support(ipChange, "1349087220")) {
          return (TextView) ipChange.ipc$dispatch("1349087220", new Object[]{this});
      }
    return null;
  }
}
