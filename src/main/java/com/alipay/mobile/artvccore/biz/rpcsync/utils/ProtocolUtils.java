/*
 * Translates between the SDK's signalling info objects and the protocol PB objects in both
 * directions, and parses JSON push payloads into info objects with fastjson. Each outgoing
 * converter takes a fresh id from a shared counter guarded by a lock, stamps the SDK version read
 * once from the app's manifest meta-data, and fills numbered tags whose numbers differ between
 * message types. Incoming converters read named JSON keys, and most of them map the key "uid" to a
 * peer id. The create-room and join-room converters also record the client type in a static field,
 * and the heartbeat converter later sends that stored value, so a heartbeat built before either of
 * them runs carries 0. Every info-taking converter returns null when its argument is null, except
 * the ack builder, which takes raw values and always returns an object.
 */
package com.alipay.mobile.artvccore.biz.rpcsync.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvccore.api.FunctionBaseInfo;
import com.alipay.mobile.artvccore.api.FunctionBaseInfo.CallReplyType;
import com.alipay.mobile.artvccore.api.FunctionBaseInfo.FunctionType;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallExchangeReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallICESdpCandidateInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallICEServerInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallQualityStatisticReportReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallTimeCostStatisticReportReqInfo;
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
import com.alipay.mobile.artvccore.api.signaltransfer.MessageReceiveInfo.MessageType;
import com.alipay.mobile.artvccore.api.signaltransfer.MessageSendInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.RecordMediaReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyFunctionCallInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyFunctionCallReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.UserExitSessionMessage;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.CreateRoomReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.CreateRoomRespPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.ExitCallReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.FinalLogReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.FunctionCallReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.FunctionEndReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.FunctionReplyReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.InviteReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.JoinRoomReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.JoinRoomRespPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.MsgAckReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.QualityLogReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.RecordMediaReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.ReportIceReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.RoomHeartbeatReqPB;
import com.alipay.mobile.artvccore.biz.rpcsync.protocol.RoomRepostReqPB;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 协议类型转换工具
 *
 */
public class ProtocolUtils {
    /**
     * Computed once, during static initialization of the class, so the version seen by every
     * converter is fixed for the life of the process; if the lookup fails at that moment the value
     * stays "unknown" even if a context becomes available later.
     */
    private static final String sdkVersion = getSdkVersion();
    /**
     * Starts at 0 and is overwritten by each create-room or join-room conversion, so the last one
     * converted decides what every later heartbeat carries; it is not guarded by mutexObject.
     */
    private static int clientType = 0;
    /**
     * Seeded with the current time in milliseconds, so each process run starts its ids at a
     * different point instead of at zero; getRequestId then advances it by one per outgoing
     * request.
     */
    private static long requestId = new Date(System.currentTimeMillis()).getTime();
    /**
     * Lock used only by getRequestId to make the read-and-increment of requestId a single step.
     */
    private static Object mutexObject = new Object();

    /**
     * Builds candidate info from a push payload; a null payload yields null, and a malformed one
     * lets fastjson's parse exception reach the caller. The payload's "uid" is stored as peerId,
     * and a missing key leaves the matching field null.
     */
    public static AVCallICESdpCandidateInfo convertToAVCallICESdpCandidateInfo(String pushData) {
        AVCallICESdpCandidateInfo avCallICESdpCandidateInfo = null;
        if(pushData != null){
            JSONObject dataJson = JSON.parseObject(pushData);
            avCallICESdpCandidateInfo = new AVCallICESdpCandidateInfo();
            avCallICESdpCandidateInfo.roomId = dataJson.getString("roomId");
            avCallICESdpCandidateInfo.peerId = dataJson.getString("uid");
            avCallICESdpCandidateInfo.iceMsg = dataJson.getString("iceMsg");
            avCallICESdpCandidateInfo.sessionId = dataJson.getString("sessionId");
        }
        return avCallICESdpCandidateInfo;
    }

