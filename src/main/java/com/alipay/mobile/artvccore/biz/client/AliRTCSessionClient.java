/*
 * Runs one signalling session through a SignalSender. The public methods build request objects
 * from the stored SessionParameters and send them. Replies come back through the SignalReceiver
 * callbacks, which wrap them in SessionInfo or pass them on to the SessionEvent listener.
 * createSession or joinSession must run first, because every other request and the heartbeat read
 * sessionParams. A create or join reply may carry a config that starts a self-rescheduling
 * heartbeat on a main-looper Handler, and that heartbeat reports onSessionDisconnect when replies
 * stop or fail. isAlive sends an extra heartbeat and blocks briefly for the reply, sharing that
 * reply path and the failure flags with the periodic heartbeat.
 */
package com.alipay.mobile.artvccore.biz.client;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvccore.api.BaseCallInfo;
import com.alipay.mobile.artvccore.api.FunctionBaseInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallICESdpCandidateInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallICEServerInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.CreateFunctionCallReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.CreateSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.CreateSessionRespInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ExitFunctionCallReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ExitSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.FunctionCallInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.HeartbeatReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionReplyInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionRespInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionUser;
import com.alipay.mobile.artvccore.api.signaltransfer.MessageReceiveInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyFunctionCallInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyFunctionCallReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalSender;
import com.alipay.mobile.artvccore.api.signaltransfer.UserExitSessionMessage;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.biz.mgr.SignalReceiverManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AliRTCSessionClient implements SignalReceiver {
    private static final String TAG = AliRTCSessionClient.class.getSimpleName();

    /**
     * Calls come from the receive callbacks below, except that onSessionDisconnect can also come
     * from a heartbeat tick on the main thread.
     */
    public interface SessionEvent {
        void onSessionReady(SessionInfo sessionParams);
        void onNewUser(SessionInfo sessionInfo);
        void onFunctionCall(FunctionCallInfo callInfo);
        void onFunctionCallExit(FunctionCallInfo callInfo);
        void onFunctionCallReply(ReplyFunctionCallInfo callInfo);
        void onUserExitSessionEvent(SessionInfo sessionExitInfo); // 单人离会上报
        void onSessionDisconnect(); // 服务断开
        void onSessionExitCompleted(boolean success);
        void onJoinCompleted(SessionInfo sessionInfo);
        void onSessionInvited(boolean success);
        void onSessionInvitedReply(InviteToJoinSessionReplyInfo replyInfo);
        void onSessionExitEvent(SessionInfo sessionInfo);
        void onError(int errorCode, String errorMsg);
    }

    final private int MSG_SEND_HEARTBEAT = 1024;
    final private int MSG_ERROR_TIMEOUT = 1025;
    final private int MSG_CLOSE_TIMEOUT = 1026;
    /**
     * Interval between heartbeat ticks in milliseconds; it starts at 10 s and is replaced by a
     * non-zero heartbeatInterval from the server config, which is given in seconds.
     */
    private int HEARTBEAT_TIME = 10 * 1000;
    /**
     * Set by a successful periodic heartbeat reply and cleared by the next tick that sees it, so
     * it means a success arrived since the last tick.
     */
    private boolean isHeartbeatNormal = false;
    private boolean isHeartbeatOn = false;
    /**
     * Counts ticks in a row that found no success reply; with the maximum of 1, the second such
     * tick reports a disconnect instead of sending.
     */
    private int heartbeatInvalidCount = 0;
    final private int HEARTBEAT_INVALID_MAX_COUNT = 1;
    private SessionEvent sessionEvent;

    /**
     * Bound to the main looper, so every heartbeat tick runs on the main thread; any other message
     * code is ignored.
     */
    private class HeartbeatHandler extends Handler {
        public HeartbeatHandler(Looper looper) {
            super(looper);
        }

        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_SEND_HEARTBEAT:
                    sendHeartbeat();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Set by createSession or joinSession; every other request builder and the heartbeat
     * dereference it, so calling them earlier throws a NullPointerException.
     */
    private SessionParameters sessionParams;

    private Handler heartbeatHandler;

    private BaseCallInfo info;
    private SignalSender signalSender;

    /**
     * isAlive waits on this monitor and recvHeartbeatReply notifies it; checkAlive sends a
     * heartbeat reply to the waiter, and checkAliveResult carries the answer.
     */
    private Object checkAliveEvent = new Object();
    private boolean checkAlive = false;
    private boolean checkAliveResult = false;
    /**
     * Guards that let onSessionDisconnect be reported once: whichever of a failed reply or a
     * missed tick reports first sets its flag, and the other path stays silent. isAlive also sets
     * heartbeatResultFailed when its check fails, and sendHeartbeatMessage clears both flags.
     */
    private boolean heartbeatResultFailed = false;
    private boolean heartbeatResultTimeout = false;

    /**
     * signalSender must not be null, since it is dereferenced here. This object is registered with
     * the shared SignalReceiverManager under TypeSession, and that manager, not this object, is
     * installed as the sender's receiver.
     */
    public AliRTCSessionClient(BaseCallInfo info, SessionEvent sessionEvent, SignalSender signalSender) {
        this.info = info;
        this.signalSender = signalSender;
        this.sessionEvent = sessionEvent;

        SignalReceiverManager manager = SignalReceiverManager.getInstance();
        manager.registerReceiver(SignalReceiverManager.BIZTYPE.TypeSession, this);
        this.signalSender.setSignalReceiver(manager);

        // Ticks go to the main looper whatever thread constructs the client.
        heartbeatHandler = new HeartbeatHandler(Looper.getMainLooper());
    }

    /**
     * A random UUID, so each call returns a distinct id.
     */
    private String getSessionId() {
        String sessionId = UUID.randomUUID().toString();
        return sessionId;
    }

    private void parseConfig(String config) {
        JSONObject configJson = JSONObject.parseObject(config);
        // If parsing yields null, the heartbeat switch and interval keep their current values.
        if (configJson == null) {
            return;
        }
        // A missing key reads as false, so the heartbeat stays off unless the config turns it on.
        isHeartbeatOn =  configJson.getBooleanValue("heartbeatOnOff");
        int time = configJson.getIntValue("heartbeatInterval");
        // Converts seconds to milliseconds, so 5 becomes 5000; 0, which is also what a missing key
        // reads as, keeps the previous interval.
        HEARTBEAT_TIME = time != 0 ? (time * 1000) : HEARTBEAT_TIME;

        if (isHeartbeatOn) {
            startHeartbeat();
        }
    }

    private void reportError(int errCode, String errMsg) {
        sessionEvent.onError(errCode, errMsg);
    }

    /**
     * Trace from startHeartbeat: tick 1 sends and resets the count. If no success reply comes,
     * tick 2 still sends and counts 1. If there is still none, tick 3 neither sends nor
     * reschedules and goes to the disconnect branch, which ends the loop.
     */
    private void sendHeartbeat() {
        if (isHeartbeatNormal || (heartbeatInvalidCount < HEARTBEAT_INVALID_MAX_COUNT)) {
            sendHeartbeatMessage();
            heartbeatHandler.sendEmptyMessageDelayed(MSG_SEND_HEARTBEAT, HEARTBEAT_TIME);
            if (isHeartbeatNormal) {
                isHeartbeatNormal = false;
                heartbeatInvalidCount = 0;
            } else {
                ++heartbeatInvalidCount;
            }

        } else if (sessionEvent != null && !heartbeatResultFailed && !heartbeatResultTimeout) {
            heartbeatResultTimeout = true;
            sessionEvent.onSessionDisconnect();
        }
    }

    /**
     * Shared by the periodic tick and isAlive. Clearing both guards re-arms a single disconnect
     * report for the heartbeat just sent.
     */
    private void sendHeartbeatMessage() {
        HeartbeatReqInfo heartbeatReqInfo = new HeartbeatReqInfo();
        heartbeatReqInfo.uid = sessionParams.uid;
        heartbeatReqInfo.bizName = sessionParams.bizName;
        heartbeatReqInfo.subBiz = sessionParams.subBiz;
        heartbeatReqInfo.roomId = sessionParams.roomId;
        heartbeatReqInfo.token = sessionParams.token;
        signalSender.sendHeartbeat(heartbeatReqInfo);
        heartbeatResultTimeout = false;
        heartbeatResultFailed = false;
    }

    /**
     * Marking the state normal first makes the first tick send without counting a miss.
     */
    private void startHeartbeat() {
        isHeartbeatNormal = true;
        heartbeatInvalidCount = 0;
        sendHeartbeat();
    }

    /**
     * Removes only pending ticks and leaves the flags and counter as they are; startHeartbeat and
     * the next send reset them.
     */
    private void stopHeartbeat() {
        heartbeatHandler.removeMessages(MSG_SEND_HEARTBEAT);
    }

    /**
     * Returns the new random session id it put in the request, which the caller needs later for
     * exitFunctionCall; a failure arrives afterwards as error 407 through
     * recvCreateFunctionCallReply.
     */
    public String createFunctionCall(String userId, FunctionBaseInfo.FunctionType type) {
        CreateFunctionCallReqInfo createFunctionCallReqInfo = new CreateFunctionCallReqInfo();
        createFunctionCallReqInfo.uid = sessionParams.uid;
        createFunctionCallReqInfo.bizName = sessionParams.bizName;
        createFunctionCallReqInfo.subBiz = sessionParams.subBiz;
        createFunctionCallReqInfo.roomId = sessionParams.roomId;
        createFunctionCallReqInfo.token = sessionParams.token;
        createFunctionCallReqInfo.sessionId = getSessionId();
        createFunctionCallReqInfo.functionId = type;
        createFunctionCallReqInfo.peerId = userId;

        if (signalSender != null) {
            signalSender.createFunctionCall(createFunctionCallReqInfo);
        }
         return createFunctionCallReqInfo.sessionId;
    }

    /**
     * Keeps the parameters for every later request. The reply's roomId and tokens go only to
     * onSessionReady and are not written into sessionParams here, so later requests read whatever
     * roomId and token that object holds.
     */
    public void createSession(SessionParameters sessionParameters) {
        sessionParams = sessionParameters;

        CreateSessionReqInfo createSessionReqInfo = new CreateSessionReqInfo();
        createSessionReqInfo.bizName = sessionParameters.bizName;
        createSessionReqInfo.subBiz = sessionParameters.subBiz;
        createSessionReqInfo.uid = sessionParameters.uid;
        createSessionReqInfo.clientType = sessionParameters.clientType.getVal();
        createSessionReqInfo.roomType = sessionParameters.roomType.getVal();
        createSessionReqInfo.functionIds = sessionParameters.defaultFunctionIds;
        createSessionReqInfo.signature = sessionParameters.signature;

        if (signalSender != null) {
            signalSender.createSession(createSessionReqInfo);
        }
    }

    /**
     * siganlId goes into peerId, and sessionId names the function call to end, such as a value
     * createFunctionCall returned; a failure comes back as error 409 through
     * recvExitFunctionCallReply.
     */
    public void exitFunctionCall(String siganlId, FunctionBaseInfo.FunctionType type, String sessionId) {
        ExitFunctionCallReqInfo exitFunctionCallReqInfo = new ExitFunctionCallReqInfo();
        exitFunctionCallReqInfo.bizName = sessionParams.bizName;
        exitFunctionCallReqInfo.subBiz = sessionParams.subBiz;
        exitFunctionCallReqInfo.uid = sessionParams.uid;
        exitFunctionCallReqInfo.roomId = sessionParams.roomId;
        exitFunctionCallReqInfo.token = sessionParams.token;
        exitFunctionCallReqInfo.sessionId = sessionId;
        exitFunctionCallReqInfo.peerId = siganlId;

        exitFunctionCallReqInfo.functionId = type;

        if (signalSender != null) {
            signalSender.exitFunctionCall(exitFunctionCallReqInfo);
        }
    }

    /**
     * Ticks stop right after the request is sent, whatever the reply; onSessionExitCompleted
     * follows when recvExitSessionReply arrives.
     */
    public void exitSession() {
        ExitSessionReqInfo exitSessionReqInfo = new ExitSessionReqInfo();
        exitSessionReqInfo.bizName = sessionParams.bizName;
        exitSessionReqInfo.subBiz = sessionParams.subBiz;
        exitSessionReqInfo.roomId = sessionParams.roomId;
        exitSessionReqInfo.token = sessionParams.token;
        exitSessionReqInfo.uid = sessionParams.uid;

        if (signalSender != null) {
            signalSender.exitSession(exitSessionReqInfo);
        }
        stopHeartbeat();
    }

    /**
     * Also sends rtoken, the same field joinSession sends to enter a room. The server's
     * acknowledgement reaches onSessionInvited, and the peer's answer reaches
     * onSessionInvitedReply.
     */
    public void inviteToJoinSession(String peerId, List<Integer> defaultFunctions, String extraInfo) {
        InviteToJoinSessionReqInfo inviteToJoinSessionReqInfo = new InviteToJoinSessionReqInfo();
        inviteToJoinSessionReqInfo.bizName = sessionParams.bizName;
        inviteToJoinSessionReqInfo.subBiz = sessionParams.subBiz;
        inviteToJoinSessionReqInfo.uid = sessionParams.uid;
        inviteToJoinSessionReqInfo.roomId = sessionParams.roomId;
        inviteToJoinSessionReqInfo.token = sessionParams.token;
        inviteToJoinSessionReqInfo.rtoken = sessionParams.rtoken;
        inviteToJoinSessionReqInfo.peerId = peerId;
        inviteToJoinSessionReqInfo.defaultFunctions = defaultFunctions;
        inviteToJoinSessionReqInfo.extra = extraInfo;

        if (signalSender != null) {
            signalSender.inviteToJoinSession(inviteToJoinSessionReqInfo);
        }
    }

    /**
     * Blocks the calling thread for up to one second, so the reply must be delivered on another
     * thread; a timeout or interrupt returns false. checkAlive is raised before sending, so even
     * an immediate reply goes to this waiter.
     */
    public boolean isAlive() {
        checkAlive = true;
        checkAliveResult = false;
        sendHeartbeatMessage();

        synchronized (checkAliveEvent) {
            try {
                checkAliveEvent.wait(1000);
            } catch (InterruptedException e) {
                Log.D(TAG, "check isAlive failed: "+ e.getMessage());
            }
        }

        // Lowering checkAlive under the lock sends any later reply down the normal heartbeat path,
        // while a reply that lands between the end of the wait and this block still counts. A
        // false result sets heartbeatResultFailed, which mutes the heartbeat's disconnect reports
        // until the next send.
        synchronized (checkAliveEvent) {
            checkAlive = false;
            heartbeatResultFailed = !checkAliveResult;
        }


        return checkAliveResult;
    }

    /**
     * Sends roomId and rtoken but not token; the reply's token and the other members' ids go to
     * onJoinCompleted, and its config may start the heartbeat.
     */
    public void joinSession(SessionParameters sessionParameters) {
        sessionParams = sessionParameters;

        JoinSessionReqInfo joinSessionReqInfo = new JoinSessionReqInfo();
        joinSessionReqInfo.uid = sessionParameters.uid;
        joinSessionReqInfo.bizName = sessionParameters.bizName;
        joinSessionReqInfo.subBiz = sessionParameters.subBiz;
        joinSessionReqInfo.clientType = sessionParameters.clientType.getVal();
        joinSessionReqInfo.roomId = sessionParameters.roomId;
        joinSessionReqInfo.rtoken = sessionParameters.rtoken;

        if (signalSender != null) {
            signalSender.joinSession(joinSessionReqInfo);
        }
    }

    /**
     * The session client ignores the callbacks with empty bodies: connection info, reports,
     * messages and incoming invitations.
     */
    @Override
    public void recvAVCallConnectionInfo(AVCallICESdpCandidateInfo avCallICESdpCandidateInfo) {

    }

    @Override
    public void recvAVCallQualityReportReply(boolean success) {

    }

    @Override
    public void recvAVCallTimeCostReportReply(boolean success) {

    }

    /**
     * Each request type has its own error code: 407 here, 408 for replyFunctionCall and 409 for
     * exitFunctionCall; a success is not passed on.
     */
    @Override
    public void recvCreateFunctionCallReply(boolean success) {
        if (!success) {
            reportError(407, "createFunctionCall error!");
        }
    }

    /**
     * onSessionReady runs before parseConfig, so the listener sees the session before any
     * heartbeat starts. A null response gives onSessionReady(null) and no heartbeat, and with no
     * listener the config is not parsed at all.
     */
    @Override
    public void recvCreateSessionReply(CreateSessionRespInfo createSessionRespInfo) {
        if (sessionEvent != null) {
            if (createSessionRespInfo != null) {
                SessionInfo sessionInfo = new SessionInfo();
                sessionInfo.roomId = createSessionRespInfo.roomId;
                sessionInfo.rtoken = createSessionRespInfo.rtoken;
                sessionInfo.token = createSessionRespInfo.token;
                sessionEvent.onSessionReady(sessionInfo);
                parseConfig(createSessionRespInfo.config);
            } else {
                sessionEvent.onSessionReady(null);
            }
        }
    }

    @Override
    public void recvExchangeAVCallConnectionInfoReply(boolean success) {

    }

    @Override
    public void recvExitFunctionCallInfo(FunctionCallInfo callInfo) {
        sessionEvent.onFunctionCallExit(callInfo);
    }

    @Override
    public void recvExitFunctionCallReply(boolean success) {
        if (!success) {
            reportError(409, "exitFunctionCall error!");
        }
    }

    @Override
    public void recvExitSessionReply(boolean success) {
        if (sessionEvent != null) {
            sessionEvent.onSessionExitCompleted(success);
        }
    }

    /**
     * Incoming function call from a peer, which is answered through replyFunctionCall; a null info
     * is dropped.
     */
    @Override
    public void recvFunctionCallInfo(FunctionCallInfo functionCallInfo) {
        if (functionCallInfo != null) {
            if (sessionEvent != null) {
                sessionEvent.onFunctionCall(functionCallInfo);
            }
        }
    }

    @Override
    public void recvFunctionCallReplyInfo(ReplyFunctionCallInfo replyFunctionCallInfo) {
        sessionEvent.onFunctionCallReply(replyFunctionCallInfo);
    }

    /**
     * This has three paths: an isAlive waiter, a normal success, and a failure. A success that
     * follows a failed isAlive is a normal success, so the heartbeat goes on.
     */
    @Override
    public void recvHeartbeatReply(boolean success) {
        // The first check skips the lock in the usual case, and the second, under the lock,
        // catches isAlive lowering checkAlive in the meantime. While a check is pending, any
        // heartbeat reply, even one for a periodic tick, is taken as its answer and does not set
        // isHeartbeatNormal.
        if (checkAlive) {
            synchronized (checkAliveEvent) {
                if (checkAlive) {
                    checkAliveResult = success;
                    checkAliveEvent.notifyAll();
                }
            }
        } else if (success) {
            // Read by the next sendHeartbeat tick, which clears it and resets the miss counter.
            isHeartbeatNormal = success;
        } else {
            // Stops the ticks and reports at most once. Setting heartbeatResultFailed afterwards
            // silences later failed replies until a heartbeat is sent again.
            stopHeartbeat();

            if (sessionEvent != null && !heartbeatResultFailed && !heartbeatResultTimeout) {
                sessionEvent.onSessionDisconnect();
            }
            heartbeatResultFailed = true;
        }
    }

    @Override
    public void recvICEServerInfo(AVCallICEServerInfo avCallICEServerInfo) {

    }

    @Override
    public void recvInviteToJoinSessionInfo(InviteToJoinSessionInfo inviteToJoinSessionInfo) {

    }

    @Override
    public void recvInviteToJoinSessionReply(boolean success) {
        if (sessionEvent != null) {
            sessionEvent.onSessionInvited(success);
        }
    }

    @Override
    public void recvInviteToJoinSessionReplyInfo(InviteToJoinSessionReplyInfo inviteToJoinSessionReplyInfo) {
        if (sessionEvent != null) {
            sessionEvent.onSessionInvitedReply(inviteToJoinSessionReplyInfo);
        }
    }

    /**
     * A join reply fills only token and otherIds; as with the create reply, the listener is told
     * before parseConfig may start the heartbeat.
     */
    @Override
    public void recvJoinSessionReply(JoinSessionRespInfo joinSessionRespInfo) {
        if (sessionEvent != null) {
            if (joinSessionRespInfo != null) {
                SessionInfo sessionInfo = new SessionInfo();
                sessionInfo.token = joinSessionRespInfo.token;
                sessionInfo.otherIds = joinSessionRespInfo.otherIds;
                sessionEvent.onJoinCompleted(sessionInfo);
                parseConfig(joinSessionRespInfo.config);
            } else {
                sessionEvent.onJoinCompleted(null);
            }
        }
    }

    /**
     * Wraps the single new user's id in a one-element otherIds list, the same shape a join reply
     * uses for members.
     */
    @Override
    public void recvJoinSessionUser(JoinSessionUser joinSessionUser) {
        if (sessionEvent != null) {
            if (joinSessionUser != null) {
                SessionInfo sessionInfo = new SessionInfo();
                sessionInfo.roomId = joinSessionUser.roomId;
                sessionInfo.otherIds = new ArrayList<String>();
                sessionInfo.otherIds.add(joinSessionUser.userId);
                sessionEvent.onNewUser(sessionInfo);
            } else {
                sessionEvent.onNewUser(null);
            }
        }
    }

    @Override
    public void recvMessage(MessageReceiveInfo messageReceiveInfo) {

    }

    @Override
    public void recvMessageSendReply(boolean success) {

    }

    @Override
    public void recvRecordMediaReplay(boolean success) {

    }

    @Override
    public void recvReplyFunctionCallReply(boolean success) {
        if (!success) {
            reportError(408, "replyFunctionCall error!");
        }
    }

    @Override
    public void recvReplyInviteToJoinSessionReply(boolean success) {

    }

    /**
     * Same one-element shape as a new user, plus the exit type taken from the message.
     */
    @Override
    public void recvUserExitSessionInfo(UserExitSessionMessage userExitSessionMessage) {
        if (sessionEvent != null) {
            if (userExitSessionMessage != null) {
                SessionInfo sessionInfo = new SessionInfo();
                sessionInfo.roomId = userExitSessionMessage.roomId;
                sessionInfo.otherIds = new ArrayList<String>();
                sessionInfo.otherIds.add(userExitSessionMessage.uid);
                sessionInfo.exitType = userExitSessionMessage.type;

                sessionEvent.onUserExitSessionEvent(sessionInfo);
            } else {
                sessionEvent.onUserExitSessionEvent(null);
            }
        }
    }

    /**
     * sessionId names the incoming call being answered; a failure comes back as error 408 through
     * recvReplyFunctionCallReply.
     */
    public void replyFunctionCall(String peerId, FunctionBaseInfo.FunctionType funType, FunctionBaseInfo.CallReplyType reType,
                                  String sessionId) {
        ReplyFunctionCallReqInfo replyFunctionCallReqInfo = new ReplyFunctionCallReqInfo();
        replyFunctionCallReqInfo.bizName = sessionParams.bizName;
        replyFunctionCallReqInfo.subBiz = sessionParams.subBiz;
        replyFunctionCallReqInfo.uid = sessionParams.uid;
        replyFunctionCallReqInfo.roomId = sessionParams.roomId;
        replyFunctionCallReqInfo.token = sessionParams.token;
        replyFunctionCallReqInfo.sessionId = sessionId;

        replyFunctionCallReqInfo.functionType = funType;
        replyFunctionCallReqInfo.replyType = reType;
        replyFunctionCallReqInfo.peerId = peerId;

        if (signalSender != null) {
            signalSender.replyFunctionCall(replyFunctionCallReqInfo);
        }
    }
}
