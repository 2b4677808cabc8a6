/*
 * Implements ViewBinding with a RelativeLayout root obtained by dispatching a key string through
 * the static IpChange field, which every instance of the class shares.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ProductDetailVipRightsBlockBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @NonNull
  @Override
  public View getRoot() {
    IpChange ipChange =$ipChange;
    // A dispatch result that is not a RelativeLayout makes the cast throw ClassCastException.
    return AndroidInstantRuntime.support(ipChange,"917482543")?(RelativeLayout) ipChange.ipc$dispatch("917482543",new Object[]{this}):null;
  }
}