    /**
     * The "iceServers" value is kept as the raw JSON string in iceServerInfos and is not parsed
     * into a list here; "config" is likewise copied as text.
     */
    public static AVCallICEServerInfo convertToAVCallICEServerInfo(String pushData) {
        AVCallICEServerInfo avCallICEServerInfo = null;
        if(pushData != null){
            JSONObject dataJson = JSON.parseObject(pushData);
            avCallICEServerInfo = new AVCallICEServerInfo();
            avCallICEServerInfo.roomId = dataJson.getString("roomId");
            avCallICEServerInfo.config = dataJson.getString("config");
            avCallICEServerInfo.iceServerInfos = dataJson.getString("iceServers");
            avCallICEServerInfo.sessionId = dataJson.getString("sessionId");
        }
        return avCallICEServerInfo;
    }

    /**
     * Takes a new request id even though it is written before the other tags, so each call
     * consumes one id. Side effect: the request's clientType is stored in the static clientType
     * for later heartbeats, e.g. converting a request with clientType 2 makes the next heartbeat
     * carry 2 at its tag 8.
     */
    public static CreateRoomReqPB convertToCreateRoomReqPB(CreateSessionReqInfo createSessionReqInfo) {
        CreateRoomReqPB createRoomReqPB = null;
        if (createSessionReqInfo != null) {
            createRoomReqPB = new CreateRoomReqPB();

            // The request id goes to tag 1 here, but to tags 4, 5 or 8 in other messages; each
            // converter's tag numbers belong to its own PB type and must not be copied between
            // them.
            createRoomReqPB.fillTagValue(1, getRequestId());
            createRoomReqPB.fillTagValue(2, createSessionReqInfo.uid);
            createRoomReqPB.fillTagValue(4, createSessionReqInfo.bizName);
            createRoomReqPB.fillTagValue(5, createSessionReqInfo.subBiz);
            createRoomReqPB.fillTagValue(8, sdkVersion);
            createRoomReqPB.fillTagValue(6, createSessionReqInfo.roomType);
            createRoomReqPB.fillTagValue(3, createSessionReqInfo.clientType);
            createRoomReqPB.fillTagValue(7, createSessionReqInfo.functionIds);

            // Stored only after all tags are filled and only when the input is non-null, so a null
            // request leaves the previous client type in place.
            clientType = createSessionReqInfo.clientType;
        }
        return createRoomReqPB;
    }

    /**
     * Copies the room id, both tokens and the config from the response PB; a null PB yields null,
     * and null fields in the PB are copied through as null.
     */
    public static CreateSessionRespInfo convertToCreateSessionRespInfo(CreateRoomRespPB createRoomRespPB) {
        CreateSessionRespInfo createSessionRespInfo = null;
        if (createRoomRespPB != null) {
            createSessionRespInfo = new CreateSessionRespInfo();

            createSessionRespInfo.roomId = createRoomRespPB.roomId;
            createSessionRespInfo.token = createRoomRespPB.token;
            createSessionRespInfo.rtoken = createRoomRespPB.rtoken;
            createSessionRespInfo.config = createRoomRespPB.config;
        }
        return createSessionRespInfo;
    }

    /**
     * Here the request id sits at tag 4 and the room id at tag 1, the reverse of many other
     * messages; the SDK version goes to tag 5.
     */
    public static ExitCallReqPB convertToExitCallReqPB(ExitSessionReqInfo exitSessionReqInfo) {
        ExitCallReqPB exitCallReqPB = null;
        if (exitSessionReqInfo != null) {
            exitCallReqPB = new ExitCallReqPB();

            exitCallReqPB.fillTagValue(4, getRequestId());
            exitCallReqPB.fillTagValue(3, exitSessionReqInfo.token);
            exitCallReqPB.fillTagValue(1, exitSessionReqInfo.roomId);
            exitCallReqPB.fillTagValue(6, exitSessionReqInfo.bizName);
            exitCallReqPB.fillTagValue(7, exitSessionReqInfo.subBiz);
            exitCallReqPB.fillTagValue(2, exitSessionReqInfo.uid);
            exitCallReqPB.fillTagValue(5, sdkVersion);
        }
        return exitCallReqPB;
    }

