/*
 * Satisfies ViewBinding with a getRoot that stores nothing, so it can only return the IpChange
 * result or null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmDetailDeepArticleBlockBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
      IpChange ipChange = $ipChange;
      // Dispatch happens only if AndroidInstantRuntime.support accepts both the held IpChange and
      // this method's key string.
      if (AndroidInstantRuntime.support(ipChange, "1253467973")) {
          return (LinearLayout) ipChange.ipc$dispatch("1253467973", new Object[]{this});
      }
    return null;
  }
}
