/*
 * Looks up the root view of one view binding through a runtime dispatcher and casts what it
 * returns to LinearLayout.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class DialogCommunityMillionsGetBadgeLayoutBinding
  implements ViewBinding
{
  /**
   * Shared by every instance; transient marks it as excluded from serialized state.
   */
  private static transient IpChange $ipChange;
  
  @Override
  @NonNull
  public View getRoot()
  {
    IpChange change = $ipChange;
    if (AndroidInstantRuntime.support(change, "99642012"))
    {
      return (LinearLayout)change.ipc$dispatch("99642012", new Object[] { this });
    }
    return null;
  }
}