    /**
     * Wraps the time-cost statistics: the request id goes to tag 5 and the report itself to tag 9,
     * together with the session id at tag 8, so the server can match the report to a room, user
     * and session.
     */
    public static FinalLogReqPB convertToFinalLogReqPB(AVCallTimeCostStatisticReportReqInfo avCallTimeCostStatisticReportReqInfo) {
        FinalLogReqPB finalLogReqPB = null;
        if (avCallTimeCostStatisticReportReqInfo != null) {
            finalLogReqPB = new FinalLogReqPB();

            finalLogReqPB.fillTagValue(5, getRequestId());
            finalLogReqPB.fillTagValue(6, avCallTimeCostStatisticReportReqInfo.bizName);
            finalLogReqPB.fillTagValue(7, avCallTimeCostStatisticReportReqInfo.subBiz);
            finalLogReqPB.fillTagValue(1, avCallTimeCostStatisticReportReqInfo.roomId);
            finalLogReqPB.fillTagValue(2, avCallTimeCostStatisticReportReqInfo.uid);
            finalLogReqPB.fillTagValue(3, avCallTimeCostStatisticReportReqInfo.token);
            finalLogReqPB.fillTagValue(4, sdkVersion);
            finalLogReqPB.fillTagValue(8, avCallTimeCostStatisticReportReqInfo.sessionId);
            finalLogReqPB.fillTagValue(9, avCallTimeCostStatisticReportReqInfo.report);
        }
        return finalLogReqPB;
    }

    /**
     * Reads "function" with getIntValue, which gives 0 when the key is missing, and passes that
     * number to FunctionType.fromVal; what fromVal returns for an unknown number is decided there.
     */
    public static FunctionCallInfo convertToFunctionCallInfo(String pushData) {
        FunctionCallInfo functionCallInfo = null;
        if(pushData != null){
            JSONObject jsonObject = JSON.parseObject(pushData);
            functionCallInfo = new FunctionCallInfo();
            functionCallInfo.roomId = jsonObject.getString("roomId");
            functionCallInfo.peerId = jsonObject.getString("uid");
            functionCallInfo.sessionId = jsonObject.getString("sessionId");
            functionCallInfo.functionType = FunctionBaseInfo.FunctionType.fromVal(jsonObject.getIntValue("function"));
        }
        return functionCallInfo;
    }

    /**
     * functionId is dereferenced for its numeric value at tag 9, so the request must have
     * functionId set or the call throws before returning; the peer id goes to tag 10.
     */
    public static FunctionCallReqPB convertToFunctionCallReqPB(CreateFunctionCallReqInfo createFunctionCallReqInfo) {
        FunctionCallReqPB functionCallReqPB = null;
        if (createFunctionCallReqInfo != null) {
            functionCallReqPB = new FunctionCallReqPB();

            functionCallReqPB.fillTagValue(1, getRequestId());
            functionCallReqPB.fillTagValue(2, createFunctionCallReqInfo.bizName);
            functionCallReqPB.fillTagValue(3, createFunctionCallReqInfo.subBiz);
            functionCallReqPB.fillTagValue(4, createFunctionCallReqInfo.uid);
            functionCallReqPB.fillTagValue(5, createFunctionCallReqInfo.roomId);
            functionCallReqPB.fillTagValue(6, sdkVersion);
            functionCallReqPB.fillTagValue(7, createFunctionCallReqInfo.token);
            functionCallReqPB.fillTagValue(8, createFunctionCallReqInfo.sessionId);
            // The enum is sent as its getVal() number, so the server-side numbering must match
            // FunctionType's values.
            functionCallReqPB.fillTagValue(9, createFunctionCallReqInfo.functionId.getVal());
            functionCallReqPB.fillTagValue(10, createFunctionCallReqInfo.peerId);

        }
        return functionCallReqPB;
    }

    /**
     * Same layout as the function-call request at tags 1 to 10, with tag 10 filled before tag 9;
     * functionId must be non-null for the same reason.
     */
    public static FunctionEndReqPB convertToFunctionEndReqPB(ExitFunctionCallReqInfo exitFunctionCallReqInfo) {
        FunctionEndReqPB functionEndReqPB = null;
        if (exitFunctionCallReqInfo != null) {
            functionEndReqPB = new FunctionEndReqPB();

            functionEndReqPB.fillTagValue(1, getRequestId());
            functionEndReqPB.fillTagValue(2, exitFunctionCallReqInfo.bizName);
            functionEndReqPB.fillTagValue(3, exitFunctionCallReqInfo.subBiz);
            functionEndReqPB.fillTagValue(4, exitFunctionCallReqInfo.uid);
            functionEndReqPB.fillTagValue(5, exitFunctionCallReqInfo.roomId);
            functionEndReqPB.fillTagValue(6, sdkVersion);
            functionEndReqPB.fillTagValue(7, exitFunctionCallReqInfo.token);
            functionEndReqPB.fillTagValue(8, exitFunctionCallReqInfo.sessionId);
            functionEndReqPB.fillTagValue(10, exitFunctionCallReqInfo.peerId);
            functionEndReqPB.fillTagValue(9, exitFunctionCallReqInfo.functionId.getVal());
        }
        return functionEndReqPB;
    }


