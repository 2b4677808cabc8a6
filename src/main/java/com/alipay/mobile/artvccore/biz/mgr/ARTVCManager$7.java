/*
 * Runnable that carries one notifyCall event. It delivers event, message and extra to
 * mCallListener while holding the listener's monitor, then passes event and message to
 * checkToCallStatics.
 */
package com.alipay.mobile.artvccore.biz.mgr;

import android.os.Bundle;

import com.alipay.mobile.artvccore.api.wrapper.log.Log;

class ARTVCManager$7
  implements Runnable
{
  final ARTVCManager manager;
  final int event;
  final String msg;
  final Bundle extra;
  
  ARTVCManager$7(ARTVCManager paramARTVCManager, int paramInt, String paramString, Bundle paramBundle)
  {
    this.manager = paramARTVCManager;
    this.event = paramInt;
    this.msg = paramString;
    this.extra = paramBundle;
  }
  
  public void run()
  {
    // With no listener, delivery is skipped but the statistics check below still runs.
    if (this.manager.mCallListener != null) {
      // Holding the listener's monitor keeps this onEvent from overlapping other code synchronized
      // on the same listener object.
      synchronized (this.manager.mCallListener)
      {
        Log.D("ARTVCManager", "notifyCall callbacks event=" + this.event + ";msg=" + this.msg);
        this.manager.mCallListener.onEvent(this.event, this.msg, this.extra);
      }
    }
    this.manager.checkToCallStatics(this.event, this.msg);
  }
}
