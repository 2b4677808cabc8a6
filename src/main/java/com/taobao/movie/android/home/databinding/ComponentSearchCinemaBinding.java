/*
 * Answers getRoot for one view binding by forwarding it to a runtime dispatcher and casting the
 * reply to ConstraintLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ComponentSearchCinemaBinding
  implements ViewBinding
{
  private static transient IpChange $ipChange;
  
  @Override
  @NonNull
  public View getRoot()
  {
    IpChange change = $ipChange;
    // Dispatch happens only once support accepts both the stored dispatcher and this method's key.
    if (AndroidInstantRuntime.support(change, "-1702011139"))
    {
      return (ConstraintLayout)change.ipc$dispatch("-1702011139", new Object[] { this });
    }
    return null;
  }
}
