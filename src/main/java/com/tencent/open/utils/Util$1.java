/*
 * Background thread that passes its context, a fixed report URL, the method "GET" and its bundle
 * to HttpUtils.a, and logs any exception that call throws.
 */
package com.tencent.open.utils;

import android.content.Context;
import android.os.Bundle;

import unnamed.SDKLog;

final class Util$1
  extends Thread
{
  final Context context;
  final Bundle bundle;

  Util$1(Context paramContext, Bundle paramBundle)
  {
    context = paramContext;
    bundle = paramBundle;
  }
  
  @Override
  public void run()
  {
    try
    {
      HttpUtils.a(context, "http://cgi.qplus.com/report/report", "GET", bundle);
      return;
    }
    catch (Exception localException)
    {
      // Failures are only logged, so the thread ends quietly and whoever started it gets no
      // failure signal.
      SDKLog.e("openSDK_LOG.Util", "reportBernoulli has exception: " + localException.getMessage());
    }
  }
}
