/*
 * Hands each received broadcast, together with this receiver and its context, to TaskDispatcher as
 * a GcmReceiverTask, and swallows any error so onReceive never throws.
 */
package com.taobao.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import unnamed.GcmReceiverTask;
import unnamed.TaskDispatcher;

public class GCMBroadcastReceiver extends BroadcastReceiver
{
  @Override
  public final void onReceive(Context context, Intent intent)
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    try
    {
      TaskDispatcher.dispatch(new GcmReceiverTask(this, context, intent));
    }
    catch (Throwable e)
    {
    }
  }

  /**
   * Names the service class that receives the work; a subclass may override it to route intents
   * elsewhere.
   */
  public String getGCMIntentServiceClassName(Context context)
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    return "com.taobao.gcm.GCMIntentService";
  }
}
