/*
 * Provides the root view of one view binding by handing getRoot to a runtime dispatcher and
 * casting its answer to FrameLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class DialogCardRechargePayBinding
  implements ViewBinding
{
  private static transient IpChange $ipChange;
  
  @Override
  @NonNull
  public View getRoot()
  {
    IpChange change = $ipChange;
    // Support is asked about this method's own key before any dispatch is attempted.
    if (AndroidInstantRuntime.support(change, "104584330"))
    {
      return (FrameLayout)change.ipc$dispatch("104584330", new Object[] { this });
    }
    return null;
  }
}
