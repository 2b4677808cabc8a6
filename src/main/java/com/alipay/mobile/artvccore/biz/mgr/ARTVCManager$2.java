/*
 * Receives session signalling events and applies them to shared ARTVCManager state. It records
 * incoming call details, copies tokens, room and peer ids into mSessionParams, and creates the
 * text-message client and session status once a session is ready or joined. Call handling applies
 * only to function types whose getVal() lies between FUNCTION_TYPE_V_A_V_A and
 * FUNCTION_TYPE_V_A_X_A. For those types it creates or replies to connections, and on exit events
 * it tears down the AV call or, in make-join mode, the whole session. Most events with a null
 * payload or a room rejected by isRoomIdValid are reported through notifyCall as 4xx codes and not
 * acted on.
 */
package com.alipay.mobile.artvccore.biz.mgr;

import android.os.Bundle;

import com.alipay.mobile.artvccore.api.APRoomInfo;
import com.alipay.mobile.artvccore.api.FunctionBaseInfo.CallReplyType;
import com.alipay.mobile.artvccore.api.FunctionBaseInfo.FunctionType;
import com.alipay.mobile.artvccore.api.signaltransfer.FunctionCallInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionReplyInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyFunctionCallInfo;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.biz.client.AliRTCSessionClient;
import com.alipay.mobile.artvccore.biz.client.AliTextMessageClient;
import com.alipay.mobile.artvccore.biz.client.SessionInfo;
import com.alipay.mobile.artvccore.biz.client.Status;

import java.util.Iterator;

