package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class VipExchangeEntranceViewBinding implements ViewBinding {
  // Set by the hotfix runtime when a patch replaces methods of this class.
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    if (AndroidInstantRuntime.support(change, "1430098563")) {
      // The cast is to plain View, so any view a patch returns is accepted. This class holds no
      // root field.
      return (View) change.ipc$dispatch("1430098563", new Object[]{this});
    }
    return null;
  }
}
