/*
 * Binds a layout whose top view is a RelativeLayout and gives it back from getRoot.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class CommunityVideoItemBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  @NonNull
  @Override
  public View getRoot() {
    IpChange ipChange = $ipChange;
    // A true support check for this key routes the call to ipc$dispatch, passing this, and the
    // result is taken as the RelativeLayout root.
    return AndroidInstantRuntime.support(ipChange,"1341424471")?(RelativeLayout)ipChange.ipc$dispatch("1341424471", new Object[]{this}):null;
  }
}