    /**
     * Both functionType (tag 9) and replyType (tag 11) are dereferenced, so both must be set; the
     * peer id goes to tag 10, between the two enum numbers.
     */
    public static FunctionReplyReqPB convertToFunctionReplyReqPB(ReplyFunctionCallReqInfo replyFunctionCallReqInfo) {
        FunctionReplyReqPB functionReplyReqPB = null;
        if (replyFunctionCallReqInfo != null) {
            functionReplyReqPB = new FunctionReplyReqPB();

            functionReplyReqPB.fillTagValue(1, getRequestId());
            functionReplyReqPB.fillTagValue(2, replyFunctionCallReqInfo.bizName);
            functionReplyReqPB.fillTagValue(3, replyFunctionCallReqInfo.subBiz);
            functionReplyReqPB.fillTagValue(4, replyFunctionCallReqInfo.uid);
            functionReplyReqPB.fillTagValue(5, replyFunctionCallReqInfo.roomId);
            functionReplyReqPB.fillTagValue(6, sdkVersion);
            functionReplyReqPB.fillTagValue(7, replyFunctionCallReqInfo.token);
            functionReplyReqPB.fillTagValue(8, replyFunctionCallReqInfo.sessionId);
            functionReplyReqPB.fillTagValue(9, replyFunctionCallReqInfo.functionType.getVal());
            functionReplyReqPB.fillTagValue(11, replyFunctionCallReqInfo.replyType.getVal());
            functionReplyReqPB.fillTagValue(10, replyFunctionCallReqInfo.peerId);
        }
        return functionReplyReqPB;
    }


    /**
     * Carries both the caller's token (tag 7) and the room's rtoken (tag 8), so the invited peer
     * can use the rtoken to join; defaultFunctions and extra are passed through unchanged at tags
     * 10 and 11.
     */
    public static InviteReqPB convertToInviteReqPB(InviteToJoinSessionReqInfo inviteToJoinSessionReqInfo) {
        InviteReqPB inviteReqPB = null;
        if (inviteToJoinSessionReqInfo != null) {
            inviteReqPB = new InviteReqPB();

            inviteReqPB.fillTagValue(1, getRequestId());
            inviteReqPB.fillTagValue(2, inviteToJoinSessionReqInfo.bizName);
            inviteReqPB.fillTagValue(3, inviteToJoinSessionReqInfo.subBiz);
            inviteReqPB.fillTagValue(4, inviteToJoinSessionReqInfo.uid);
            inviteReqPB.fillTagValue(5, inviteToJoinSessionReqInfo.roomId);
            inviteReqPB.fillTagValue(6, sdkVersion);
            inviteReqPB.fillTagValue(7, inviteToJoinSessionReqInfo.token);
            inviteReqPB.fillTagValue(8, inviteToJoinSessionReqInfo.rtoken);
            inviteReqPB.fillTagValue(9, inviteToJoinSessionReqInfo.peerId);
            inviteReqPB.fillTagValue(10, inviteToJoinSessionReqInfo.defaultFunctions);
            inviteReqPB.fillTagValue(11, inviteToJoinSessionReqInfo.extra);
        }
        return inviteReqPB;
    }

