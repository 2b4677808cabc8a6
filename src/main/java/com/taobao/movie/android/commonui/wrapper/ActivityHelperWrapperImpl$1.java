/*
 * Broadcast receiver that closes the activity held by the given delegate whenever a broadcast
 * reaches it.
 */
package com.taobao.movie.android.commonui.wrapper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.BaseActivityDelegate;

public class ActivityHelperWrapperImpl$1
  extends BroadcastReceiver
{
  final BaseActivityDelegate activityHelper;

  public ActivityHelperWrapperImpl$1(BaseActivityDelegate delegate)
  {
    this.activityHelper = delegate;
  }
  
  @Override
  public void onReceive(Context context, Intent intent)
  {
    // The intent's contents are ignored, so any broadcast finishes the activity; the delegate's
    // activity field must be non-null by then.
    this.activityHelper.activity.finish();
  }
}
