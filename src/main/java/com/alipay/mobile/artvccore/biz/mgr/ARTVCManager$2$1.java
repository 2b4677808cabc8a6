/*
 * Runnable posted from onSessionReady that sends the pending session invitation through the
 * manager.
 */
package com.alipay.mobile.artvccore.biz.mgr;

class ARTVCManager$2$1
  implements Runnable
{
  final ARTVCManager$2 parent;
  
  ARTVCManager$2$1(ARTVCManager$2 paramParent)
  {
    this.parent = paramParent;
  }
  
  public void run()
  {
    // The peer id and default functions are read from the manager when run() executes, not when
    // the runnable was posted.
    this.parent.manager.inviteToJoinSession(this.parent.manager.invitedPeerId, this.parent.manager.sessionDefaultFunctions);
  }
}