    /**
     * Reads an invite push: room id, rtoken, the inviter's "uid" as peerId, the extra text and the
     * list of default functions.
     */
    public static InviteToJoinSessionInfo convertToInviteToJoinSessionInfo(String pushData) {
        InviteToJoinSessionInfo inviteToJoinSessionInfo = null;
        if(pushData != null){
            JSONObject jsonObject = JSON.parseObject(pushData);
            inviteToJoinSessionInfo = new InviteToJoinSessionInfo();
            inviteToJoinSessionInfo.roomId = jsonObject.getString("roomId");
            inviteToJoinSessionInfo.rtoken = jsonObject.getString("rtoken");
            inviteToJoinSessionInfo.peerId = jsonObject.getString("uid");
            inviteToJoinSessionInfo.extra = jsonObject.getString("extra");
            List<Integer> defaultFunctions = new ArrayList<>();
            // The key is "defaultFunction", singular. If it is missing, getJSONArray returns null
            // and size() throws, so an invite payload must contain this array, even an empty one.
            JSONArray jsonArray = jsonObject.getJSONArray("defaultFunction");
            int length = jsonArray.size();
            // Copies each element as a boxed Integer, so a payload of [1,3] gives the list [1,3]
            // and an empty array gives an empty list, never null; a JSON null element stays null
            // in the list.
            for (int i = 0; i < length; ++ i){
                defaultFunctions.add(jsonArray.getInteger(i));
            }
            inviteToJoinSessionInfo.defaultFunctions = defaultFunctions;
        }
        return inviteToJoinSessionInfo;
    }

    /**
     * Unlike most push parsers here, "uid" goes to a field named uid rather than peerId; a missing
     * "reply" key becomes 0 before CallReplyType.fromVal.
     */
    public static InviteToJoinSessionReplyInfo convertToInviteToJoinSessionReplyInfo(String pushData) {
        InviteToJoinSessionReplyInfo inviteToJoinSessionReplyInfo = null;
        if(pushData != null){
            JSONObject jsonObject = JSON.parseObject(pushData);
            inviteToJoinSessionReplyInfo = new InviteToJoinSessionReplyInfo();
            inviteToJoinSessionReplyInfo.roomId = jsonObject.getString("roomId");
            inviteToJoinSessionReplyInfo.uid = jsonObject.getString("uid");
            inviteToJoinSessionReplyInfo.replyType = CallReplyType.fromVal(jsonObject.getIntValue("reply"));
        }
        return inviteToJoinSessionReplyInfo;
    }

    /**
     * Sends the rtoken at tag 7 to join the room and, like the create conversion, stores the
     * request's clientType in the static field for later heartbeats.
     */
    public static JoinRoomReqPB convertToJoinRoomReqPB(JoinSessionReqInfo joinSessionReqInfo) {
        JoinRoomReqPB joinRoomReqPB = null;
        if (joinSessionReqInfo != null) {
            joinRoomReqPB = new JoinRoomReqPB();

            joinRoomReqPB.fillTagValue(1, getRequestId());
            joinRoomReqPB.fillTagValue(4, joinSessionReqInfo.bizName);
            joinRoomReqPB.fillTagValue(5, joinSessionReqInfo.subBiz);
            joinRoomReqPB.fillTagValue(6, joinSessionReqInfo.roomId);
            joinRoomReqPB.fillTagValue(2, joinSessionReqInfo.uid);
            joinRoomReqPB.fillTagValue(8, sdkVersion);
            joinRoomReqPB.fillTagValue(7, joinSessionReqInfo.rtoken);
            joinRoomReqPB.fillTagValue(3, joinSessionReqInfo.clientType);

            // Recorded after the tags are filled; the most recent create or join conversion wins.
            clientType = joinSessionReqInfo.clientType;
        }
        return joinRoomReqPB;
    }

    /**
     * Copies the session token, config and the PB's roomers list into otherIds; the list is
     * assigned directly rather than copied.
     */
    public static JoinSessionRespInfo convertToJoinSessionRespInfo(JoinRoomRespPB joinRoomRespPB) {
        JoinSessionRespInfo joinSessionRespInfo = null;
        if (joinRoomRespPB != null) {
            joinSessionRespInfo = new JoinSessionRespInfo();

            joinSessionRespInfo.token = joinRoomRespPB.token;
            joinSessionRespInfo.otherIds = joinRoomRespPB.roomers;
            joinSessionRespInfo.config = joinRoomRespPB.config;
        }
        return joinSessionRespInfo;
    }

    /**
     * Reads a user-joined push, storing "uid" as userId together with the room id.
     */
    public static JoinSessionUser convertToJoinSessionUser(String pushData) {
        JoinSessionUser joinSessionUser = null;
        if(pushData != null){
            JSONObject dataJson = JSON.parseObject(pushData);
            joinSessionUser = new JoinSessionUser();
            joinSessionUser.userId = dataJson.getString("uid");
            joinSessionUser.roomId = dataJson.getString("roomId");
        }
        return joinSessionUser;
    }

