/*
 * Delegates the root-view lookup of one view binding to a runtime dispatcher and returns its
 * result as a RelativeLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ComponentSearchArtistBinding
  implements ViewBinding
{
  /**
   * Static, so one dispatcher serves every instance of this binding class.
   */
  private static transient IpChange $ipChange;
  
  @Override
  @NonNull
  public View getRoot()
  {
    IpChange change = $ipChange;
    if (AndroidInstantRuntime.support(change, "-814909246"))
    {
      return (RelativeLayout)change.ipc$dispatch("-814909246", new Object[] { this });
    }
    return null;
  }
}
