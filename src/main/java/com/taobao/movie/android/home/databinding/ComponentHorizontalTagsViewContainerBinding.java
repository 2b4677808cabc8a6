/*
 * Gets the root view of one view binding from a runtime dispatcher stored in a static field, cast
 * to LinearLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ComponentHorizontalTagsViewContainerBinding
  implements ViewBinding
{
  private static transient IpChange $ipChange;
  
  @Override
  @NonNull
  public View getRoot()
  {
    IpChange change = $ipChange;
    if (AndroidInstantRuntime.support(change, "-209451941"))
    {
      // This binding is the only argument passed, so the handler can tell which instance asked.
      return (LinearLayout)change.ipc$dispatch("-209451941", new Object[] { this });
    }
    return null;
  }
}