    /**
     * msgId and timestamp are read with getLongValue, so a missing key gives 0; the numeric "type"
     * becomes a MessageType through fromVal.
     */
    public static MessageReceiveInfo convertToMessageReceiveInfo(String pushData) {
        MessageReceiveInfo messageReceiveInfo = null;
        if(pushData != null){
            JSONObject jsonObject = JSON.parseObject(pushData);
            messageReceiveInfo = new MessageReceiveInfo();
            messageReceiveInfo.msg = jsonObject.getString("msg");
            messageReceiveInfo.peerId = jsonObject.getString("uid");
            messageReceiveInfo.messageType = MessageType.fromVal(jsonObject.getIntValue("type"));
            messageReceiveInfo.msgId = jsonObject.getLongValue("msgId");
            messageReceiveInfo.timestamp = jsonObject.getLongValue("timestamp");
        }
        return messageReceiveInfo;
    }

    /**
     * Takes plain values instead of an info object, so it has no null check and always returns a
     * request. The message id goes to tag 8 and the ack type to tag 9, in reverse of the parameter
     * order, and tags 10 and 11 carry the peer and session ids.
     */
    public static MsgAckReqPB convertToMsgAckReqPB(String uid, String roomId, String rtoken,
                                                   String bizName, String subBiz,
                                                   int ackType, long msgId, String peerId, String sessionId) {

        MsgAckReqPB msgAckReqPB = new MsgAckReqPB();

        msgAckReqPB.fillTagValue(1, getRequestId());
        msgAckReqPB.fillTagValue(2, uid);
        msgAckReqPB.fillTagValue(3, roomId);
        msgAckReqPB.fillTagValue(4, rtoken);
        msgAckReqPB.fillTagValue(5, bizName);
        msgAckReqPB.fillTagValue(6, subBiz);
        msgAckReqPB.fillTagValue(7, sdkVersion);
        msgAckReqPB.fillTagValue(9, ackType);
        msgAckReqPB.fillTagValue(8, msgId);
        msgAckReqPB.fillTagValue(10, peerId);
        msgAckReqPB.fillTagValue(11, sessionId);

        return msgAckReqPB;
    }

    /**
     * The request id goes to tag 8 and the report to tag 12; this converter fills no tags 3 to 5.
     */
    public static QualityLogReqPB convertToQualityLogReqPB(AVCallQualityStatisticReportReqInfo avCallQualityStatisticReportReqInfo) {
        QualityLogReqPB qualityLogReqPB = null;
        if (avCallQualityStatisticReportReqInfo != null) {
            qualityLogReqPB = new QualityLogReqPB();

            qualityLogReqPB.fillTagValue(8, getRequestId());
            qualityLogReqPB.fillTagValue(9, avCallQualityStatisticReportReqInfo.bizName);
            qualityLogReqPB.fillTagValue(10, avCallQualityStatisticReportReqInfo.subBiz);
            qualityLogReqPB.fillTagValue(1, avCallQualityStatisticReportReqInfo.roomId);
            qualityLogReqPB.fillTagValue(2, avCallQualityStatisticReportReqInfo.uid);
            qualityLogReqPB.fillTagValue(6, avCallQualityStatisticReportReqInfo.token);
            qualityLogReqPB.fillTagValue(7, sdkVersion);
            qualityLogReqPB.fillTagValue(11, avCallQualityStatisticReportReqInfo.sessionId);
            qualityLogReqPB.fillTagValue(12, avCallQualityStatisticReportReqInfo.report);
        }
        return qualityLogReqPB;
    }

