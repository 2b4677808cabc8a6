/*
 * Sends signaling requests and receives replies and notifications over a websocket. Each request
 * method runs on one handler thread, where it converts its request object to JSON through
 * ProtocolUtils and sends it. Received text is dispatched by opcmd to handlers that parse it and
 * forward the result to signalReceiver. Shared state links the two directions: msgMap matches
 * replies to their requests by requestId, msgRetry holds messages sent while disconnected until
 * the connected step flushes them, and currentSessionId, set from create-room and join-room
 * replies, filters notifications. A config flag chooses between two channel implementations, and
 * after an error a reconnect runs one second later.
 */
package com.alipay.mobile.artvc.websocket;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.socketcraft.api.WebSocketCallback;
import com.alipay.android.phone.mobilesdk.socketcraft.platform.logcat.SCLogCatInterface;
import com.alipay.mobile.artvc.config.ConfigManager;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceHeartbeatReq;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceHeartbeatResp;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterReq;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterResp;
import com.alipay.mobile.artvc.dragonfly.transfer.OnlineDevicesReq;
import com.alipay.mobile.artvc.dragonfly.transfer.OnlineDevicesResp;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomCodeReq;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomCodeResp;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomInfoReq;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomInfoResp;
import com.alipay.mobile.artvc.params.AckReqInfo;
import com.alipay.mobile.artvc.params.BaseResponseInfo;
import com.alipay.mobile.artvc.params.BaseStreamResponseInfo;
import com.alipay.mobile.artvc.params.CreateRoomReqInfo;
import com.alipay.mobile.artvc.params.CreateRoomRespInfo;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.HeartbeatReqInfo;
import com.alipay.mobile.artvc.params.InviteNotifyInfo;
import com.alipay.mobile.artvc.params.InviteReqInfo;
import com.alipay.mobile.artvc.params.JoinRoomReqInfo;
import com.alipay.mobile.artvc.params.JoinRoomRespInfo;
import com.alipay.mobile.artvc.params.LeaveRoomReqInfo;
import com.alipay.mobile.artvc.params.Msg4Receive;
import com.alipay.mobile.artvc.params.Msg4SendReqInfo;
import com.alipay.mobile.artvc.params.P2PInfo;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.PublishReqInfo;
import com.alipay.mobile.artvc.params.PublishRespInfo;
import com.alipay.mobile.artvc.params.QualityReportReqInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteNotifyInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteReqInfo;
import com.alipay.mobile.artvc.params.SubscribeReqInfo;
import com.alipay.mobile.artvc.params.SubscribeRespInfo;
import com.alipay.mobile.artvc.params.TimeReportReqInfo;
import com.alipay.mobile.artvc.params.UnpublishReqInfo;
import com.alipay.mobile.artvc.params.UnsubscribeReqInfo;
import com.alipay.mobile.artvc.transfer.SignalSender;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * WEBSOCKET处理类
 */
public class WebSocketProcessor extends SignalSender implements WebSocketChannel.WebSocketChannelEvents {

    private static final String TAG = "WebSocketProcessor";
    /**
     * Set true only inside the runnable posted by onWebSocketConnected, and cleared directly by
     * the close and error callbacks, which may run on other threads; sendMessage reads it to
     * choose between sending at once and queueing into msgRetry.
     */
    volatile boolean bConnnected = false;
    /**
     * Null until a create-room or join-room reply sets it. isMessageValid compares notifications
     * against it, so while it is null every session-checked notification is dropped; ack also
     * stamps it into each acknowledgement.
     */
    volatile String currentSessionId = null;

    /**
     * Kept when the constructor receives null. One channel type parses it into a URI in
     * createWebsocketChannel; the other receives it as a string at connect time.
     */
    private String mServerAddr = "wss://artvcroom.alipay.com/ws";
    /**
     * Its alipayWssChannel flag is read at every send, resend and reconnect to pick which of the
     * two channel fields is used.
     */
    private ConfigManager configManager = ConfigManager.getInstance();

    /**
     * Only one of these two channel fields is in use at a time, chosen by the alipayWssChannel
     * flag; handleError nulls both and createWebsocketChannel lazily rebuilds the selected one.
     */
    private WebSocketChannel mWebSocketChannel;
    private AlipayWebSocketChannel alipayWebSocketChannel;
    /**
     * Guards msgMap only; msgRetry is guarded by synchronizing on the list itself.
     */
    private Object mLock = new Object();
    /**
     * Bound to handlerThread's looper. Every request, every received message and the reconnect
     * step are posted here, so they run one at a time in posting order.
     */
    private Handler handler = null;
    /**
     * Attached only to the runnable posted by onWebSocketConnected, so the close and error
     * callbacks can cancel a connected step that has not run yet without touching other queued
     * work.
     */
    private final Object mConnectedToken = new Object();

    private HandlerThread handlerThread;
    /**
     * Keyed by the decimal string of each request's requestId, in insertion order. getReqMsgOpcmd
     * and getMsgId read it to learn which request a reply answers, and handleRecvMsg removes the
     * entry once a message with that requestId has been dispatched.
     */
    private LinkedHashMap<String, String> msgMap = new LinkedHashMap<String, String>();  //保存已经发送，未确认的消息
    /**
     * Appended to only while bConnnected is false. resendMsg flushes it in order once the
     * connected step runs, and createRoom and joinRoom empty it before sending.
     */
    final ArrayList<String> msgRetry = new ArrayList<>();                       //等待连接的消息，连接后重发
    public WebSocketProcessor() {
        // Passes null so the default server address is kept.
        this(null);

    }

