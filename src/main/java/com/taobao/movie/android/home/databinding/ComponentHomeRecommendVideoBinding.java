/*
 * Routes getRoot of one view binding through a runtime dispatcher kept in a static field and casts
 * its answer to CardView.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ComponentHomeRecommendVideoBinding
  implements ViewBinding
{
  private static transient IpChange $ipChange;
  
  @Override
  @NonNull
  public View getRoot()
  {
    IpChange change = $ipChange;
    // The same string key goes to both support and dispatch, so both calls refer to one handler.
    if (AndroidInstantRuntime.support(change, "1425483462"))
    {
      return (CardView)change.ipc$dispatch("1425483462", new Object[] { this });
    }
    return null;
  }
}
