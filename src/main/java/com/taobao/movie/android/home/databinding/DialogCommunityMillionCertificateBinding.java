/*
 * Returns the root view of one view binding as a LinearLayout, obtained from a runtime dispatcher
 * stored in a static field.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class DialogCommunityMillionCertificateBinding
  implements ViewBinding
{
  private static transient IpChange $ipChange;
  
  @Override
  @NonNull
  public View getRoot()
  {
    IpChange change = $ipChange;
    if (AndroidInstantRuntime.support(change, "-1302532407"))
    {
      // Passing this lets one handler serve many instances of the binding.
      return (LinearLayout)change.ipc$dispatch("-1302532407", new Object[] { this });
    }
    return null;
  }
}
