/*
 * Passes interrupt codes from InterruptMonitor on to the manager's notifyOutInterrupt.
 */
package com.alipay.mobile.artvccore.biz.mgr;

import com.alipay.mobile.artvccore.biz.monitor.InterruptMonitor;

class ARTVCManager$10
  implements InterruptMonitor.APInterruptListener
{
  final ARTVCManager manager;
  
  ARTVCManager$10(ARTVCManager paramARTVCManager)
  {
    this.manager = paramARTVCManager;
  }
  
  public void onInterrupt(int paramInt)
  {
    // The code is forwarded as is, with no filtering or mapping.
    this.manager.notifyOutInterrupt(paramInt);
  }
}
