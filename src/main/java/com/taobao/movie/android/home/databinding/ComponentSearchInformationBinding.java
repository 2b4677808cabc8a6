/*
 * Resolves the root view of one view binding through a runtime dispatcher and returns it typed as
 * RelativeLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ComponentSearchInformationBinding
  implements ViewBinding
{
  private static transient IpChange $ipChange;
  
  @Override
  @NonNull
  public View getRoot()
  {
    // Copying the field into a local once makes the check and the call see the same dispatcher.
    IpChange change = $ipChange;
    if (AndroidInstantRuntime.support(change, "-938352775"))
    {
      return (RelativeLayout)change.ipc$dispatch("-938352775", new Object[] { this });
    }
    return null;
  }
}
