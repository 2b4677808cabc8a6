/*
 * Handles media-connection events. A connection sets AVCallConnected and sends 205 and then 100. A
 * disconnect tears down the call or the session, and an error always exits the AV call before it
 * is reported.
 */
package com.alipay.mobile.artvccore.biz.mgr;

import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.biz.client.AppRTCClient;
import com.alipay.mobile.artvccore.biz.client.Status;

class ARTVCManager$5
  implements AppRTCClient.AVRTCEvents
{
  final ARTVCManager manager;
  
  ARTVCManager$5(ARTVCManager paramARTVCManager)
  {
    this.manager = paramARTVCManager;
  }
  
  public void onConnected()
  {
    this.manager.avCallStatus = Status.AVCallStatus.AVCallConnected;
    this.manager.notifyCallConnectState(205, "onIceConnected");
    this.manager.notifyCall(100, "");
  }
  
  public void onDisconnected()
  {
    // Outside make-join mode, 207 is reported and the status becomes AVCallDisconnected before
    // exitAVCall(true). In make-join mode, only exitSession(true) runs.
    if (!this.manager.isMakeJoinMode)
    {
      this.manager.notifyCallConnectState(207, "onIceDisconnected");
      this.manager.avCallStatus = Status.AVCallStatus.AVCallDisconnected;
      Log.D("ARTVCManager", "exitAVCall from onDisconnected");
      this.manager.exitAVCall(true);
      return;
    }
    Log.D("ARTVCManager", "exitSession from onDisconnected");
    this.manager.exitSession(true);
  }
  
  public void onError(int paramInt, String paramString)
  {
    Log.D("ARTVCManager", "SignalEvent onError code=" + paramInt + ";msg=" + paramString);
    Log.D("ARTVCManager", "exitAVCall from mAVRTCEvents.onError");
    // Teardown runs before reporting, for every error code.
    this.manager.exitAVCall(true);
    // protocol error codes are reported under a single event code
    if ((paramInt >= -614) && (paramInt <= -601))
    {
      // For example, -605 is first recorded with its own code by callProtocolErrorStatics and then
      // reaches listeners as -109. Codes -600 and -615 fall outside the range and pass through
      // unchanged.
      this.manager.callProtocolErrorStatics(paramInt, paramString);
      this.manager.notifyCall(-109, paramString);
      return;
    }
    this.manager.notifyCall(paramInt, paramString);
  }
}