    public WebSocketProcessor(String serverAddr) {
        if (serverAddr != null) {
            mServerAddr = serverAddr;
        }

        // The thread is started before the Handler is built because getLooper needs a running
        // thread to return its looper; no channel exists until the first send.
        handlerThread = new HandlerThread("WebSocketProcessor_handler_thread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * ACK 方式为告诉服务器已经收到消息
     */
    final void ack(final long requestId) {
        // Posted rather than sent inline, so it queues behind work already on the handler thread,
        // and the sessionId is read when the runnable runs. Sent with saveToMsgMap false, so the
        // acknowledgement gets no msgMap entry.
        handler.post(new Runnable() {
            @Override
            public void run() {
                AckReqInfo ackReqInfo = new AckReqInfo();
                ackReqInfo.ackRequestId = requestId;
                ackReqInfo.sessionId = currentSessionId;

                String ackReq = ProtocolUtils.convertAckReqInfo(ackReqInfo);
                sendMessage(ackReq, false);
            }
        });
    }

    /**
     * 添加消息到队列中
     */
    private void addMsgToQueue(long reqId, String msg) {
        // A second message with the same requestId replaces the earlier text, so a reply can be
        // matched only to the latest request under that id.
        synchronized (mLock) {
            msgMap.put(String.valueOf(reqId), msg);
        }
    }

    private void createWebsocketChannel() {
        // Keeps an existing channel of the selected type, so the call on every send creates a
        // channel only the first time or after handleError has cleared it. A malformed address is
        // logged and reported to signalReceiver with code -1, and the field stays null.
        if (configManager.getCommonConfig().alipayWssChannel) {
            if (alipayWebSocketChannel == null) {
                URI serverUri = null;
                try {
                    serverUri = new URI(mServerAddr);
                } catch (URISyntaxException ex) {
                    Log.E(TAG, "serverUri invalid, " + ex.getMessage());
                }

                if (serverUri != null) {
                    alipayWebSocketChannel = new AlipayWebSocketChannel(serverUri, this.channelEvents);
                } else {
                    signalReceiver.onError(-1, "server addr invalid, " + mServerAddr);
                }
            }
        } else {
            if (mWebSocketChannel == null) {
                // This channel gets the shared handler and this processor as its event sink.
                mWebSocketChannel = new WebSocketChannel(handler, WebSocketProcessor.this);
            }
        }
    }

    private String getMsg(long reqId) {
        // Null when no pending request has the id, as for a message whose entry was already
        // removed or whose requestId was never sent from here.
        String res = null;
        synchronized (mLock) {
            if (msgMap.containsKey(String.valueOf(reqId))) {
                res = msgMap.get(String.valueOf(reqId));
            }
        }

        return res;
    }

    private long getMsgId(String jsonRsp) {
        // Looks up the original request by the reply's requestId and reads its msgId. The result
        // is -1 when no request is pending or its stored text fails to parse. A reply without
        // requestId gives 0 from fastjson's getLongValue, so the lookup uses key "0".
        long msgId = -1;
        JSONObject rspObj = JSON.parseObject(jsonRsp);
        long reqId = rspObj.getLongValue("requestId");
        String msg = getMsg(reqId);

        if (msg != null) {
            try {
                JSONObject obj = JSON.parseObject(msg );
                msgId = obj.getLongValue("msgId");
            } catch (Exception ex) {
            }
        }

        return msgId;

    }

    private int getReqMsgOpcmd(String jsonRsp) {
        // Recovers the opcmd of the request this reply answers, not the reply's own opcmd.
        // Example: a reply with opcmd 1002 and requestId 7, whose stored request has opcmd 1001,
        // yields 1001; if id 7 is absent it yields -1. A stored request without opcmd makes
        // getInteger return null, the unboxing throws, and the catch keeps -1.
        int opcmd = -1;
        JSONObject rspObj = JSON.parseObject(jsonRsp);
        long reqId = rspObj.getLongValue("requestId");
        String msg = getMsg(reqId);

        if (msg != null) {
            try {
                JSONObject obj = JSON.parseObject(msg );
                opcmd = obj.getInteger("opcmd");
            } catch (Exception ex) {
            }
        }

        return opcmd;
    }

    final void handleCancelPublish(String msg) {

        //取消发言
        JSONObject jsonObject = JSON.parseObject(msg);

        if (isMessageValid(jsonObject)) {//sessionId一致才分发此请求
            FeedInfo feedInfo = new FeedInfo();
            try {
                // getJSONObject returns null when feed is missing, so the next line throws, the
                // catch sets feedInfo to null, and the receiver is still notified with null.
                JSONObject targetFeedInfoJSONObject = jsonObject.getJSONObject("feed");
                feedInfo.uid = targetFeedInfoJSONObject.getString("uid");
                feedInfo.feedId = targetFeedInfoJSONObject.getString("feedId");
                feedInfo.userType = targetFeedInfoJSONObject.getIntValue("userType");
            } catch (Exception ex) {
                Log.E(TAG, "handleCancelPublish, " + ex.getMessage());
                feedInfo = null;
            }

            signalReceiver.recvCancelPublisherNotify(feedInfo);
        }

    }

    final void handleCancelSubscribe(String msg) {
        //取消订阅
        String unsubscriber = null;
        int unsubscriberUserType = 0;
        JSONObject jsonObject = JSON.parseObject(msg);
        if (isMessageValid(jsonObject)) {
            FeedInfo targetFeedInfo = new FeedInfo();
            // A failure here resets nothing: values read before the exception are kept, and
            // targetFeedInfo is still delivered, possibly with null uid or feedId.
            try {
                unsubscriber = jsonObject.getString("unsubscriber");
                unsubscriberUserType = jsonObject.getIntValue("userType");
                JSONObject targetFeedInfoJSONObject = jsonObject.getJSONObject("feed");
                targetFeedInfo.uid = targetFeedInfoJSONObject.getString("uid");
                targetFeedInfo.feedId = targetFeedInfoJSONObject.getString("feedId");
            } catch (Exception ex) {
            }
            signalReceiver.recvCancelSubscribeNotify(unsubscriber, unsubscriberUserType, targetFeedInfo);
        }
    }

    final void handleCreateRoomReply(String msg) {
        // Dispatched for opcmd 1002 but acts only when the matching request was a 1001; a reply
        // whose request is no longer in msgMap is ignored.
        int opcmd = getReqMsgOpcmd(msg);

        //创建房间的响应
        if (1001 == opcmd) {
            CreateRoomRespInfo createRoomRespInfo = ProtocolUtils.convertToCreateRoomRespInfo(msg);
            // The session id is adopted before the receiver is notified, so every notification
            // processed after this on the handler thread is checked against the new session.
            this.currentSessionId = createRoomRespInfo.sessionId;

            signalReceiver.recvCreateRoomReply(createRoomRespInfo);
        }
    }

    final void handleDeviceHeartbeatResponse(String msg) {
        // Acts only when the request found by requestId had opcmd 1203. The register,
        // online-devices, room-code and room-info replies below match their requests the same way,
        // against 1201, 1205, 1207 and 1209.
        int opcmd = getReqMsgOpcmd(msg);

        if (1203 == opcmd) {
            DeviceHeartbeatResp resp = ProtocolUtils.convertToDeviceHeartbeatResp(msg);
            signalReceiver.recvDeviceHeartbeatReply(resp);
        }

    }

    final void handleDeviceRegisterResponse(String msg) {
        int opcmd = getReqMsgOpcmd(msg);

        if (1201 == opcmd) {
            DeviceRegisterResp resp = ProtocolUtils.convertToDeviceRegisterResp(msg);
            signalReceiver.recvDeviceRegisterReply(resp);
        }
    }

    final void handleError() {
        // Runs on the handler thread one second after a websocket error. Both fields are dropped
        // so createWebsocketChannel builds a fresh instance of whichever type the config now
        // selects, and that instance is told to connect. Each further error schedules this step
        // again, so retries continue once per second while errors keep arriving. Messages already
        // in msgRetry stay queued for the flush after connecting.
        mWebSocketChannel = null;
        alipayWebSocketChannel = null;
        createWebsocketChannel();

        if (configManager.getCommonConfig().alipayWssChannel) {
            alipayWebSocketChannel.connect();
        } else {
            mWebSocketChannel.connect(mServerAddr);
        }
    }

    final void handleHeartbeatReply(String msg) {
        // Acts only for a reply to a 1017 request.
        int opcmd = getReqMsgOpcmd(msg);

        //心跳响应
        if (1017 == opcmd) {
            BaseResponseInfo heartBeatRespInfo = ProtocolUtils.convertToBaseResponseInfo(msg);
            signalReceiver.recvHeartbeatReply(heartBeatRespInfo);
        }
    }

    /**
     * Unlike the other notifications, this one is forwarded without a session check, and
     * handleRecvMsg does not acknowledge it.
     */
    final void handleInviteNotify(String msg) {
        //邀请通知
        InviteNotifyInfo inviteNotifyInfo = ProtocolUtils.convertToInviteNotifyInfo(msg);
        signalReceiver.recvInviteNotify(inviteNotifyInfo);
    }

    final void handleInviteReply(String msg) {
        int opcmd = getReqMsgOpcmd(msg);

        //邀请的响应
        if (1025 == opcmd) {
            // inviteId is read from the reply only when conversion produced a response object;
            // otherwise the receiver gets null for both arguments.
            BaseResponseInfo baseResponseInfo = ProtocolUtils.convertToBaseResponseInfo(msg);
            String inviteId = null;
            if (baseResponseInfo != null) {
                JSONObject jsonObject = JSON.parseObject(msg);
                inviteId = jsonObject.getString("inviteId");
            }

            signalReceiver.recvInviteReply(baseResponseInfo, inviteId);
        }
    }

    final void handleJoinRoomReply(String msg) {
        int opcmd = getReqMsgOpcmd(msg);

        //加入房间的响应
        if (1003 == opcmd) {
            JoinRoomRespInfo joinRoomRespInfo = ProtocolUtils.convertToJoinRoomRespInfo(msg);
            // Replaces any earlier session, so from now on only notifications stamped with this
            // session id pass isMessageValid.
            this.currentSessionId = joinRoomRespInfo.sessionId;
            signalReceiver.recvJoinRoomReply(joinRoomRespInfo);
        }
    }

    final void handleLeaveRoomReply(String msg) {
        // currentSessionId is left as it is, so notifications carrying the old session still pass
        // until a create or join reply replaces it.
        int opcmd = getReqMsgOpcmd(msg);

        //离开房间的响应
        if (1005 == opcmd) {
            BaseResponseInfo baseResponseInfo = ProtocolUtils.convertToBaseResponseInfo(msg);
            signalReceiver.recvLeaveRoomReply(baseResponseInfo);
        }
    }

    final void handleMsgNotify(String message) {
        Msg4Receive msg = null;

        JSONObject jsonObject = JSON.parseObject(message);
        if (isMessageValid(jsonObject)) {
            // Fields absent from the notification come through as null strings or 0 longs, through
            // fastjson's getString and getLongValue.
            msg = new Msg4Receive();
            msg.msg = jsonObject.getString("msg");
            msg.user = jsonObject.getString("uid");
            msg.msgId = jsonObject.getLongValue("msgId");
            msg.timestamp = jsonObject.getLongValue("timestamp");

            signalReceiver.recvMsgNotify(msg);
        }
    }

    final void handleMsgResponse(String message) {
        int opcmd = getReqMsgOpcmd(message);

        if (1029 == opcmd) {
            // The msgId passed on comes from the original outgoing request, not from the reply,
            // and is -1 when that request is no longer pending.
            BaseResponseInfo baseResponseInfo = ProtocolUtils.convertToBaseResponseInfo(message);
            long msgId = getMsgId(message);

            signalReceiver.recvMsgSendReply(baseResponseInfo, msgId);
        }
    }

    final void handleNewPublisher(String msg) {
        //新发言
        JSONObject jsonObject = JSON.parseObject(msg);

        if (isMessageValid(jsonObject)) {//sessionId一致才分发此请求
            FeedInfo feedInfo = new FeedInfo();
            try {
                // Also reads tag, which handleCancelPublish does not; any exception, including a
                // missing feed object, delivers a null feedInfo.
                JSONObject targetFeedInfoJSONObject = jsonObject.getJSONObject("feed");
                feedInfo.uid = targetFeedInfoJSONObject.getString("uid");
                feedInfo.feedId = targetFeedInfoJSONObject.getString("feedId");
                feedInfo.tag = targetFeedInfoJSONObject.getString("tag");
                feedInfo.userType = targetFeedInfoJSONObject.getIntValue("userType");
            } catch (Exception ex) {
                Log.E(TAG, "handleNewPublisher, " + ex.getMessage());
                feedInfo = null;
            }

            signalReceiver.recvNewPublisherNotify(feedInfo);
        }
    }

    final void handleNewSubscribe(String msg) {
        //其他人订阅通知
        String subscriber = null;
        int subscriberUserType = 0;
        JSONObject jsonObject = JSON.parseObject(msg);

        if (isMessageValid(jsonObject)) {
            FeedInfo targetFeedInfo = new FeedInfo();
            try {
                subscriber = jsonObject.getString("subscriber");
                subscriberUserType = jsonObject.getIntValue("userType");
                JSONObject targetFeedInfoJSONObject = jsonObject.getJSONObject("feed");
                targetFeedInfo.uid = targetFeedInfoJSONObject.getString("uid");
                targetFeedInfo.feedId = targetFeedInfoJSONObject.getString("feedId");
            } catch (Exception ex) {
                // On any read failure all three values are reset, so the receiver sees a null
                // subscriber, userType 0 and a null feed instead of a partial result.
                Log.E(TAG, "handleNewSubscribe, " + ex.getMessage());
                subscriber = null;
                targetFeedInfo = null;
                subscriberUserType = 0;
            }

            signalReceiver.recvNewSubscriberNotify(subscriber, subscriberUserType, targetFeedInfo);

        }
    }

    final void handleNewUser(String msg) {
        //新用户加入房间
        JSONObject jsonObject = JSON.parseObject(msg);

        if (isMessageValid(jsonObject)) {//sessionId一致才分发此请求
            // getIntValue gives 0 when userType is absent.
            String participant = jsonObject.getString("participant");
            int userType = jsonObject.getIntValue("userType");

            signalReceiver.recvNewParticipantNotify(participant, userType);
        }
    }

    final void handleOnlineDevideResponse(String msg) {
        int opcmd = getReqMsgOpcmd(msg);

        // Acts only for a reply to a 1205 request.
        if (1205 == opcmd) {
            OnlineDevicesResp resp = ProtocolUtils.convertToOnlineDevicesResp(msg);
            signalReceiver.recvOnlineDevices(resp);
        }
    }

    final void handleOtherUsers(String msg) {
        //房间内其他成员发言订阅信息
        JSONObject jsonObject = JSON.parseObject(msg);
        List<ParticipantInfo> participantInfoList = new ArrayList<ParticipantInfo>();

        if (isMessageValid(jsonObject)) {//sessionId一致才分发此请求
            // Builds one ParticipantInfo per entry: published feeds take the participant's own
            // uid, while subscribed feeds take the publisher's uid from feedUid. There is no local
            // catch, so a missing participants, publish or subscribe array throws into
            // handleRecvMsg's catch, which skips delivery, removeMsg and the ack.
            JSONArray participantsInfo = jsonObject.getJSONArray("participants");
            for (int i = 0; i < participantsInfo.size(); i ++) {
                ParticipantInfo participantInfo = new ParticipantInfo();
                participantInfo.uid = participantsInfo.getJSONObject(i).getString("uid");
                participantInfo.userType = participantsInfo.getJSONObject(i).getIntValue("userType");

                JSONArray publishInfo = participantsInfo.getJSONObject(i).getJSONArray("publish");
                for (int j = 0; j < publishInfo.size(); j++) {
                    JSONObject jsonObj = publishInfo.getJSONObject(j);
                    participantInfo.feedList.add(new FeedInfo(participantInfo.uid, jsonObj.getString("feedId"), jsonObj.getString("tag")));
                }

                JSONArray subscribeInfo = participantsInfo.getJSONObject(i).getJSONArray("subscribe");
                for (int j = 0; j < subscribeInfo.size(); j++) {
                    JSONObject jsonObj = subscribeInfo.getJSONObject(j);
                    participantInfo.subscribeIdList.add(new FeedInfo(jsonObj.getString("feedUid"), jsonObj.getString("feedId"), jsonObj.getString("tag")));
                }

                participantInfoList.add(participantInfo);
            }

            signalReceiver.recvParticipantsInfoNotify(participantInfoList);
        }

    }

    final void handleP2PInfo(String msg) {
        //Peer Connection Relay
        JSONObject jsonObject = JSON.parseObject(msg);
        if (isMessageValid(jsonObject)) {
            // The converter takes the already parsed object rather than the raw string, unlike the
            // reply converters.
            P2PInfo p2pInfo = ProtocolUtils.convertToP2PInfo(jsonObject);
            signalReceiver.recvP2PInfoNotify(p2pInfo);

        }
    }

    final void handlePublishReply(String msg) {
        // Acts only for a reply to a 1007 request.
        int opcmd = getReqMsgOpcmd(msg);

        //发言的响应
        if (1007 == opcmd) {
            PublishRespInfo publishRespInfo = ProtocolUtils.convertToPublishRespInfo(msg);
            signalReceiver.recvPublishReply(publishRespInfo);
        }
    }

    final void handleQualityStatisticReply(String msg) {
        // Quality statistics, time statistics, P2P transfer, unpublish and unsubscribe replies all
        // convert to BaseStreamResponseInfo; only the request opcmd each one checks differs.
        int opcmd = getReqMsgOpcmd(msg);

        //质量统计报告响应
        if (1021 == opcmd) {
            BaseStreamResponseInfo baseStreamResponseInfo = ProtocolUtils.convertToBaseStreamResponseInfo(msg);
            signalReceiver.recvQualityStatisticReply(baseStreamResponseInfo);
        }
    }

    final void handleRecordFinish(String msg) {
        //录像结束通知
        JSONObject jsonObject = JSON.parseObject(msg);
        if (isMessageValid(jsonObject)) {
            // Only recordId is forwarded; a missing field gives null.
            String recordId = jsonObject.getString("recordId");
            signalReceiver.recvRecordFinishNotify(recordId);
        }
    }

    final void handleReplyOfInviteNotify(String msg) {
        //被邀请者回复邀请的通知
        JSONObject jsonObject = JSON.parseObject(msg);
        if (isMessageValid(jsonObject)) {
            ReplyOfInviteNotifyInfo replyOfInviteNotifyInfo = new ReplyOfInviteNotifyInfo();

            replyOfInviteNotifyInfo.roomId = jsonObject.getString("roomId");
            replyOfInviteNotifyInfo.invitee = jsonObject.getString("invitee");
            replyOfInviteNotifyInfo.reply = jsonObject.getIntValue("reply");
            // The inviteId key fills the inviteTaskId field.
            replyOfInviteNotifyInfo.inviteTaskId = jsonObject.getString("inviteId");

            JSONObject inviteItem = jsonObject.getJSONObject("inviteInfo");

            if (inviteItem != null) {
                // Each flag is true only for the exact value 1; 0, any other number or a missing
                // key gives false, and a missing inviteInfo object leaves both flags at their
                // initial values.
                replyOfInviteNotifyInfo.audioEnable = inviteItem.getIntValue("audioEnable") == 1;
                replyOfInviteNotifyInfo.videoEnable = inviteItem.getIntValue("videoEnable") == 1;
            }

            signalReceiver.recvReplyOfInviteNotify(replyOfInviteNotifyInfo);

        }
    }

    final void handleReplyOfInviteReply(String msg) {
        // Mirrors handleInviteReply, but for a 1027 request.
        int opcmd = getReqMsgOpcmd(msg);

        //回复邀请的响应
        if (1027 == opcmd) {
            BaseResponseInfo baseResponseInfo = ProtocolUtils.convertToBaseResponseInfo(msg);
            String inviteId = null;
            if (baseResponseInfo != null) {
                JSONObject jsonObject = JSON.parseObject(msg);
                inviteId = jsonObject.getString("inviteId");
            }

            signalReceiver.recvReplyOfInviteReply(baseResponseInfo, inviteId);
        }
    }

    final void handleRoomCodeResponse(String msg) {
        // Acts only for a reply to a 1207 request.
        int opcmd = getReqMsgOpcmd(msg);

        if (1207 == opcmd) {
            RoomCodeResp roomCodeResp = ProtocolUtils.convertToRoomCodeResp(msg);
            signalReceiver.recvRoomCode(roomCodeResp);
        }
    }

    final void handleRoomInfoResponse(String msg) {
        // Acts only for a reply to a 1209 request.
        int opcmd = getReqMsgOpcmd(msg);

        if (1209 == opcmd) {
            RoomInfoResp roomInfoResp = ProtocolUtils.convertToRoomInfoResp(msg);
            signalReceiver.recvRoomInfo(roomInfoResp);
        }
    }

    final void handleSubscribeReply(String msg) {

        // Acts only for a reply to a 1009 request.
        int opcmd = getReqMsgOpcmd(msg);

        //订阅的响应
        if (1009 == opcmd) {
            SubscribeRespInfo subscribeRespInfo = ProtocolUtils.convertToSubscribeRespInfo(msg);
            signalReceiver.recvSubscribeReply(subscribeRespInfo);
        }
    }

    /**
     * 时间统计报告响应
     */
    final void handleTimeStatisticReply(String msg) {
        int opcmd = getReqMsgOpcmd(msg);

        if (1023 == opcmd) {
            BaseStreamResponseInfo timeStatisticRespInfo = ProtocolUtils.convertToBaseStreamResponseInfo(msg);
            signalReceiver.recvTimeStatisticReply(timeStatisticRespInfo);
        }
    }

    final void handleTransferP2PInfoReply(String msg) {
        // Acts only for a reply to a 1011 request.
        int opcmd = getReqMsgOpcmd(msg);

        //Peer Connection Relay的响应
        if (1011 == opcmd) {
            BaseStreamResponseInfo transferP2PInfoResp = ProtocolUtils.convertToBaseStreamResponseInfo(msg);
            signalReceiver.recvTransferP2PInfoReply(transferP2PInfoResp);
        }
    }

    final void handleUnpublishReply(String msg) {
        // Acts only for a reply to a 1013 request.
        int opcmd = getReqMsgOpcmd(msg);
        //取消发言的响应
        if (1013 == opcmd) {
            BaseStreamResponseInfo unpublishRespInfo = ProtocolUtils.convertToBaseStreamResponseInfo(msg);
            signalReceiver.recvUnpublishReply(unpublishRespInfo);
        }
    }

    final void handleUnsubscribeReply(String msg) {
        // Acts only for a reply to a 1015 request.
        int opcmd = getReqMsgOpcmd(msg);

        //取消订阅的响应
        if (1015 == opcmd) {
            BaseStreamResponseInfo unsubscribeRespInfo = ProtocolUtils.convertToBaseStreamResponseInfo(msg);
            signalReceiver.recvUnsubscribeReply(unsubscribeRespInfo);
        }
    }

    final void handleUserLeaves(String msg) {
        //用户离开房间
        JSONObject jsonObject = JSON.parseObject(msg);
        if (isMessageValid(jsonObject)) {
            String participant = null;
            int exitType = 0;
            int userType = 0;

            // A read failure resets participant and exitType, while userType keeps whatever value
            // it had when the exception occurred.
            try {
                participant = jsonObject.getString("participant");
                exitType = jsonObject.getIntValue("exitType");
                userType = jsonObject.getIntValue("userType");
            } catch (Exception ex) {
                Log.E(TAG, "handleUserLeaves, " + ex.getMessage());
                participant = null;
                exitType = 0;
            }


            signalReceiver.recvLeaveRoomParticipantNotify(participant, exitType, userType);
        }
    }

    private boolean isMessageValid(JSONObject jsonObject) {
        // True only when the message carries a sessionId equal to currentSessionId. Example:
        // currentSessionId "s1" with message sessionId "s1" gives true; a missing sessionId, a
        // null currentSessionId, or a null jsonObject (its exception is swallowed) gives false.
        boolean bValid = false;

        try {
            String sessionId = jsonObject.getString("sessionId");
            if (sessionId != null) {
                bValid = sessionId.equals(this.currentSessionId);
            }
        } catch (Exception ex) {
        }

        return bValid;
    }

    final void removeMsg(long reqId) {
        // Called after every dispatched message, reply or notification alike; an id with no entry
        // changes nothing.
        synchronized (mLock) {
            if (msgMap.containsKey(String.valueOf(reqId))) {
                msgMap.remove(String.valueOf(reqId));
            }
        }
    }

    final void resendMsg() {
        // Runs from the connected runnable after bConnnected is set, sending queued messages in
        // the order they were queued and then emptying the queue. Their msgMap entries were
        // recorded at first send, so the flush does not record them again.
        synchronized (msgRetry) {
            for (String msg : msgRetry) {
                if (configManager.getCommonConfig().alipayWssChannel) {
                    alipayWebSocketChannel.send(msg);
                } else {
                    mWebSocketChannel.sendMessage(msg);
                }
            }

            msgRetry.clear();
        }
    }

    private void sendMessage(String msg) {
        // The tracked form used by every request method; only ack uses the untracked form.
        sendMessage(msg, true);
    }

    final void sendMessage(String msg, boolean saveToMsgMap) {
        if (msg != null) {
            createWebsocketChannel();
            // With saveToMsgMap true, the message must be JSON with a requestId. It is recorded
            // before any send attempt, so its entry exists before the handler thread can process a
            // reply to it.
            if (saveToMsgMap) {
                JSONObject jsonObject = JSON.parseObject(msg);
                long reqId = jsonObject.getLongValue("requestId");
                addMsgToQueue(reqId, msg);
            }

            // While disconnected, every call asks the channel to connect and appends the message
            // to msgRetry; nothing goes out until the connected runnable flushes the queue. If the
            // URI-based channel could not be built, no connect is attempted but the message is
            // still queued.
            if (!bConnnected) {
                if (configManager.getCommonConfig().alipayWssChannel) {
                    if (alipayWebSocketChannel != null) {
                        alipayWebSocketChannel.connect();
                    }
                } else {
                    mWebSocketChannel.connect(mServerAddr);
                }

                synchronized (msgRetry) {
                    msgRetry.add(msg);
                }
            } else {
                // Once connected, messages go straight to the channel without passing through
                // msgRetry.
                if (configManager.getCommonConfig().alipayWssChannel) {
                    alipayWebSocketChannel.send(msg);
                } else {
                    mWebSocketChannel.sendMessage(msg);
                }
            }
        } else {
            Log.D(TAG, "sendMessage failed with msg == null");
        }
    }

    @Override
    public void createRoom(final CreateRoomReqInfo createRoomReqInfo) {
        // Clearing msgRetry drops messages still waiting from an earlier attempt that never
        // connected, so only this request and those queued after it are flushed; the msgMap
        // entries of the dropped messages remain.
        handler.post(new Runnable() {
            @Override
            public void run() {
                String createRoomReq = ProtocolUtils.convertCreateRoomReqInfo(createRoomReqInfo);
                synchronized (msgRetry) {
                    msgRetry.clear();
                }
                sendMessage(createRoomReq);
            }
        });
    }

    @Override
    public void deviceHeartbeat(final DeviceHeartbeatReq req) {
        // As in every request method, conversion and sending run on the handler thread, so calls
        // from any thread are sent serially in posting order.
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertDeviceHeartbeatReq(req);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void deviceRegister(final DeviceRegisterReq req) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertDeviceRegisterReq(req);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void getOnlineDevices(final OnlineDevicesReq req) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertOnlineDevicesReq(req);
                sendMessage(msg);

            }
        });
    }

    @Override
    public void getRoomCode(final RoomCodeReq roomCodeReq) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertRoomCodeReq(roomCodeReq);
                sendMessage(msg);

            }
        });
    }

    @Override
    public void getRoomInfo(final RoomInfoReq roomInfoReq) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertRoomInfoReq(roomInfoReq);
                sendMessage(msg);

            }
        });
    }

    public void handleRecvMsg(final String msg) {
        // Posts the work, so callers may be on any thread; onWebSocketMsg reaches this through one
        // extra post.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.D(TAG, "handleRecvMsg message=" + msg);

                try {
                    // With no receiver the message is dropped before removeMsg, so any msgMap
                    // entry for its requestId stays.
                    if (signalReceiver == null) {
                        Log.D(TAG, "handleRecvMsg signalReceiver is null");
                        return;
                    }

                    JSONObject jsonObject = JSON.parseObject(msg);
                    // getInteger returns null when opcmd is absent; the unboxing then throws into
                    // the catch below, which drops the message.
                    int opcmd = jsonObject.getInteger("opcmd");
                    long requestID = jsonObject.getLongValue("requestId");

                    boolean needAck = false;

                    // Each reply opcmd here is one more than the request opcmd its handler checks,
                    // e.g. 1002 with 1001 in handleCreateRoomReply. Notifications that need an
                    // acknowledgement set needAck; 1238 and all replies do not. An unknown opcmd
                    // matches no branch, and only removeMsg runs.
                    if (1002 == opcmd) {
                        handleCreateRoomReply(msg);
                    } else if (1004 == opcmd) {
                        handleJoinRoomReply(msg);
                    } else if (1006 == opcmd) {
                        handleLeaveRoomReply(msg);
                    } else if (1008 == opcmd) {
                        handlePublishReply(msg);
                    } else if (1010 == opcmd) {
                        handleSubscribeReply(msg);
                    } else if (1012 == opcmd) {
                        handleTransferP2PInfoReply(msg);
                    } else if (1014 == opcmd) {
                        handleUnpublishReply(msg);
                    } else if (1016 == opcmd) {
                        handleUnsubscribeReply(msg);
                    } else if (1018 == opcmd) {
                        handleHeartbeatReply(msg);
                    } else if (1022 == opcmd) {
                        handleQualityStatisticReply(msg);
                    }  else if (1024 == opcmd) {
                        handleTimeStatisticReply(msg);
                    } else if (1026 == opcmd) {
                        handleInviteReply(msg);
                    } else if (1028 == opcmd) {
                        handleReplyOfInviteReply(msg);
                    } else if (1238 == opcmd) {
                        handleInviteNotify(msg);
                    } else if (1222 == opcmd) {
                        handleOtherUsers(msg);
                        needAck = true;
                    } else if (1224 == opcmd) {
                        handleNewUser(msg);
                        needAck = true;
                    } else if (1226 == opcmd) {
                        handleNewPublisher(msg);
                        needAck = true;
                    } else if (1228 == opcmd) {
                        handleP2PInfo(msg);
                        needAck = true;
                    } else if (1230 == opcmd) {
                        handleCancelPublish(msg);
                        needAck = true;
                    } else if (1232 == opcmd) {
                        handleNewSubscribe(msg);
                        needAck = true;
                    } else if (1234 == opcmd) {
                        handleUserLeaves(msg);
                        needAck = true;
                    } else if (1236 == opcmd) {
                        handleCancelSubscribe(msg);
                        needAck = true;
                    } else if (1240 == opcmd) {
                        handleReplyOfInviteNotify(msg);
                        needAck = true;
                    } else if (1202 == opcmd) {
                        handleDeviceRegisterResponse(msg);
                    } else if (1204 == opcmd) {
                        handleDeviceHeartbeatResponse(msg);
                    } else if (1206 == opcmd) {
                        handleOnlineDevideResponse(msg);
                    } else if (1208 == opcmd) {
                        handleRoomCodeResponse(msg);
                    } else if (1210 == opcmd) {
                        handleRoomInfoResponse(msg);
                    } else if (1242 == opcmd) {
                        handleMsgNotify(msg);
                        needAck = true;
                    } else if (1030 == opcmd) {
                        handleMsgResponse(msg);
                    } else if (1244 == opcmd) {
                        handleRecordFinish(msg);
                        needAck = true;
                    }

                    // Must follow dispatch: reply handlers look up the request in msgMap by this
                    // id, so removing it first would make them see -1 and ignore the reply.
                    removeMsg(requestID);

                    if (needAck) {
                        // The ack is posted, so it goes out after this runnable finishes.
                        ack(requestID);
                    }
                } catch (Exception ex) {
                    // Any exception from parsing or from a handler lands here, which also skips
                    // removeMsg and the ack for that message.
                    ex.printStackTrace();
                    Log.E(TAG, "msg = " + msg);
                    Log.E(TAG, "handleRecvMsg exp=" + ex.toString());
                }
            }
        });
    }

    @Override
    public void heartbeat(final HeartbeatReqInfo heartbeatReqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String heartbeatReq = ProtocolUtils.convertHeartbeatReqInfo(heartbeatReqInfo);
                sendMessage(heartbeatReq);

            }
        });

    }

    @Override
    public void invite(final InviteReqInfo inviteReqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {

                String inviteReq = ProtocolUtils.convertInviteReqInfo(inviteReqInfo);
                sendMessage(inviteReq);
            }
        });
    }

    @Override
    public void joinRoom(final JoinRoomReqInfo joinRoomReqInfo) {
        handler.post(new Runnable() {
            // Clears msgRetry before sending, for the same reason as createRoom.
            @Override
            public void run() {
                String joinRoomReq = ProtocolUtils.convertJoinRoomReqInfo(joinRoomReqInfo);
                synchronized (msgRetry) {
                    msgRetry.clear();
                }
                sendMessage(joinRoomReq);
            }
        });
    }

    @Override
    public void leaveRoom(final LeaveRoomReqInfo leaveRoomReqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String leaveRoomReq = ProtocolUtils.convertLeaveRoomReqInfo(leaveRoomReqInfo);
                sendMessage(leaveRoomReq);
            }
        });
    }

    @Override
    public void onWebSocketClose(int code, String reason) {
        // Runs on the caller's thread. Clearing the flag makes later sends queue and reconnect,
        // and removing the token cancels a connected runnable that has not run yet, so a close
        // right after connect cannot leave bConnnected true. Unlike an error, a close schedules no
        // reconnect; it is only reported to signalReceiver with the channel's code and reason.
        bConnnected = false;
        handler.removeCallbacksAndMessages(mConnectedToken);
        signalReceiver.onError(code, reason);
    }

    @Override
    public void onWebSocketConnected() {
        Log.D(TAG, "onWebSocketConnected");
        // Posted with mConnectedToken at the current uptime, which acts like a plain post that can
        // be cancelled by token. Setting the flag and flushing happen in one runnable on the
        // handler thread, so no send can run between them.
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                bConnnected = true;
                resendMsg();
            }
        }, mConnectedToken, SystemClock.uptimeMillis());
    }

    @Override
    public void onWebSocketError(String description) {
        Log.D(TAG, "onWebSocketError message=" + description);
        // Cancels any pending connected step, then schedules handleError one second later. The
        // delayed runnable carries no token, so a later close or error does not cancel it.
        bConnnected = false;
        handler.removeCallbacksAndMessages(mConnectedToken);
        //如果失败自动重连接
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleError();
            }
        }, 1000);

    }

    @Override
    public void onWebSocketMsg(final String msg) {
        // Wraps handleRecvMsg, which posts again, so each message is processed after two trips
        // through the queue.
        handler.post(new Runnable() {
            @Override
            public void run() {
                handleRecvMsg(msg);
            }
        });
    }

    @Override
    public void publish(final PublishReqInfo publishReqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String publishReq = ProtocolUtils.convertPublishReqInfo(publishReqInfo);
                sendMessage(publishReq);
            }
        });

    }

    @Override
    public void qualityStatistic(final QualityReportReqInfo qualityReportReqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String qualityReportReq = ProtocolUtils.convertQualityReportReqInfo(qualityReportReqInfo);
                sendMessage(qualityReportReq);

            }
        });
    }

    @Override
    public void replayOfInvite(final ReplyOfInviteReqInfo replyOfInviteReqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String replayOfInviteReq = ProtocolUtils.convertReplyOfInviteReqInfo(replyOfInviteReqInfo);
                sendMessage(replayOfInviteReq);
            }
        });
    }

    @Override
    public void sendMessage(final Msg4SendReqInfo msg4SendReqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String send = ProtocolUtils.convertMsg4SendReqInfo(msg4SendReqInfo);
                sendMessage(send);
            }
        });
    }

    @Override
    public void subscribe(final SubscribeReqInfo subscribeReqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String subscribeReq = ProtocolUtils.convertSubscribeReqInfo(subscribeReqInfo);
                sendMessage(subscribeReq);
            }
        });
    }

    @Override
    public void timeStatistic(final TimeReportReqInfo timeReportReqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String timeReport = ProtocolUtils.convertTimeReportReqInfo(timeReportReqInfo);
                sendMessage(timeReport);
            }
        });
    }

    @Override
    public void transferP2PInfo(final P2PInfo p2pInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String transferP2PInfoReq = ProtocolUtils.convertP2PInfo(p2pInfo);
                sendMessage(transferP2PInfoReq);
            }
        });
    }

    @Override
    public void unpublish(final UnpublishReqInfo unpublishReqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String unpublishReq = ProtocolUtils.convertUnpublishReqInfo(unpublishReqInfo);
                sendMessage(unpublishReq);
            }
        });

    }

    @Override
    public void unsubscribe(final UnsubscribeReqInfo unsubscribeReqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String unsubscribeReq = ProtocolUtils.convertUnsubscribeReqInfo(unsubscribeReqInfo);
                sendMessage(unsubscribeReq);
            }
        });
    }



    /**
     * Handed to the URI-based channel; each callback forwards to the matching method of this
     * processor. Field initializers run before the constructor body even though this one is
     * declared after it, so it is set before createWebsocketChannel can read it.
     */
    private AlipayWebSocketChannel.ChannelEvents channelEvents = new AlipayWebSocketChannel.ChannelEvents() {
        @Override
        public void onWebSocketClose(int code, String reason) {
            WebSocketProcessor.this.onWebSocketClose(code, reason);
        }

        @Override
        public void onWebSocketConnected() {
            WebSocketProcessor.this.onWebSocketConnected();
        }

        @Override
        public void onWebSocketError(String errMsg) {
            WebSocketProcessor.this.onWebSocketError(errMsg);
        }

        @Override
        public void onWebSocketMsg(String msg) {
            WebSocketProcessor.this.onWebSocketMsg(msg);
        }
    };

    /**
     * Maps the socket library's callbacks onto the same four events; a close is reported with code
     * -1 and a fixed reason.
     */
    private WebSocketCallback webSocketCallback = new WebSocketCallback() {
        @Override
        public void onSocketClose() {
            WebSocketProcessor.this.onWebSocketClose(-1, "socket close");
        }

        @Override
        public void onSocketError(String errMsg) {
            WebSocketProcessor.this.onWebSocketError(errMsg);
        }

        @Override
        public void onSocketMessage(String msg) {
            WebSocketProcessor.this.onWebSocketMsg(msg);
        }

        // Binary frames are ignored; only text messages reach the dispatcher.
        @Override
        public void onSocketMessage(ByteBuffer byteBuffer) {

        }

        @Override
        public void onSocketOpen() {
            WebSocketProcessor.this.onWebSocketConnected();
        }
    };

    /**
     * Routes the socket library's log levels to the app's Log wrapper. The variants that take a
     * Throwable log only its message text, after a comma when a message is also given.
     */
    private SCLogCatInterface logcatImpl = new SCLogCatInterface() {
        @Override
        public void debug(String tag, String msg) {
            Log.D(tag, msg);
        }

        @Override
        public void error(String tag, String msg) {
            Log.E(tag, msg);
        }

        @Override
        public void error(String tag, String msg, Throwable e) {
            Log.E(tag, msg + ", " + e.getMessage());
        }

        @Override
        public void error(String tag, Throwable e) {
            Log.E(tag, e.getMessage());

        }

        @Override
        public void info(String tag, String msg) {
            Log.I(tag, msg);

        }

        @Override
        public void printError(String tag, Throwable e) {
            // printError is written at info level, not error.
            Log.I(tag, e.getMessage());
        }

        @Override
        public void printInfo(String tag, String msg) {
            Log.I(tag, msg);
        }

        @Override
        public void verbose(String tag, String msg) {
            Log.V(tag, msg);
        }

        @Override
        public void warn(String tag, String msg) {
            Log.W(tag, msg);
        }

        @Override
        public void warn(String tag, String msg, Throwable e) {
            Log.W(tag, msg + ", " + e.getMessage());
        }

        @Override
        public void warn(String tag, Throwable e) {
            Log.W(tag, e.getMessage());
        }
    };
}