    /**
     * Copies the server, SDP, both directions' master and salt keys and the cipher suite unchanged
     * into tags 9 to 15; the values are not checked or transformed here.
     */
    public static RecordMediaReqPB convertToRecordMediaReqPB(RecordMediaReqInfo recordMediaReqInfo) {
        RecordMediaReqPB recordMediaReqPB = null;
        if (recordMediaReqInfo != null) {
            recordMediaReqPB = new RecordMediaReqPB();

            recordMediaReqPB.fillTagValue(1, getRequestId());
            recordMediaReqPB.fillTagValue(2, recordMediaReqInfo.bizName);
            recordMediaReqPB.fillTagValue(3, recordMediaReqInfo.subBiz);
            recordMediaReqPB.fillTagValue(4, recordMediaReqInfo.uid);
            recordMediaReqPB.fillTagValue(5, recordMediaReqInfo.roomId);
            recordMediaReqPB.fillTagValue(6, sdkVersion);
            recordMediaReqPB.fillTagValue(7, recordMediaReqInfo.token);
            recordMediaReqPB.fillTagValue(8, recordMediaReqInfo.sessionId);
            recordMediaReqPB.fillTagValue(9, recordMediaReqInfo.server);
            recordMediaReqPB.fillTagValue(10, recordMediaReqInfo.sdp);
            recordMediaReqPB.fillTagValue(11, recordMediaReqInfo.sendMasterKey);
            recordMediaReqPB.fillTagValue(12, recordMediaReqInfo.sendSaltKey);
            recordMediaReqPB.fillTagValue(13, recordMediaReqInfo.recvMasterKey);
            recordMediaReqPB.fillTagValue(14, recordMediaReqInfo.recvSaltKey);
            recordMediaReqPB.fillTagValue(15, recordMediaReqInfo.cipherSuite);
        }
        return recordMediaReqPB;
    }

    /**
     * Both enums come from getIntValue, so a missing "reply" or "function" key becomes 0 before
     * fromVal; the parsed function number is stored in functionId.
     */
    public static ReplyFunctionCallInfo convertToReplyFunctionCallInfo(String pushData) {
        ReplyFunctionCallInfo replyFunctionCallInfo = null;
        if(pushData != null){
            JSONObject jsonObject = JSON.parseObject(pushData);
            replyFunctionCallInfo = new ReplyFunctionCallInfo();
            replyFunctionCallInfo.roomId = jsonObject.getString("roomId");
            replyFunctionCallInfo.peerId = jsonObject.getString("uid");
            replyFunctionCallInfo.sessionId = jsonObject.getString("sessionId");
            replyFunctionCallInfo.reply = CallReplyType.fromVal(jsonObject.getIntValue("reply"));
            replyFunctionCallInfo.functionId = FunctionType.fromVal(jsonObject.getIntValue("function"));
        }
        return replyFunctionCallInfo;
    }

    /**
     * Carries the ICE message at tag 3 to the peer named at tag 9; the request id goes to tag 5
     * and the token to tag 4.
     */
    public static ReportIceReqPB convertToReportIceReqPB(AVCallExchangeReqInfo avCallExchangeReqInfo) {
        ReportIceReqPB reportIceReqPB = null;
        if (avCallExchangeReqInfo != null) {
            reportIceReqPB = new ReportIceReqPB();

            reportIceReqPB.fillTagValue(5, getRequestId());
            reportIceReqPB.fillTagValue(4, avCallExchangeReqInfo.token);
            reportIceReqPB.fillTagValue(1, avCallExchangeReqInfo.roomId);
            reportIceReqPB.fillTagValue(7, avCallExchangeReqInfo.bizName);
            reportIceReqPB.fillTagValue(8, avCallExchangeReqInfo.subBiz);
            reportIceReqPB.fillTagValue(2, avCallExchangeReqInfo.uid);
            reportIceReqPB.fillTagValue(6, sdkVersion);
            reportIceReqPB.fillTagValue(9, avCallExchangeReqInfo.peerId);
            reportIceReqPB.fillTagValue(10, avCallExchangeReqInfo.sessionId);
            reportIceReqPB.fillTagValue(3, avCallExchangeReqInfo.iceMsg);
        }
        return reportIceReqPB;
    }

    /**
     * Uses the static clientType recorded by the last create or join conversion, not a value from
     * heartbeatReqInfo; in a process where neither has been converted, tag 8 is 0.
     */
    public static RoomHeartbeatReqPB convertToRoomHeartbeatReqPB(HeartbeatReqInfo heartbeatReqInfo) {
        RoomHeartbeatReqPB roomHeartbeatReqPB = null;
        if (heartbeatReqInfo != null) {
            roomHeartbeatReqPB = new RoomHeartbeatReqPB();

            roomHeartbeatReqPB.fillTagValue(1, getRequestId());
            roomHeartbeatReqPB.fillTagValue(2, heartbeatReqInfo.token);
            roomHeartbeatReqPB.fillTagValue(3, heartbeatReqInfo.uid);
            roomHeartbeatReqPB.fillTagValue(4, heartbeatReqInfo.roomId);
            roomHeartbeatReqPB.fillTagValue(5, heartbeatReqInfo.bizName);
            roomHeartbeatReqPB.fillTagValue(6, heartbeatReqInfo.subBiz);
            roomHeartbeatReqPB.fillTagValue(8, clientType);
            roomHeartbeatReqPB.fillTagValue(7, sdkVersion);
        }
        return roomHeartbeatReqPB;
    }

