/*
 * Fetches the root of one view binding from a runtime dispatcher; here the result is cast to plain
 * View.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ComponentSearchDividerBinding
  implements ViewBinding
{
  private static transient IpChange $ipChange;
  
  @Override
  @NonNull
  public View getRoot()
  {
    IpChange change = $ipChange;
    if (AndroidInstantRuntime.support(change, "-259655464"))
    {
      // Casting to View, the type getRoot already declares, lets any view subclass through.
      return (View)change.ipc$dispatch("-259655464", new Object[] { this });
    }
    return null;
  }
}
