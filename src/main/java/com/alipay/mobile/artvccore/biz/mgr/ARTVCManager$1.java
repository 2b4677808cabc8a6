/*
 * Handler that runs on the Looper passed in and turns message codes into ARTVCManager actions.
 * Codes 18 and 19 are timeouts that report event -108 and then exit the AV call or the whole
 * session. Code 21 forwards its String payload as event -107, and code 22 reports event 110.
 */
package com.alipay.mobile.artvccore.biz.mgr;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.mobile.artvccore.api.wrapper.log.Log;

class ARTVCManager$1
  extends Handler
{
  final ARTVCManager manager;
  
  ARTVCManager$1(ARTVCManager paramARTVCManager, Looper paramLooper)
  {
    super(paramLooper);
    this.manager = paramARTVCManager;
  }
  
  public void handleMessage(Message paramMessage)
  {
    Log.P("ARTVCManager", "handleMessage msg=" + paramMessage.what);
    // Code 20 and any unlisted code return without action; only code 22 breaks out of the switch
    // to reach the first-render notification at the end.
    switch (paramMessage.what)
    {
    case 20: 
    default: 
      return;
    case 21: 
      // The message's obj must be a String here, otherwise the cast throws ClassCastException.
      String str = (String)paramMessage.obj;
      this.manager.notifyCall(-107, str);
      return;
    case 18: 
      // The timeout exit type is recorded and listeners are notified before teardown starts;
      // exitAVCall is called with true.
      ARTVCManager.AVCallExitType = "timeout";
      this.manager.notifyCall(-108, "超时未响应");
      Log.D("ARTVCManager", "exitAVCall from MSG_AVCALL_TIMEOUT");
      this.manager.exitAVCall(true);
      return;
    case 19: 
      ARTVCManager.AVCallExitType = "timeout";
      this.manager.notifyCall(-108, "超时未响应");
      Log.D("ARTVCManager", "exitSession from MSG_SESSION_TIMEOUT");
      this.manager.exitSession(true);
      return;
    case 22: 
      break;
    }
    this.manager.notifyCall(110, "remote view first rendered");
  }
}
