/*
 * Declares one callback that receives an MTitleBar for setting up a fragment's action bar.
 */
package com.taobao.movie.android.commonui.component;

import com.taobao.movie.android.commonui.widget.MTitleBar;

public abstract interface IActivityContainer
{
  public abstract void setupFragmentActionBar(MTitleBar titleBar);
}
