/*
 * Obtains the root view of one view binding via a runtime dispatcher held in a static field, as a
 * FrameLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ComponentSearchFilmBinding
  implements ViewBinding
{
  private static transient IpChange $ipChange;
  
  @Override
  @NonNull
  public View getRoot()
  {
    IpChange change = $ipChange;
    if (AndroidInstantRuntime.support(change, "1175408842"))
    {
      // The cast throws ClassCastException if the handler returns something that is not a
      // FrameLayout.
      return (FrameLayout)change.ipc$dispatch("1175408842", new Object[] { this });
    }
    return null;
  }
}