    /**
     * messageType, msgId and timestamp are passed as they are in the send info; the message text
     * goes to tag 6 and the target peer to tag 5.
     */
    public static RoomRepostReqPB convertToRoomRepostReqPB(MessageSendInfo messageSendInfo) {
        RoomRepostReqPB roomRepostReqPB = null;
        if (messageSendInfo != null) {
            roomRepostReqPB = new RoomRepostReqPB();

            roomRepostReqPB.fillTagValue(1, getRequestId());
            roomRepostReqPB.fillTagValue(2, messageSendInfo.uid);
            roomRepostReqPB.fillTagValue(3, messageSendInfo.bizName);
            roomRepostReqPB.fillTagValue(4, messageSendInfo.subBiz);
            roomRepostReqPB.fillTagValue(8, messageSendInfo.roomId);
            roomRepostReqPB.fillTagValue(9, messageSendInfo.token);
            roomRepostReqPB.fillTagValue(10, sdkVersion);
            roomRepostReqPB.fillTagValue(5, messageSendInfo.peerId);
            roomRepostReqPB.fillTagValue(7, messageSendInfo.messageType);
            roomRepostReqPB.fillTagValue(6, messageSendInfo.msg);
            roomRepostReqPB.fillTagValue(11, messageSendInfo.msgId);
            roomRepostReqPB.fillTagValue(12, messageSendInfo.timestamp);
        }
        return roomRepostReqPB;
    }

    /**
     * Uses the same key-to-field mapping as convertToFunctionCallInfo, only with the fields set in
     * a different order, so both return equal results for the same payload.
     */
    public static FunctionCallInfo convertToStartFunctionCallInfo(String pushData) {
        FunctionCallInfo functionCallInfo = null;
        if(pushData != null){
            JSONObject jsonObject = JSON.parseObject(pushData);
            functionCallInfo = new FunctionCallInfo();
            functionCallInfo.roomId = jsonObject.getString("roomId");
            functionCallInfo.peerId = jsonObject.getString("uid");
            functionCallInfo.functionType = FunctionType.fromVal(jsonObject.getIntValue("function"));
            functionCallInfo.sessionId = jsonObject.getString("sessionId");
        }
        return functionCallInfo;
    }

    /**
     * The exit reason is read as a plain int with getIntValue and is not mapped to an enum, so a
     * missing "type" key gives 0.
     */
    public static UserExitSessionMessage convertToUserExitSessionMessage(String pushData) {
        UserExitSessionMessage userExitSessionMessage = null;
        if(pushData != null){
            JSONObject dataJson = JSON.parseObject(pushData);
            userExitSessionMessage = new UserExitSessionMessage();
            userExitSessionMessage.roomId = dataJson.getString("roomId");
            userExitSessionMessage.uid = dataJson.getString("uid");
            userExitSessionMessage.type = dataJson.getIntValue("type");
        }
        return userExitSessionMessage;
    }

    /**
     * Returns the current value and then advances it while holding the lock, so concurrent
     * converters never share an id; with a seed of N, the first call returns N and the second N+1.
     */
    private static long getRequestId() {
        synchronized (mutexObject) {
            return requestId++;
        }
    }

    /**
     * Reads the version string from the application's manifest meta-data through PackageManager,
     * using the shared application context.
     */
    private static String getSdkVersion() {
        String version = "unknown";
        try {
            Context context = ContextUtils.getApplicationContext();
            // metaData is dereferenced without a check, so an app with no meta-data throws here;
            // that exception, like a missing context or package, is caught below.
            version = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("multimedia_artvcskd_version");
            // A missing or empty meta-data value also becomes "unknown", so callers never receive
            // null or an empty version.
            if (version == null || version.length() <= 0) {
                version = "unknown";
            }
        } catch (Exception e) {
            // Failures are only logged at debug level and fall back to "unknown"; class
            // initialization is never aborted by a failed version lookup.
            Log.D("VersionInfo", "Exception", e);
            version = "unknown";
        }
        return version;
    }
}
