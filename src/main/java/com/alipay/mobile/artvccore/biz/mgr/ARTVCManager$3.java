/*
 * Bridges SessionInvitedHandler callbacks to the manager. A received invitation's room, peer,
 * rtoken and default functions are saved on the manager and then offered to inviteListener. Reply
 * results are passed straight through to the same listener.
 */
package com.alipay.mobile.artvccore.biz.mgr;

import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionInfo;
import com.alipay.mobile.artvccore.biz.handler.SessionInvitedHandler;

class ARTVCManager$3
  implements SessionInvitedHandler.InviteEvent
{
  final ARTVCManager manager;
  
  ARTVCManager$3(ARTVCManager paramARTVCManager)
  {
    this.manager = paramARTVCManager;
  }
  
  public void onRecvInviteInfo(InviteToJoinSessionInfo paramInviteToJoinSessionInfo)
  {
    // The invitation details are saved before the listener check, so they are stored even when no
    // inviteListener is set.
    this.manager.invitedRoomId = paramInviteToJoinSessionInfo.roomId;
    this.manager.invitedPeerId = paramInviteToJoinSessionInfo.peerId;
    this.manager.invitedRtoken = paramInviteToJoinSessionInfo.rtoken;
    this.manager.sessionDefaultFunctions = paramInviteToJoinSessionInfo.defaultFunctions;
    if (this.manager.inviteListener != null) {
      this.manager.inviteListener.onSessionInvite(this.manager.invitedPeerId, paramInviteToJoinSessionInfo.defaultFunctions);
    }
  }
  
  public void onReply(boolean paramBoolean)
  {
    // With no inviteListener set, reply results are dropped.
    if (this.manager.inviteListener != null) {
      this.manager.inviteListener.onReply(paramBoolean);
    }
  }
}
