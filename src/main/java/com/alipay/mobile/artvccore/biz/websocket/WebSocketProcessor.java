/*
 * Bridges the signaling API to a WebSocket channel. Each outgoing request is turned into a JSON
 * string by ProtocolUtils, recorded under its requestId, and either sent at once or queued until
 * the channel reports it is connected. Incoming frames are posted to the main-looper handler,
 * dispatched on their opcmd to a handle method, and passed on to signalReceiver. A reply counts as
 * successful only when its code is 0 and the request recorded under the same requestId carries the
 * expected request opcmd. Server pushes are answered with an ACK built from session fields
 * captured by createSession, joinSession and their replies. When built with a BaseCallInfo, a
 * channel heartbeat runs every 10 seconds and forces a reconnect if no successful reply arrives
 * within 5 seconds, while close and error callbacks rebuild the channel after one second.
 */
package com.alipay.mobile.artvccore.biz.websocket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvccore.api.BaseCallInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallExchangeReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallQualityStatisticReportReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallTimeCostStatisticReportReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.Cmds;
import com.alipay.mobile.artvccore.api.signaltransfer.CreateFunctionCallReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.CreateSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.CreateSessionRespInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ExitFunctionCallReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ExitSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.HeartbeatReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionRespInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.MessageReceiveInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.MessageSendInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.RecordMediaReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyFunctionCallReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyInviteToJoinSessionInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalSender;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class WebSocketProcessor extends SignalSender implements WebSocketChannel.WebSocketChannelEvents {
    private static final String TAG = "WebSocketProcessor";
    /**
     * Message ids: MSG_SEND_HEARTBEAT and MSG_ERROR_TIMEOUT are handled by heartbeatHandler, while
     * MSG_CLOSE_TIMEOUT only sits on handler as a pending marker that sendErrorTimeoutMsg sets and
     * removeTimeoutMsg clears.
     */
    private static final int MSG_SEND_HEARTBEAT = 1;
    private static final int MSG_ERROR_TIMEOUT = 2;
    private static final int MSG_CLOSE_TIMEOUT = 3;
    /**
     * Both in milliseconds: a channel heartbeat reply is awaited for 5000 ms before a reconnect is
     * forced, and a new heartbeat is scheduled every 10000 ms.
     */
    private static final int ERROR_TIMEOUT = 5000;
    private static final int HEARTBEAT_TIME = 10000;
    WebSocketChannel mWebSocketChannel;
    /**
     * Default endpoint, replaced by any non-null address passed to a constructor.
     */
    String mServerAddr = "wss://signal-server.example/ws";
    /**
     * Set only by the posted connected callback and cleared by close, error and the heartbeat
     * timeout; while false, outgoing frames are queued in msgRetry and a connect is requested for
     * each one.
     */
    boolean bConnnected = false;

    private BaseCallInfo callInfo;
    /**
     * These session fields are copied from createSession and joinSession requests and from the
     * create and join replies; sendACK reads them as they are at the moment the ack runs.
     */
    String bizName;
    String subBiz;
    String uid;
    String roomId;
    String token;
    /**
     * Guards msgMap only; msgRetry and the session fields are touched from runnables on the main
     * looper.
     */
    private Object                  mLock                   = new Object();
    /**
     * Main-looper handler: every send, every dispatch of an incoming frame and the reconnect
     * callbacks run through it, and it is also handed to WebSocketChannel.
     */
    private Handler handler = null;
    /**
     * Created only by the two-argument constructor; drives the channel heartbeat and its reconnect
     * timeout.
     */
    private HeartbeatHandler heartbeatHandler = null;
    /**
     * Token attached to the posted connected callback so that close and error can cancel it before
     * it marks the channel connected.
     */
    private final Object mConnectedToken = new Object();
    /**
     * Sent requests keyed by the decimal string of their requestId. A reply handler looks up the
     * original request here to check its opcmd, and handleRecvMsg removes the entry afterwards.
     */
    private LinkedHashMap<String, String> msgMap = new LinkedHashMap<>();
    /**
     * Frames written while disconnected, flushed in insertion order by resendMsg once the channel
     * reports connected.
     */
    ArrayList<String> msgRetry = new ArrayList<>();


    /**
     * Uses the default address via the single-address constructor, so no channel or heartbeat
     * exists until the first send.
     */
    public WebSocketProcessor() {this(null);}

    /**
     * The channel is created lazily by the first request, and no channel heartbeat runs because
     * heartbeatHandler stays null.
     */
    public WebSocketProcessor(String serverAddr){
        if (serverAddr != null){
            mServerAddr = serverAddr;
        }
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Creates the channel at once and queues the first heartbeat. That heartbeat runs later on the
     * main looper, finds bConnnected false, and so triggers the first connect and waits in
     * msgRetry.
     */
    public WebSocketProcessor(String serverAddr, BaseCallInfo callInfo){
        if (serverAddr != null){
            mServerAddr = serverAddr;
        }

        this.callInfo = callInfo;

        handler = new Handler(Looper.getMainLooper());
        heartbeatHandler = new HeartbeatHandler(Looper.getMainLooper());
        createWebsocketChannel();
        startChannelHeartbeat();
    }

    /**
     * Posted with no delay, so the heartbeat runs on a later main-loop turn rather than inside the
     * constructor.
     */
    private void startChannelHeartbeat() {
        heartbeatHandler.sendEmptyMessage(MSG_SEND_HEARTBEAT);
    }

    /**
     * Each heartbeat arms two timers: the next heartbeat in 10000 ms and an error timeout in 5000
     * ms that only a successful CHANNEL_HEARTBEAT_RESP removes. Example: sent at t=0, a reply at
     * t=300 clears the timeout and the next heartbeat goes at t=10000; with no reply the timeout
     * fires at t=5000.
     */
    private void sendChannelHeartbeat() {
        sendMessage(ProtocolUtils.convertChannelHeartbeat(this.callInfo));
        heartbeatHandler.sendEmptyMessageDelayed(MSG_SEND_HEARTBEAT, HEARTBEAT_TIME);
        // start retry timer msg.
        heartbeatHandler.sendEmptyMessageDelayed(MSG_ERROR_TIMEOUT, ERROR_TIMEOUT);
    }

    /**
     * A later request with the same id replaces the earlier entry.
     */
    private void addMsgToQueue(long key,String msg){
        synchronized (mLock){
            msgMap.put(String.valueOf(key),msg);
        }
    }

    private void clearMsgQueue(){
        synchronized (mLock){
            msgMap.clear();
        }
    }

    /**
     * Returns null when the id is not tracked, for example after handleRecvMsg has already removed
     * it.
     */
    private String getMsg(long key){
        synchronized (mLock){
            String msg = null;
            if (msgMap.containsKey(String.valueOf(key))){
                msg = msgMap.get(String.valueOf(key));
            }
            return msg;
        }
    }

    /**
     * Returns the opcmd of the request that a reply answers, or -1 when the reply's code is
     * non-zero or no request is recorded under its requestId. Example: reply {requestId 42, code
     * 0} with a stored request whose opcmd is CREATE_SESSION_REQ yields that code, so
     * handleCreateSessionReply treats it as success; code 3 yields -1, which is reported as
     * failure.
     */
    private int getReqMsgOpcmd(String msg){
        JSONObject json =   JSON.parseObject(msg);
        long lRequestId = json.getLongValue("requestId");
        // getInteger returns a boxed value; unboxing it into int means a reply without a code
        // field throws, and handleRecvMsg's catch absorbs that.
        int code = json.getInteger("code");

        int nOpCmd = -1;
        String reqMsg = getMsg(lRequestId);
        if (code == 0 && reqMsg != null){
            JSONObject req = JSON.parseObject(reqMsg);
            nOpCmd = req.getInteger("opcmd");
        }
        return nOpCmd;
    }


    /**
     * Called by handleRecvMsg after dispatch, so reply handlers can still read the request before
     * it is dropped.
     */
    final void removeMsg(long key) {
        synchronized (mLock){
            if (msgMap.containsKey(String.valueOf(key))){
                msgMap.remove(String.valueOf(key));
            }
        }
    }

    private boolean hasTimeoutMsg() {
        return handler.hasMessages(MSG_CLOSE_TIMEOUT);
    }

    /**
     * onWebSocketMsg calls this for every incoming frame.
     */
    private void removeTimeoutMsg() {
        if (handler.hasMessages(MSG_CLOSE_TIMEOUT)) {
            handler.removeMessages(MSG_CLOSE_TIMEOUT);
        }
    }

    /**
     * Arms at most one close-timeout marker; a second call while one is pending keeps the first
     * deadline.
     */
    private void sendErrorTimeoutMsg() {
        if (!handler.hasMessages(MSG_CLOSE_TIMEOUT)) {
            handler.sendEmptyMessageDelayed(MSG_CLOSE_TIMEOUT, ERROR_TIMEOUT);
        }
    }

    /**
     * Runs on the main looper like handler, so heartbeat work never interleaves with the send and
     * dispatch runnables.
     */
    private class HeartbeatHandler extends Handler {
        public HeartbeatHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SEND_HEARTBEAT:
                    sendChannelHeartbeat();
                    break;
                // No successful channel heartbeat reply within 5000 ms. The code marks the channel
                // disconnected, reconnects the current channel, drops the pending regular
                // heartbeat and sends one at once. That restarts both timers and, with bConnnected
                // now false, queues the heartbeat in msgRetry until the connected callback.
                case MSG_ERROR_TIMEOUT:
                    {
                        bConnnected = false;
                        mWebSocketChannel.connect(mServerAddr);
                        // Without this removal the previously scheduled heartbeat would still fire
                        // alongside the new chain, giving two heartbeat cycles.
                        heartbeatHandler.removeMessages(MSG_SEND_HEARTBEAT);
                        sendChannelHeartbeat();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Keeps an existing channel; handleError nulls the field first to force a fresh instance.
     */
    final void createWebsocketChannel() {
        if(mWebSocketChannel == null){
            mWebSocketChannel = new WebSocketChannel(handler, this);
        }
    }

    /**
     * Runs one second after a close or error. It discards the old channel reference, arms the
     * close-timeout marker, then builds a new channel and connects it; the connected callback
     * later flushes msgRetry.
     */
    final void handleError() {
        mWebSocketChannel = null;
        sendErrorTimeoutMsg();
        createWebsocketChannel();
        mWebSocketChannel.connect(mServerAddr);
    }

    /**
     * Writes queued frames straight to the channel in queue order, then empties the queue;
     * requests among them were already recorded in msgMap when sendMessage queued them.
     */
    final void resendMsg(){
        for (String m :
            msgRetry) {
            mWebSocketChannel.sendMessage(m);
        }
        msgRetry.clear();
    }

    /**
     * Acknowledges a server push using its requestId and opcmd plus the stored session fields;
     * peerId and recvMsgInfo are non-null only for received text messages. Unlike requests, the
     * ack is not recorded in msgMap, but it takes the same connect-and-queue path while
     * disconnected.
     */
    final void sendACK(final long uuid, final int opcmd, String peerId, String recvMsgInfo) {
        final String peerIdToUse = peerId;
        final String  msgInfo = recvMsgInfo;
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertAck(uid, bizName, subBiz, token,
                        roomId, uuid, opcmd, peerIdToUse, msgInfo);

                if (!bConnnected){
                    mWebSocketChannel.connect(mServerAddr);
                    msgRetry.add(msg);
                }else {
                    mWebSocketChannel.sendMessage(msg);
                }
            }
        });
    }

    /**
     * On success the returned token and roomId are stored for later acks before notifying. A
     * failed or unmatched reply is reported as null and leaves the previous values.
     */
    final void handleCreateSessionReply(String msg) {

        int opcmd = getReqMsgOpcmd(msg);

        if (Cmds.CREATE_SESSION_REQ.getCode() == opcmd) {
            CreateSessionRespInfo info = ProtocolUtils.convertToCreateSessionRespInfo(msg);
            token = info.token;
            roomId =  info.roomId;

            signalReceiver.recvCreateSessionReply(info);
        } else {
            signalReceiver.recvCreateSessionReply(null);
        }
    }

    final void handleSessionNewUserInfo(String msg) {
        signalReceiver.recvJoinSessionUser(ProtocolUtils.convertToJoinSessionUser(msg));
    }

    /**
     * Only the token is taken from the reply; roomId was already set by joinSession.
     */
    final void handleJoinSessionReply(String msg) {
        int opcmd = getReqMsgOpcmd(msg);

        if (Cmds.JOIN_SESSION_REQ.getCode() == opcmd) {
            JoinSessionRespInfo info = ProtocolUtils.convertToJoinSessionRespInfo(msg);
            token = info.token;

            signalReceiver.recvJoinSessionReply(info);
        } else {
            signalReceiver.recvJoinSessionReply(null);
        }
    }

    /**
     * Like the other boolean reply handlers, success means code 0 and a recorded request with the
     * matching request opcmd.
     */
    final void handleExitSessionReply(String msg) {
        int opcmd = getReqMsgOpcmd(msg);
        boolean bSucc = (Cmds.EXIT_SESSION_REQ.getCode() == opcmd);

        signalReceiver.recvExitSessionReply(bSucc);
    }

    final void handleExitSessionInfo(String msg) {
        signalReceiver.recvUserExitSessionInfo(ProtocolUtils.convertToUserExitSessionMessage(msg));
    }

    final void handleSyncIce(String msg){
        signalReceiver.recvAVCallConnectionInfo(ProtocolUtils.convertToAVCallICESdpCandidateInfo(msg));
    }

    final void handleCreateFunctionCallReply(String msg) {
        boolean bSucc = false;
        int opcmd = getReqMsgOpcmd(msg);
        bSucc = (Cmds.FUNCTION_CALL_REQ.getCode() == opcmd);

        signalReceiver.recvCreateFunctionCallReply(bSucc);
    }

    final void handleFunctionCallInfo(String msg) {
        signalReceiver.recvFunctionCallInfo(ProtocolUtils.convertToStartFunctionCallInfo(msg));
    }

    final void handleReplyFunctionCallReply(String msg) {
        boolean bSucc = false;
        int opcmd = getReqMsgOpcmd(msg);
        bSucc = (Cmds.FUNCTION_CALL_REPLY_REQ.getCode() == opcmd);

        signalReceiver.recvReplyFunctionCallReply(bSucc);
    }

    final void handleExitAVCallReply(String msg) {
        boolean bSucc = false;
        int opcmd = getReqMsgOpcmd(msg);
        bSucc = (Cmds.EXIT_FUNCTION_CALL_REQ.getCode() == opcmd);
        signalReceiver.recvExitFunctionCallReply(bSucc);
    }

    final void handleExitFunctionCallInfo(String msg) {
        signalReceiver.recvExitFunctionCallInfo(ProtocolUtils.convertToFunctionCallInfo(msg));
    }

    final void handleICEServerInfo(String recvMsg) {
        signalReceiver.recvICEServerInfo(ProtocolUtils.convertToAVCallICEServerInfo(recvMsg));
    }

    final void handleFunctionCallReplyInfo(String msg) {
        signalReceiver.recvFunctionCallReplyInfo(ProtocolUtils.convertToReplyFunctionCallInfo(msg));
    }

    final void handleInviteToJoinSessionReply(String msg) {
        boolean bSucc = false;
        int opcmd = getReqMsgOpcmd(msg);

        bSucc = (Cmds.INVITE_JOIN_SESSION_REQ.getCode() == opcmd);
        signalReceiver.recvInviteToJoinSessionReply(bSucc);
    }

    final void handleReplyInviteToJoinSessionReply(String msg) {
        boolean bSucc = false;
        int opcmd = getReqMsgOpcmd(msg);
        bSucc = (Cmds.REPLY_INVITE_JOIN_SESSION_REQ.getCode() == opcmd);

        signalReceiver.recvReplyInviteToJoinSessionReply(bSucc);
    }

    final void handleInviteToJoinSessionInfo(String msg) {
        signalReceiver.recvInviteToJoinSessionInfo(ProtocolUtils.convertToInviteToJoinSessionInfo(msg));
    }

    final void handleReplyToJoinSession(String msg) {
        signalReceiver.recvInviteToJoinSessionReplyInfo(ProtocolUtils.convertToInviteToJoinSessionReplyInfo(msg));
    }

    /**
     * Reply to the application heartbeat sent by sendHeartbeat, as opposed to the channel
     * heartbeat below, whose result is never forwarded to signalReceiver.
     */
    final void handleHeartbeatCall(String msg){
        int opcmd = getReqMsgOpcmd(msg);
        boolean bSucc = (Cmds.HEARTBEAT_REQ.getCode() == opcmd);
        signalReceiver.recvHeartbeatReply(bSucc);
    }

    /**
     * Only a successful reply cancels the reconnect timeout. removeMessages drops every pending
     * MSG_ERROR_TIMEOUT, so a late reply also cancels one armed by a newer heartbeat.
     */
    final void handleChannelHeartbeatCall(String msg){
        int opcmd = getReqMsgOpcmd(msg);
        boolean bSucc = (Cmds.CHANNEL_HEARTBEAT_REQ.getCode() == opcmd);
        if (bSucc){
            heartbeatHandler.removeMessages(MSG_ERROR_TIMEOUT);
        }
    }

    final void handleRecvMessage(MessageReceiveInfo rmsgInfo) {
        signalReceiver.recvMessage(rmsgInfo);
    }

    final void handleRecvCommandRecv(String msg) {

    }

    final void handleMessageSendReply(String msg) {
        int opcmd = getReqMsgOpcmd(msg);
        boolean bSucc = false;

        bSucc = (Cmds.SEND_TEXT_MESSAGE_REQ.getCode() == opcmd);
        signalReceiver.recvMessageSendReply(bSucc);
    }

    final void handleReportCallQualityReply(String msg) {
        boolean bSucc = false;
        int opcmd = getReqMsgOpcmd(msg);
        bSucc = (Cmds.REPORT_CALL_QUALITY_REQ.getCode() == opcmd);

        signalReceiver.recvAVCallQualityReportReply(bSucc);
    }

    final void handleReportCallTimeCostReply(String msg){
        boolean bSucc = false;
        int opcmd = getReqMsgOpcmd(msg);
        bSucc = (Cmds.REPORT_CALL_TIME_COST_REQ.getCode() == opcmd);

        signalReceiver.recvAVCallTimeCostReportReply(bSucc);
    }

    final void handleReportIceReply(String msg) {
        boolean bSucc = false;
        int opcmd = getReqMsgOpcmd(msg);
        bSucc = (Cmds.REPORT_ICE_REQ.getCode() == opcmd);
        signalReceiver.recvExchangeAVCallConnectionInfoReply(bSucc);

    }

    final void handlerRecordMediaReplay(String msg) {
        boolean bSucc = false;
        int opcmd = getReqMsgOpcmd(msg);
        bSucc = (Cmds.RECORD_MEDIA_REQ.getCode() == opcmd);
        signalReceiver.recvRecordMediaReplay(bSucc);
    }

    /**
     * Any frame shows the link is alive, so the close-timeout marker is cleared before parsing;
     * the frame is then handed to the main looper.
     */
    @Override
    public void onWebSocketMsg(String s) {
        removeTimeoutMsg();
        final String msg = s;
        handler.post(new Runnable() {
            @Override
            public void run() {
                handleRecvMsg(msg);
            }
        });
    }

    /**
     * Posts the actual dispatch to the main looper, so a frame arriving through onWebSocketMsg
     * passes through two posts before it is handled.
     */
    public void handleRecvMsg(final String msg){
        handler.post(new Runnable() {
            @Override
            public void run() {
                String strAckInfo = null;
                String strMessageInfo = "handleRecvMsg message=" + msg;
                try {
                    // Frames arriving before a receiver is set are dropped, not queued; no ack is
                    // sent and their msgMap entry stays.
                    if (signalReceiver == null) {
                        return;
                    }
                    JSONObject json = JSON.parseObject(msg);
                    // A frame without opcmd makes getInteger return null and the unboxing throw,
                    // so it ends in the catch below.
                    int nOpCmd = json.getInteger("opcmd");
                    // getLongValue yields 0 when requestId is absent.
                    final long lRequestId = json.getLongValue("requestId");

                    String peerId = null;
                    boolean needSendACK = false;

                    if (signalReceiver == null) {
                        return;
                    }

                    // ACKs are set for ICE/SDP sync, text messages, exit notices, new users,
                    // function call info, exit and reply info, and ack receipts. ICE server info
                    // and the invite notifications are forwarded without an ack. An opcmd that
                    // matches no branch is ignored but still reaches removeMsg.
                    if (Cmds.REPORT_ICE_RSP.getCode() == nOpCmd) {
                        handleReportIceReply(msg);
                    }
                    else if (Cmds.SYNC_ICE_REQ.getCode() == nOpCmd || Cmds.PEER_SDP_INFO.getCode() == nOpCmd) {
                        handleSyncIce(msg);
                        needSendACK = true;
                    }
                    else if (Cmds.HEARTBEAT_RSP.getCode() == nOpCmd) {
                        handleHeartbeatCall(msg);
                    }else if(Cmds.CHANNEL_HEARTBEAT_RESP.getCode() == nOpCmd){
                        handleChannelHeartbeatCall(msg);
                    }

                    else if (Cmds.SEND_TEXT_MESSAGE_RESP.getCode() == nOpCmd) {
                        handleMessageSendReply(msg);
                    }  else if (Cmds.RECV_TEXT_MESSAGE.getCode() == nOpCmd) {
                        // Received text messages are the only case that fills peerId and
                        // strAckInfo. The ack info is a JSON object holding the message's msgId
                        // and the numeric value of its type.
                        MessageReceiveInfo rmsgInfo = ProtocolUtils.convertToMessageReceiveInfo(msg);
                        peerId = rmsgInfo.peerId;
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("msgId",rmsgInfo.msgId);
                        jsonObj.put("type",rmsgInfo.messageType.getVal());
                        strAckInfo = jsonObj.toJSONString();
                        handleRecvMessage(rmsgInfo);
                        needSendACK = true;
                    }
                    else if (Cmds.CREATE_SESSION_RESP.getCode() == nOpCmd) {
                        handleCreateSessionReply(msg);
                    } else if (Cmds.JOIN_SESSION_RESP.getCode() == nOpCmd) {
                        //直接加入会话
                        handleJoinSessionReply(msg);
                    } else if (Cmds.EXIT_SESSION_RESP.getCode() == nOpCmd) {
                        //主动退出会话应答
                        handleExitSessionReply(msg);
                    } else if (Cmds.SESSION_EXIT_INFO.getCode() == nOpCmd || Cmds.EXIT_SESSION_INFO.getCode() == nOpCmd) {
                        //被踢退出会话
                        handleExitSessionInfo(msg);
                        needSendACK = true;
                    } else if (Cmds.SESSION_NEWUSER_INFO.getCode() == nOpCmd) {
                        //新成员加入
                        handleSessionNewUserInfo(msg);
                        needSendACK = true;
                    }
                    else if (Cmds.FUNCTION_CALL_INFO.getCode() == nOpCmd) {
                        //会话建立成功之后，调用通话
                        handleFunctionCallInfo(msg);
                        needSendACK = true;
                    }
                    else if (Cmds.FUNCTION_CALL_RESP.getCode() == nOpCmd) {
                        //调用通话应答
                        handleCreateFunctionCallReply(msg);
                    }
                    else if (Cmds.FUNCTION_CALL_REPLY_RESP.getCode() == nOpCmd) {
                        //通话调用应答回复
                        handleReplyFunctionCallReply(msg);
                    }
                    else if (Cmds.EXIT_FUNCTION_CALL_RESP.getCode() == nOpCmd) {
                        //退出通话应答
                        handleExitAVCallReply(msg);
                    }
                    else if (Cmds.EXIT_FUNCTION_CALL_INFO.getCode() == nOpCmd) {
                        //退出通话通知
                        handleExitFunctionCallInfo(msg);
                        needSendACK = true;
                    }  else if (Cmds.ICE_SERVER_INFO.getCode() == nOpCmd) {
                        //ICEServer信息
                        handleICEServerInfo(msg);
                    }
                    else if (Cmds.FUNCTION_CALL_REPLY_INFO.getCode() == nOpCmd) {
                        //通话调用的答复信息
                        handleFunctionCallReplyInfo(msg);
                        needSendACK = true;
                    }
                    else if (Cmds.INVITE_JOIN_SESSION_RESP.getCode() == nOpCmd) {
                        //会话建立的请求应答
                        handleInviteToJoinSessionReply(msg);
                    } else if (Cmds.REPLY_INVITE_JOIN_SESSION_RESP.getCode() == nOpCmd) {
                        //会话建立邀请的应答
                        handleReplyInviteToJoinSessionReply(msg);
                    } else if (Cmds.INVITE_JOIN_SESSION_INFO.getCode() == nOpCmd) {
                        //会话建立信息
                        handleInviteToJoinSessionInfo(msg);
                    } else if (Cmds.INVITE_JOIN_SESSION_REPLY.getCode() == nOpCmd) {
                        //会话建立答复信息
                        handleReplyToJoinSession(msg);
                    } else if (Cmds.COMMAND_ACK_RECV.getCode() == nOpCmd) {
                        //ack的回复
                        handleRecvCommandRecv(msg);
                        needSendACK = true;
                    }  else if (Cmds.REPORT_CALL_QUALITY_RSP.getCode() == nOpCmd) {
                        //通话的质量数据上报回复
                        handleReportCallQualityReply(msg);
                    } else if (Cmds.REPORT_CALL_TIME_COST_RSP.getCode() == nOpCmd) {
                        //通话的耗时数据上报回复
                        handleReportCallTimeCostReply(msg);
                    }else if (Cmds.RECORD_MEDIA_RSP.getCode() == nOpCmd) {
                        //处理录像上报的回复
                        handlerRecordMediaReplay(msg);
                    }

                    // Runs after the branch so reply handlers could still look up the request. The
                    // entry is dropped for every frame that parsed this far, matched or not.
                    removeMsg(lRequestId);
                    if (needSendACK) {
                        sendACK(lRequestId, nOpCmd, peerId, strAckInfo);
                    }
                } catch (Exception e) {
                    String strErrorInfo = "handleRecvMsg exp=" + e.toString();
                }
            }
        });
    }

    @Override
    public void onWebSocketConnected() {
        // Posted with mConnectedToken at the current uptime so that a close or error arriving
        // before it runs can cancel it; only when it runs is bConnnected set and msgRetry flushed.
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                bConnnected = true;
                resendMsg();
            }
        }, mConnectedToken, SystemClock.uptimeMillis());
    }

    @Override
    public void onWebSocketClose() {
        bConnnected = false;
        // Cancels a connected callback that has not run yet, so a stale connect cannot mark the
        // channel up or flush the queue into it.
        handler.removeCallbacksAndMessages(mConnectedToken);
        // Reconnects after a fixed 1000 ms delay; each close event schedules its own handleError.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleError();
            }
        }, 1000);
    }

    /**
     * Handled like a close; the error text is only kept in a local string.
     */
    @Override
    public void onWebSocketError(String s) {
        final String msg = s;
        String strErrorInfo = "onWebSocketError message=" + msg;
        bConnnected = false;
        handler.removeCallbacksAndMessages(mConnectedToken);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleError();
            }
        }, 1000);
    }


    /**
     * Every outgoing request goes through here. It is recorded in msgMap first, so its reply can
     * be matched even if it was only queued, then written at once or queued while disconnected.
     * Each call made while disconnected asks the channel to connect again.
     */
    private void sendMessage(String message) {
        String tmpMessage = message;
        JSONObject jsonObject =  JSON.parseObject(message);
        // A frame without requestId is stored under 0, so such frames replace one another in
        // msgMap.
        long lRequestId = jsonObject.getLongValue("requestId");
        addMsgToQueue(lRequestId, message);

        if (!bConnnected){
            mWebSocketChannel.connect(mServerAddr);
            msgRetry.add(tmpMessage);
        }else {
            mWebSocketChannel.sendMessage(tmpMessage);
        }
    }

    @Override
    public void sendHeartbeat(final HeartbeatReqInfo reqInfo) {
        final HeartbeatReqInfo tmpInfo = reqInfo;
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertHeartbeatReqInfo(tmpInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void sendMessage(final MessageSendInfo sendInfo) {
        final MessageSendInfo tmpInfo = sendInfo;
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertMessageSendInfo(tmpInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void createSession(final CreateSessionReqInfo reqInfo) {
        final CreateSessionReqInfo tmpInfo = reqInfo;
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                // bizName, subBiz and uid are kept for later acks; roomId and token arrive
                // afterwards from the create reply.
                bizName = tmpInfo.bizName;
                subBiz = tmpInfo.subBiz;
                uid = tmpInfo.uid;
                String msg = ProtocolUtils.convertCreateSessionReqInfo(tmpInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void inviteToJoinSession(final InviteToJoinSessionReqInfo reqInfo) {
        final InviteToJoinSessionReqInfo tmpInfo = reqInfo;
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertInviteToJoinSessionReqInfo(tmpInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void replyInviteToJoinSession(final ReplyInviteToJoinSessionInfo replyInfo) {
        final ReplyInviteToJoinSessionInfo tmpInfo = replyInfo;
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertReplyInviteToJoinSessionInfo(tmpInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void exitSession(final ExitSessionReqInfo reqInfo) {
        final ExitSessionReqInfo tmpInfo = reqInfo;
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertExitSessionReqInfo(tmpInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void createFunctionCall(final CreateFunctionCallReqInfo reqInfo) {
        final CreateFunctionCallReqInfo tmpInfo = reqInfo;
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertCreateAVCallReqInfo(tmpInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void exchangeAVCallConnectionInfo(final AVCallExchangeReqInfo reqInfo) {
        final AVCallExchangeReqInfo tmpInfo = reqInfo;
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertAVCallExchangeReqInfo(tmpInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void exitFunctionCall(final ExitFunctionCallReqInfo reqInfo) {
        final ExitFunctionCallReqInfo tmpInfo = reqInfo;
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertExitAVCallReqInfo(tmpInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void replyFunctionCall(final ReplyFunctionCallReqInfo reqInfo) {
        final ReplyFunctionCallReqInfo tmpInfo = reqInfo;
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertReplyAVCallReqInfo(tmpInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void joinSession(final JoinSessionReqInfo reqInfo) {
        final JoinSessionReqInfo tmpInfo = reqInfo;
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                bizName = tmpInfo.bizName;
                subBiz = tmpInfo.subBiz;
                uid = tmpInfo.uid;
                // Joining supplies the roomId up front, unlike createSession where it comes from
                // the reply.
                roomId =  tmpInfo.roomId;
                String msg = ProtocolUtils.convertJoinSessionReqInfo(tmpInfo);
                sendMessage(msg);
            }
        });
    }


    @Override
    public void reportAVCallQualityStatistic(final AVCallQualityStatisticReportReqInfo reqInfo) {
        final AVCallQualityStatisticReportReqInfo tmpInfo = reqInfo;
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertAVCallQualityStatisticReportInfo(tmpInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void reportAVCallTimeCostStatistics(final AVCallTimeCostStatisticReportReqInfo reqInfo) {
        final AVCallTimeCostStatisticReportReqInfo tmpInfo = reqInfo;
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertAVCallTimeCostStatisticReportInfo(tmpInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void reportRecordMedia(final RecordMediaReqInfo recordMediaReqInfo) {
        final RecordMediaReqInfo tmpInfo = recordMediaReqInfo;
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertRecordMediaReqInfo(tmpInfo);
                sendMessage(msg);
            }
        });
    }

}
