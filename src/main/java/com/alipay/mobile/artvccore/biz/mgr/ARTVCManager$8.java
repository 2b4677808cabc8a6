/*
 * Reacts to renderer events: the first rendered frame queues message code 22 through the manager
 * with zero delay.
 */
package com.alipay.mobile.artvccore.biz.mgr;

import alipay.webrtc.RendererCommon;

class ARTVCManager$8
  implements RendererCommon.RendererEvents
{
  final ARTVCManager manager;
  
  ARTVCManager$8(ARTVCManager paramARTVCManager)
  {
    this.manager = paramARTVCManager;
  }
  
  public void onFirstFrameRendered()
  {
    this.manager.sendEmptyMessageDelay(22, 0L);
  }
  
  /**
   * Resolution changes are ignored.
   */
  public void onFrameResolutionChanged(int paramInt1, int paramInt2, int paramInt3) {}
}
