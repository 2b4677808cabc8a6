/*
 * Receives session-invitation signals and sends replies to invitations. The constructor registers
 * the instance with the SignalReceiverManager singleton under TypeSessionInvite and installs that
 * manager as the sender's receiver, so incoming signals reach this object through the manager.
 * Only two callbacks act: an incoming invitation and the result of a sent reply, both passed to
 * the InviteEvent listener. Every other SignalReceiver callback is empty, so those signals are
 * ignored here. replyInviteToJoinSesseion builds a reply from the identity stored at construction
 * plus the room and peer given by the caller.
 */
package com.alipay.mobile.artvccore.biz.handler;

import com.alipay.mobile.artvccore.api.FunctionBaseInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallICESdpCandidateInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallICEServerInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.CreateSessionRespInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.FunctionCallInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionReplyInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionRespInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionUser;
import com.alipay.mobile.artvccore.api.signaltransfer.MessageReceiveInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyFunctionCallInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyInviteToJoinSessionInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalSender;
import com.alipay.mobile.artvccore.api.signaltransfer.UserExitSessionMessage;
import com.alipay.mobile.artvccore.biz.mgr.SignalReceiverManager;

public class SessionInvitedHandler implements SignalReceiver{

    private String bizName;
    private String subBiz;
    private String uid;

    private SignalSender signalSender;

    private InviteEvent inviteEvent;

    /**
     * signalSender must not be null here: setSignalReceiver is called on it unconditionally,
     * unlike the null check in the reply method.
     */
    public SessionInvitedHandler(String uid, String bizName, String subBiz,
                     SignalSender signalSender, InviteEvent inviteEvent) {

        this.bizName = bizName;
        this.subBiz = subBiz;
        this.uid = uid;
        this.signalSender = signalSender;
        this.inviteEvent = inviteEvent;
        SignalReceiverManager srm = SignalReceiverManager.getInstance();
        srm.registerReceiver(SignalReceiverManager.BIZTYPE.TypeSessionInvite, this);
        signalSender.setSignalReceiver(srm);
    }

    /**
     * bizName, subBiz and uid come from construction; roomMyId goes into roomId and roomPeerId
     * into peerId. With a null sender, nothing is sent and no error is raised.
     */
    public void replyInviteToJoinSesseion(String roomMyId, String roomPeerId, FunctionBaseInfo.CallReplyType replyType) {
        ReplyInviteToJoinSessionInfo rinvt = new ReplyInviteToJoinSessionInfo();
        rinvt.bizName = bizName;
        rinvt.subBiz = subBiz;
        rinvt.uid = uid;
        rinvt.roomId = roomMyId;
        rinvt.peerId = roomPeerId;
        rinvt.replyType = replyType;
        if (signalSender != null)
            signalSender.replyInviteToJoinSession(rinvt);
    }

    /**
     * Signals of this type, and of every other empty callback below, are accepted and discarded by
     * this handler.
     */
    @Override
    public void recvCreateSessionReply(CreateSessionRespInfo createSessionReplyInfo) {

    }

    @Override
    public void recvCreateFunctionCallReply(boolean result) {

    }

    @Override
    public void recvJoinSessionReply(JoinSessionRespInfo joinSessionRespInfo) {

    }

    @Override
    public void recvJoinSessionUser(JoinSessionUser joinSessionUser) {

    }

    @Override
    public void recvExitSessionReply(boolean result) {

    }

    @Override
    public void recvUserExitSessionInfo(UserExitSessionMessage mes) {

    }

    @Override
    public void recvInviteToJoinSessionReply(boolean result) {

    }

    /**
     * Passes each incoming invitation to the listener; with no listener, the invitation is
     * dropped.
     */
    @Override
    public void recvInviteToJoinSessionInfo(InviteToJoinSessionInfo ininfo) {

        if(inviteEvent != null) {
            inviteEvent.onRecvInviteInfo(ininfo);
        }
    }

    @Override
    public void recvInviteToJoinSessionReplyInfo(InviteToJoinSessionReplyInfo replyInfo) {
    }

    /**
     * Reports the boolean result for a reply sent by replyInviteToJoinSesseion through onReply.
     */
    @Override
    public void recvReplyInviteToJoinSessionReply(boolean result) {

        if(inviteEvent != null) {
            inviteEvent.onReply(result);
        }
    }

    @Override
    public void recvICEServerInfo(AVCallICEServerInfo iceInfo) {

    }

    @Override
    public void recvExchangeAVCallConnectionInfoReply(boolean result) {

    }

    @Override
    public void recvAVCallConnectionInfo(AVCallICESdpCandidateInfo avCallMediaInfo) {

    }

    @Override
    public void recvAVCallQualityReportReply(boolean result) {

    }

    @Override
    public void recvAVCallTimeCostReportReply(boolean result) {

    }

    @Override
    public void recvFunctionCallInfo(FunctionCallInfo functionCallInfo) {

    }

    @Override
    public void recvFunctionCallReplyInfo(ReplyFunctionCallInfo replyFunctionCallInfo) {

    }

    @Override
    public void recvReplyFunctionCallReply(boolean result) {

    }

    @Override
    public void recvExitFunctionCallInfo(FunctionCallInfo functionCallInfo) {

    }

    @Override
    public void recvExitFunctionCallReply(boolean result) {

    }

    @Override
    public void recvMessage(MessageReceiveInfo messageReceiveInfo) {

    }

    @Override
    public void recvMessageSendReply(boolean result){

    }

    @Override
    public void recvHeartbeatReply(boolean result) {

    }

    @Override
    public void recvRecordMediaReplay(boolean result) {
    }

    /**
     * Listener given to the constructor: onRecvInviteInfo receives invitations addressed to this
     * user, and onReply receives the result for a sent reply.
     */
    public static interface InviteEvent{
        public void onReply(boolean result);
        public void onRecvInviteInfo(InviteToJoinSessionInfo inviteToJoinSessionInfo);
    }
}
