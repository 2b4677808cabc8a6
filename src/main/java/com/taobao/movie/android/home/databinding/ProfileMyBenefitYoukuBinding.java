/*
 * Implements ViewBinding whose root is typed only as View, obtained by dispatching through the
 * static IpChange field and cast to View with no narrower type.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ProfileMyBenefitYoukuBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @NonNull
  @Override
  public View getRoot() {
    IpChange ipChange =$ipChange;
    // Null is returned when support reports false.
    return AndroidInstantRuntime.support(ipChange,"1141728079")?(View) ipChange.ipc$dispatch("1141728079",new Object[]{this}):null;
  }
}