class ARTVCManager$2
  implements AliRTCSessionClient.SessionEvent
{
  final ARTVCManager manager;
  
  ARTVCManager$2(ARTVCManager paramARTVCManager)
  {
    this.manager = paramARTVCManager;
  }
  
  public void onError(int paramInt, String paramString)
  {
    // Every error is forwarded first. Only code 208 also tears down, using exitSession in
    // make-join mode and exitAVCall otherwise, both with false.
    this.manager.notifyCall(paramInt, paramString);
    if (paramInt == 208)
    {
      if (!this.manager.isMakeJoinMode)
      {
        Log.D("ARTVCManager", "exitAVCall from onError");
        this.manager.exitAVCall(false);
      }
      else
      {
        Log.D("ARTVCManager", "exitSession from onError");
        this.manager.exitSession(false);
      }
    }
  }
  
  public void onFunctionCall(FunctionCallInfo paramFunctionCallInfo)
  {
    if ((paramFunctionCallInfo != null) && (this.manager.isRoomIdValid(paramFunctionCallInfo.roomId)))
    {
      // Type, peer and session id are stored for every valid call. Only types in the call value
      // range are passed on to the listener.
      this.manager.functionCallFunctionType = paramFunctionCallInfo.functionType;
      this.manager.functionCallPeerId = paramFunctionCallInfo.peerId;
      this.manager.functionCallSessionId = paramFunctionCallInfo.sessionId;
      // The range test compares getVal() numbers, so it depends on the values declared in the
      // enum, not on its order.
      if ((paramFunctionCallInfo.functionType.getVal() >= FunctionType.FUNCTION_TYPE_V_A_V_A.getVal()) && (paramFunctionCallInfo.functionType.getVal() <= FunctionType.FUNCTION_TYPE_V_A_X_A.getVal())) {
        this.manager.mCallListener.onFunctionCall(paramFunctionCallInfo.functionType, paramFunctionCallInfo.peerId);
      }
      return;
    }
    this.manager.notifyCall(410, "Recv function call info error!");
  }
  
  public void onFunctionCallExit(FunctionCallInfo paramFunctionCallInfo)
  {
    if (paramFunctionCallInfo != null)
    {
      // Any non-null info reaches the listener at the end; teardown happens first only when the
      // type is in the call range.
      if ((paramFunctionCallInfo.functionType.getVal() >= FunctionType.FUNCTION_TYPE_V_A_V_A.getVal()) && (paramFunctionCallInfo.functionType.getVal() <= FunctionType.FUNCTION_TYPE_V_A_X_A.getVal()))
      {
        ARTVCManager.AVCallExitType = "closed";
        if (!this.manager.isMakeJoinMode)
        {
          Log.D("ARTVCManager", "exitAVCall from onFunctionCallExit");
          this.manager.exitAVCall(false);
        }
        else
        {
          Log.D("ARTVCManager", "exitSession from onFunctionCallExit");
          this.manager.exitSession(false);
        }
      }
      this.manager.mCallListener.onFunctionCallExit(paramFunctionCallInfo.functionType, paramFunctionCallInfo.peerId);
      return;
    }
    this.manager.notifyCall(412, "Recv function call exit error!");
  }
  
  public void onFunctionCallReply(ReplyFunctionCallInfo paramReplyFunctionCallInfo)
  {
    if ((paramReplyFunctionCallInfo != null) && (this.manager.isRoomIdValid(paramReplyFunctionCallInfo.roomId)))
    {
      // A call-range reply other than Accept ends the AV call with exitAVCall in either mode. The
      // listener is told of every valid reply afterwards.
      if ((paramReplyFunctionCallInfo.functionId.getVal() >= FunctionType.FUNCTION_TYPE_V_A_V_A.getVal()) && (paramReplyFunctionCallInfo.functionId.getVal() <= FunctionType.FUNCTION_TYPE_V_A_X_A.getVal()) && (paramReplyFunctionCallInfo.reply.getVal() != CallReplyType.Accept.getVal()))
      {
        Log.D("ARTVCManager", "exitAVCall from onFunctionCallReply");
        this.manager.exitAVCall(false);
      }
      this.manager.mCallListener.onFunctionCallReply(paramReplyFunctionCallInfo.functionId, paramReplyFunctionCallInfo.reply, paramReplyFunctionCallInfo.peerId);
      return;
    }
    this.manager.notifyCall(411, "Recv function call reply error!");
  }
  
  public void onJoinCompleted(SessionInfo paramSessionInfo)
  {
    if (paramSessionInfo != null)
    {
      // The token and the other participants are copied into mSessionParams before the message
      // client is built from that object.
      this.manager.mSessionParams.token = paramSessionInfo.token;
      this.manager.mSessionParams.otherIds = paramSessionInfo.otherIds;
      this.manager.messageClient = new AliTextMessageClient(this.manager.mSessionParams, this.manager.messageEvents, this.manager.signalSender);
      this.manager.sessionStatus = Status.SessionStatus.SessionConnected;
      // For each call-range default function, a connection reply goes to the first id in otherIds,
      // so otherIds must hold at least one id here. Each such function sets AVCallConnecting and
      // sends event 203.
      if ((this.manager.sessionDefaultFunctions != null) && (this.manager.sessionDefaultFunctions.size() > 0) && (this.manager.mARTCClient != null))
      {
        Iterator localIterator = this.manager.sessionDefaultFunctions.iterator();
        while (localIterator.hasNext())
        {
          int i = ((Integer)localIterator.next()).intValue();
          if ((i >= FunctionType.FUNCTION_TYPE_V_A_V_A.getVal()) && (i <= FunctionType.FUNCTION_TYPE_V_A_X_A.getVal()))
          {
            this.manager.mARTCClient.replyConnection(this.manager.mSessionParams, FunctionType.fromVal(i), this.manager.mSessionParams.otherIds.get(0), null);
            this.manager.avCallStatus = Status.AVCallStatus.AVCallConnecting;
            this.manager.notifyCall(203, null);
          }
        }
      }
      // Room id and rtoken are taken from mSessionParams as it already stands; this method does
      // not set them.
      APRoomInfo localAPRoomInfo = new APRoomInfo();
      localAPRoomInfo.setRoomId(this.manager.mSessionParams.roomId);
      localAPRoomInfo.setToken(this.manager.mSessionParams.rtoken);
      this.manager.mCallListener.onCallRoomInfo(localAPRoomInfo);
      this.manager.mCallListener.onSessionUsers(this.manager.mSessionParams.otherIds);
      return;
    }
    // A null join result gives the listener null room info and exits the session with false.
    this.manager.mCallListener.onCallRoomInfo(null);
    this.manager.exitSession(false);
  }
  
  public void onNewUser(SessionInfo paramSessionInfo)
  {
    if ((paramSessionInfo == null) || (!this.manager.isRoomIdValid(paramSessionInfo.roomId)))
    {
      this.manager.notifyCall(405, "New user error!");
      return;
    }
    // Each new id is registered and gets one createConnection per call-range default function.
    // With two new users and one call function, two connections are created and 203 is sent twice.
    Iterator localIterator = paramSessionInfo.otherIds.iterator();
    while (localIterator.hasNext())
    {
      String str = (String)localIterator.next();
      this.manager.mSessionParams.setNewUser(str);
      if ((this.manager.sessionDefaultFunctions != null) && (this.manager.sessionDefaultFunctions.size() > 0) && (this.manager.mARTCClient != null))
      {
        Iterator functionIterator = this.manager.sessionDefaultFunctions.iterator();
        while (functionIterator.hasNext())
        {
          int i = ((Integer)functionIterator.next()).intValue();
          if ((i >= FunctionType.FUNCTION_TYPE_V_A_V_A.getVal()) && (i <= FunctionType.FUNCTION_TYPE_V_A_X_A.getVal()))
          {
            this.manager.mARTCClient.createConnection(this.manager.mSessionParams, FunctionType.fromVal(i), str, null);
            this.manager.avCallStatus = Status.AVCallStatus.AVCallConnecting;
            this.manager.notifyCall(203, null);
          }
        }
      }
      // The listener hears of each user only after that user's connections have been started.
      this.manager.mCallListener.onSessionNewUser(str);
    }
  }
  
  public void onSessionDisconnect()
  {
    // Only the exit reason is recorded and event 406 is sent; no teardown happens here.
    ARTVCManager.AVCallExitType = "disconnected";
    this.manager.notifyCall(406, "Disconnect from server!");
  }
  
  public void onSessionExitCompleted(boolean paramBoolean)
  {
    // A failed exit reports 403; a successful one reports 120.
    if (!paramBoolean)
    {
      this.manager.notifyCall(403, "Session exit error!");
      return;
    }
    this.manager.notifyCall(120, "Session exit finished!");
  }
  
  public void onSessionExitEvent(SessionInfo paramSessionInfo)
  {
    if ((paramSessionInfo != null) && (this.manager.isRoomIdValid(paramSessionInfo.roomId)))
    {
      Log.D("ARTVCManager", "exitSession from onSessionExitEvent");
      this.manager.exitSession(false);
      return;
    }
    this.manager.notifyCall(404, "Session exit info recv error!");
  }
  
  public void onSessionInvited(boolean paramBoolean)
  {
    // A successful invitation is silent; only a failure is reported, as 401.
    if (!paramBoolean) {
      this.manager.notifyCall(401, "Send invitation error!");
    }
  }
  
  public void onSessionInvitedReply(InviteToJoinSessionReplyInfo paramInviteToJoinSessionReplyInfo)
  {
    if (paramInviteToJoinSessionReplyInfo != null)
    {
      this.manager.mCallListener.onSessionInviteReply(paramInviteToJoinSessionReplyInfo.uid, paramInviteToJoinSessionReplyInfo.replyType);
      // The listener hears every reply first. A non-Accept reply then calls exitAVCall once for
      // each call-range entry in sessionDefaultFunctions.
      if ((paramInviteToJoinSessionReplyInfo.replyType.getVal() != CallReplyType.Accept.getVal()) && (this.manager.sessionDefaultFunctions != null) && (this.manager.sessionDefaultFunctions.size() > 0))
      {
        Iterator localIterator = this.manager.sessionDefaultFunctions.iterator();
        while (localIterator.hasNext())
        {
          int i = ((Integer)localIterator.next()).intValue();
          if ((i >= FunctionType.FUNCTION_TYPE_V_A_V_A.getVal()) && (i <= FunctionType.FUNCTION_TYPE_V_A_X_A.getVal()))
          {
            Log.D("ARTVCManager", "exitAVCall from onSessionInvitedReply");
            this.manager.exitAVCall(false);
          }
        }
      }
    }
    else
    {
      this.manager.notifyCall(402, "Recv reply of invitation error!");
    }
  }
  
  public void onSessionReady(SessionInfo paramSessionInfo)
  {
    if (paramSessionInfo != null)
    {
      APRoomInfo localAPRoomInfo = new APRoomInfo();
      localAPRoomInfo.setRoomId(paramSessionInfo.roomId);
      localAPRoomInfo.setToken(paramSessionInfo.rtoken);
      // The server's token, room id and rtoken are copied into mSessionParams before the message
      // client is created with it.
      this.manager.mSessionParams.token = paramSessionInfo.token;
      this.manager.mSessionParams.roomId = paramSessionInfo.roomId;
      this.manager.mSessionParams.rtoken = paramSessionInfo.rtoken;
      this.manager.mCallListener.onCallRoomInfo(localAPRoomInfo);
      this.manager.messageClient = new AliTextMessageClient(this.manager.mSessionParams, this.manager.messageEvents, this.manager.signalSender);
      this.manager.sessionStatus = Status.SessionStatus.SessionConnected;
      if (this.manager.isInviteMode)
      {
        // The invitation is posted to mHandler rather than sent inline, so it runs after this
        // callback returns, on that handler's looper.
        this.manager.mHandler.post(new ARTVCManager$2$1(this));
        this.manager.isInviteMode = false;
      }
    }
    else
    {
      this.manager.mCallListener.onCallRoomInfo(null);
    }
    // isInviteMode is cleared on every path, including a null result, so a later ready event does
    // not invite again.
    this.manager.isInviteMode = false;
  }
  
  public void onUserExitSessionEvent(SessionInfo paramSessionInfo)
  {
    if ((paramSessionInfo != null) && (this.manager.isRoomIdValid(paramSessionInfo.roomId)))
    {
      Log.D("ARTVCManager", "exitSession from onUserExitSessionEvent");
      this.manager.exitSession(false);
      // After the session exit, event 121 carries a Bundle holding the first id in otherIds under
      // "user" and the exit type under "type".
      Bundle localBundle = new Bundle();
      localBundle.putString("user", paramSessionInfo.otherIds.get(0));
      localBundle.putInt("type", paramSessionInfo.exitType);
      this.manager.notifyCall(121, "User exit session!", localBundle);
      return;
    }
    this.manager.notifyCall(404, "Session exit info recv error!");
  }
}
