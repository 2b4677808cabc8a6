/*
 * Translates between the SDK's request/response parameter objects and the JSON text messages
 * exchanged over the signalling websocket, using fastjson. Each outgoing converter builds a
 * JSONObject with a fixed numeric "opcmd", a fresh "requestId" from a shared counter, and the
 * fields of its input, then returns the serialized string. Each incoming converter parses a JSON
 * string, usually through getBaseResponseInfo for the common code and msg, and copies named fields
 * into a response object. The counter and the SDK version string are static and set once at class
 * initialization, so they are shared by every call.
 */
package com.alipay.mobile.artvc.websocket;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.params.AckReqInfo;
import com.alipay.mobile.artvc.params.BaseResponseInfo;
import com.alipay.mobile.artvc.params.BaseStreamResponseInfo;
import com.alipay.mobile.artvc.params.CreateRoomReqInfo;
import com.alipay.mobile.artvc.params.CreateRoomRespInfo;
import com.alipay.mobile.artvc.params.HeartbeatReqInfo;
import com.alipay.mobile.artvc.params.InviteNotifyInfo;
import com.alipay.mobile.artvc.params.InviteReqInfo;
import com.alipay.mobile.artvc.params.JoinRoomReqInfo;
import com.alipay.mobile.artvc.params.JoinRoomRespInfo;
import com.alipay.mobile.artvc.params.LeaveRoomReqInfo;
import com.alipay.mobile.artvc.params.Msg4SendReqInfo;
import com.alipay.mobile.artvc.params.P2PInfo;
import com.alipay.mobile.artvc.params.PublishReqInfo;
import com.alipay.mobile.artvc.params.PublishRespInfo;
import com.alipay.mobile.artvc.params.PublishStreamReqInfo;
import com.alipay.mobile.artvc.params.PublishStreamRespInfo;
import com.alipay.mobile.artvc.params.QualityReportReqInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteReqInfo;
import com.alipay.mobile.artvc.params.SubscribeReqInfo;
import com.alipay.mobile.artvc.params.SubscribeRespInfo;
import com.alipay.mobile.artvc.params.TimeReportReqInfo;
import com.alipay.mobile.artvc.params.UnpublishReqInfo;
import com.alipay.mobile.artvc.params.UnsubscribeReqInfo;
import com.alipay.mobile.artvc.utilities.ContextUtility;

import java.util.Date;

/**
 * Stateless apart from the static request counter and the cached version string, so every member
 * is static and no instance is needed. Request converters return null for null input; several
 * response parsers instead return an object left at its defaults.
 */
public class ProtocolUtils {

    private static final String TAG = "ProtocolUtils";

    /**
     * Seeded with the current wall-clock time in milliseconds, so ids restart from a large,
     * time-based value on each process start rather than from zero. The Date wrapper yields the
     * same number as System.currentTimeMillis().
     */
    private static long requestId = new Date(System.currentTimeMillis()).getTime();
    /**
     * Lock guarding requestId, so concurrent converters never receive the same id.
     */
    private static Object mutexObject = new Object();

    /**
     * Computed once during class initialization. It is declared after requestId and mutexObject,
     * which are already set when getSdkVersion runs.
     */
    private static String sdkVersion = getSdkVersion();

    /**
     * Acknowledges a server message: "ackRequestId" carries the id being acknowledged, while
     * "requestId" is a new id for this ack itself.
     */
    public static String convertAckReqInfo(AckReqInfo info) {
        String string = null;
        if (info != null) {
            JSONObject object = new JSONObject();
            object.put("opcmd", 1019);
            object.put("requestId", getRequestId());
            object.put("sessionId", info.sessionId);
            object.put("ackRequestId", info.ackRequestId);
            string = object.toJSONString();
        }
        return string;
    }

    /**
     * Create-room request (opcmd 1001); it carries the cached sdkVersion, and the room type and
     * signature are sent under the wire keys "type" and "sign".
     */
    public static String convertCreateRoomReqInfo(CreateRoomReqInfo info) {
        String string = null;
        if (info != null) {
            JSONObject object = new JSONObject();
            object.put("opcmd", 1001);
            object.put("requestId", getRequestId());
            object.put("uid", info.uid);
            object.put("bizName", info.bizName);
            object.put("subBiz", info.subBiz);
            object.put("sdkVersion", sdkVersion);
            object.put("type", info.roomType);
            object.put("sign", info.signature);
            object.put("extra", info.extra);
            string = object.toJSONString();
        }
        return string;
    }

    /**
     * Device-channel requests use the 1201–1209 opcode range and identify the caller by bizName,
     * subBiz and uid plus a token, with no room sessionId.
     */
    public static String convertDeviceHeartbeatReq(DeviceHeartbeatReq info) {
        String string = null;
        if (info != null) {
            JSONObject object = new JSONObject();
            object.put("opcmd", 1203);
            object.put("requestId", getRequestId());
            object.put("bizName", info.bizName);
            object.put("subBiz", info.subBiz);
            object.put("uid", info.uid);
            object.put("token", info.token);
            string = object.toJSONString();
        }
        return string;
    }

    /**
     * Registration sends "sign" instead of a token; convertToDeviceRegisterResp reads the token
     * the server returns.
     */
    public static String convertDeviceRegisterReq(DeviceRegisterReq info) {
        String string = null;
        if (info != null) {
            JSONObject object = new JSONObject();
            object.put("opcmd", 1201);
            object.put("requestId", getRequestId());
            object.put("bizName", info.bizName);
            object.put("subBiz", info.subBiz);
            object.put("uid", info.uid);
            object.put("sign", info.sign);
            string = object.toJSONString();
        }
        return string;
    }

    /**
     * Keep-alive for a room session: only opcmd, requestId and sessionId are sent.
     */
    public static String convertHeartbeatReqInfo(HeartbeatReqInfo info) {
        String string = null;
        if (info != null) {
            JSONObject object = new JSONObject();
            object.put("opcmd", 1017);
            object.put("requestId", getRequestId());
            object.put("sessionId", info.sessionId);
            string = object.toJSONString();
        }
        return string;
    }

    /**
     * The audio and video flags are encoded as integers 1/0 inside a nested "inviteInfo" object.
     * For example, audioEnable=true and videoEnable=false give
     * "inviteInfo":{"audioEnable":1,"videoEnable":0}.
     */
    public static String convertInviteReqInfo(InviteReqInfo info) {
        String ss = null;
        if (info != null) {
            JSONObject object = new JSONObject();
            object.put("opcmd", 1025);
            object.put("requestId", getRequestId());
            object.put("sessionId", info.sessionId);
            object.put("invitee", info.inviteeUid);
            object.put("channelType", info.channelType);
            object.put("extra", info.extraInfo);
            object.put("inviteId", info.inviteTaskId);
            JSONObject inviteObject = new JSONObject();
            inviteObject.put("audioEnable", info.audioEnable ? 1 : 0);
            inviteObject.put("videoEnable", info.videoEnable ? 1 : 0);
            object.put("inviteInfo", inviteObject);

            ss = object.toJSONString();
        }
        return ss;
    }

    /**
     * Join-room request (opcmd 1003). It mirrors the create-room fields but adds roomId and
     * rtoken, and sends envType under the key "engine".
     */
    public static String convertJoinRoomReqInfo(JoinRoomReqInfo info) {
        String string = null;
        if (info != null) {
            JSONObject object = new JSONObject();
            object.put("opcmd", 1003);
            object.put("requestId", getRequestId());
            object.put("uid", info.uid);
            object.put("bizName", info.bizName);
            object.put("subBiz", info.subBiz);
            object.put("sdkVersion", sdkVersion);
            object.put("roomId", info.roomId);
            object.put("rtoken", info.rtoken);
            object.put("sign", info.signature);
            object.put("extra", info.extraInfo);
            object.put("engine", info.envType);
            string = object.toJSONString();
        }
        return string;
    }

    /**
     * Leaving needs only the session id; the server resolves the room from it.
     */
    public static String convertLeaveRoomReqInfo(LeaveRoomReqInfo info) {
        String str = null;
        if (info != null) {
            JSONObject object = new JSONObject();
            object.put("opcmd", 1005);
            object.put("requestId", getRequestId());
            object.put("sessionId", info.sessionId);
            str = object.toJSONString();
        }
        return str;
    }

    /**
     * Recipient uids are copied in list order into a JSON array under "peer"; an empty users list
     * yields "peer":[].
     */
    public static String convertMsg4SendReqInfo(Msg4SendReqInfo reqInfo) {
        String str = null;
        if (reqInfo != null) {
            JSONObject object = new JSONObject();
            object.put("opcmd", 1029);
            object.put("requestId", getRequestId());
            object.put("sessionId", reqInfo.sessionId);
            JSONArray array = new JSONArray();
            for (String peer : reqInfo.users) {
                array.add(peer);
            }
            object.put("peer", array);
            object.put("msg", reqInfo.msg);
            object.put("msgId", reqInfo.msgId);
            object.put("timestamp", reqInfo.timestamp);
            str = object.toJSONString();
        }
        return str;
    }

    /**
     * Same field set as the device heartbeat, but sent with opcmd 1205; convertToOnlineDevicesResp
     * parses the reply.
     */
    public static String convertOnlineDevicesReq(OnlineDevicesReq info) {
        String string = null;
        if (info != null) {
            JSONObject object = new JSONObject();
            object.put("opcmd", 1205);
            object.put("requestId", getRequestId());
            object.put("bizName", info.bizName);
            object.put("subBiz", info.subBiz);
            object.put("uid", info.uid);
            object.put("token", info.token);
            string = object.toJSONString();
        }
        return string;
    }

    /**
     * Wraps one WebRTC signalling message (opcmd 1011) in "msg", whose "sdp" object depends on the
     * message type. For "offer" or "answer" it holds the type and the SDP text. For "candidate" it
     * holds only the first candidate. For "remove-candidates" it holds every candidate as an
     * array. Any other type sends an empty "sdp" object.
     */
    public static String convertP2PInfo(P2PInfo reqInfo) {
        String str = null;
        if (reqInfo != null) {
            JSONObject object = new JSONObject();
            object.put("opcmd", 1011);
            object.put("requestId", getRequestId());
            object.put("sessionId", reqInfo.sessionId);
            object.put("streamId", reqInfo.streamId);

            JSONObject msgObj = new JSONObject();
            msgObj.put("type", reqInfo.type);
            JSONObject sdpObj = new JSONObject();
            // A type of "candidate" with label 0 and id "audio" produces
            // "msg":{"type":"candidate","sdp":{"sdpMLineIndex":0,"sdpMid":"audio","candidate":"..."}}.
            // The label goes to sdpMLineIndex and the id goes to sdpMid.
            if (reqInfo.type.equals("offer") || reqInfo.type.equals("answer")) {
                sdpObj.put("type", reqInfo.type);
                sdpObj.put("sdp", reqInfo.sdp);
            } else if (reqInfo.type.equals("candidate")) {
                // Only element 0 is sent, so a caller with several candidates must send one
                // message per candidate.
                P2PInfo.Candidate candidate = reqInfo.candidates.get(0);
                if (candidate != null) {
                    sdpObj.put("sdpMLineIndex", candidate.label);
                    sdpObj.put("sdpMid", candidate.id);
                    sdpObj.put("candidate", candidate.candidate);
                }
            } else if (reqInfo.type.equals("remove-candidates")) {
                // Each removed candidate is serialized with the same three keys as the
                // single-candidate case, in list order.
                JSONArray jsonArray = new JSONArray();
                for (P2PInfo.Candidate candidate : reqInfo.candidates) {
                    JSONObject candidateObj = new JSONObject();
                    candidateObj.put("sdpMLineIndex", candidate.label);
                    candidateObj.put("sdpMid", candidate.id);
                    candidateObj.put("candidate", candidate.candidate);
                    jsonArray.add(candidateObj);
                }
                sdpObj.put("candidates", jsonArray);
            }
            msgObj.put("sdp", sdpObj);
            object.put("msg", msgObj);

            str = object.toJSONString();
        }
        return str;
    }


    /**
     * Publish request (opcmd 1007). The media settings are grouped under "profile", where the
     * boolean flags are written as JSON true/false, unlike the 1/0 integers used by invites. The
     * stream tag goes in "tag" at the top level.
     */
    public static String convertPublishReqInfo(PublishReqInfo info) {
        String string = null;
        if (info != null) {
            JSONObject object = new JSONObject();
            object.put("opcmd", 1007);
            object.put("requestId", getRequestId());
            object.put("sessionId", info.sessionId);

            JSONObject profile = new JSONObject();
            profile.put("fps", info.fps);
            profile.put("maxBitrate", info.maxBitrate);
            profile.put("resolution", info.resolution);
            profile.put("videoEnable", info.videoEnable);
            profile.put("audioEnable", info.audioEnable);
            object.put("profile", profile);
            object.put("tag", info.StreamTag);

            string = object.toJSONString();
        }
        return string;
    }

    /**
     * Sends the same opcode 1007 as convertPublishReqInfo, but with only the session id, so no
     * profile or tag is included.
     */
    public static String convertPublishStreamReqInfo(PublishStreamReqInfo info) {
        String string = null;
        if (info != null) {
            JSONObject object = new JSONObject();
            object.put("opcmd", 1007);
            object.put("requestId", getRequestId());
            object.put("sessionId", info.sessionId);
            string = object.toJSONString();
        }
        return string;
    }

    /**
     * The session, stream and report all come from the nested info.info object. The same shape is
     * sent by convertTimeReportReqInfo under opcmd 1023.
     */
    public static String convertQualityReportReqInfo(QualityReportReqInfo info) {
        String string = null;
        if (info != null) {
            JSONObject object = new JSONObject();
            object.put("opcmd", 1021);
            object.put("requestId", getRequestId());
            object.put("sessionId", info.info.sessionId);
            object.put("streamId", info.info.streamId);
            object.put("report", info.info.report);
            string = object.toJSONString();
        }
        return string;
    }

    /**
     * Reply to an invite (opcmd 1027). It identifies the replier by biz/uid rather than a session
     * id, echoes the inviter and inviteId, and encodes the media flags as 1/0 like
     * convertInviteReqInfo.
     */
    public static String convertReplyOfInviteReqInfo(ReplyOfInviteReqInfo reqInfo) {
        String str = null;
        if (reqInfo != null) {
            JSONObject object = new JSONObject();
            object.put("opcmd", 1027);
            object.put("requestId", getRequestId());
            object.put("bizName", reqInfo.bizName);
            object.put("subBiz", reqInfo.subBiz);
            object.put("uid", reqInfo.uid);
            object.put("roomId", reqInfo.roomId);
            object.put("inviter", reqInfo.inviterUid);
            object.put("reply", reqInfo.reply);
            object.put("inviteId", reqInfo.inviteTaskId);
            JSONObject inviteObject = new JSONObject();
            inviteObject.put("audioEnable", reqInfo.audioEnable ? 1 : 0);
            inviteObject.put("videoEnable", reqInfo.videoEnable ? 1 : 0);
            object.put("inviteInfo", inviteObject);
            str = object.toJSONString();
        }
        return str;
    }

    /**
     * Asks for a code for an existing roomId; convertRoomInfoReq sends such a code back to resolve
     * room details.
     */
    public static String convertRoomCodeReq(RoomCodeReq info) {
        String string = null;
        if (info != null) {
            JSONObject object = new JSONObject();
            object.put("opcmd", 1207);
            object.put("requestId", getRequestId());
            object.put("bizName", info.bizName);
            object.put("subBiz", info.subBiz);
            object.put("uid", info.uid);
            object.put("token", info.token);
            object.put("roomId", info.roomId);
            string = object.toJSONString();
        }
        return string;
    }

    /**
     * Looks up a room by roomCode (opcmd 1209); convertToRoomInfoResp reads the returned roomId
     * and rtoken.
     */
    public static String convertRoomInfoReq(RoomInfoReq info) {
        String string = null;
        if (info != null) {
            JSONObject object = new JSONObject();
            object.put("opcmd", 1209);
            object.put("requestId", getRequestId());
            object.put("bizName", info.bizName);
            object.put("subBiz", info.subBiz);
            object.put("uid", info.uid);
            object.put("token", info.token);
            object.put("roomCode", info.roomCode);
            string = object.toJSONString();
        }
        return string;
    }

    /**
     * The single feedId is wrapped in a one-element array under "feed". The strategy is always 1,
     * and the media flags are sent as booleans.
     */
    public static String convertSubscribeReqInfo(SubscribeReqInfo info) {
        String str = null;
        if (info != null) {
            JSONObject object = new JSONObject();
            object.put("opcmd", 1009);
            object.put("requestId", getRequestId());
            object.put("sessionId", info.sessionId);

            JSONArray feedIdsArray = new JSONArray();
            feedIdsArray.add(info.feedId);
            JSONObject feedObj = new JSONObject();
            feedObj.put("feedId", feedIdsArray);
            feedObj.put("strategy", 1);
            feedObj.put("videoEnable", info.videoEnable);
            feedObj.put("audioEnable", info.audioEnable);
            object.put("feed", feedObj);


            str = object.toJSONString();
        }
        return str;
    }

    /**
     * Same payload layout as the quality report, distinguished only by opcmd 1023.
     */
    public static String convertTimeReportReqInfo(TimeReportReqInfo info) {
        String str = null;
        if (info != null) {
            JSONObject object = new JSONObject();
            object.put("opcmd", 1023);
            object.put("requestId", getRequestId());
            object.put("sessionId", info.info.sessionId);
            object.put("streamId", info.info.streamId);
            object.put("report", info.info.report);
            str = object.toJSONString();
        }
        return str;
    }

    /**
     * Returns null for a null string; otherwise it parses the text and extracts only code and msg.
     */
    public static BaseResponseInfo convertToBaseResponseInfo(String str) {
        BaseResponseInfo info = null;
        if (str != null) {
            JSONObject object = JSON.parseObject(str);
            info = getBaseResponseInfo(object);
        }
        return info;
    }

    /**
     * Adds the top-level "streamId" to the common code/msg pair. The wrapper is created before
     * parsing, so a non-null string always yields a non-null result.
     */
    public static BaseStreamResponseInfo convertToBaseStreamResponseInfo(String str) {
        BaseStreamResponseInfo info = null;
        if (str != null) {
            info = new BaseStreamResponseInfo();
            JSONObject object = JSON.parseObject(str);
            info.info = getBaseResponseInfo(object);
            info.streamId = object.getString("streamId");
        }
        return info;
    }

    /**
     * A missing key leaves the corresponding String field null. "config" and "extra" are kept as
     * raw strings, so a JSON object value is returned as its JSON text.
     */
    public static CreateRoomRespInfo convertToCreateRoomRespInfo(String str) {
        CreateRoomRespInfo info = null;
        if (str != null) {
            JSONObject object = JSON.parseObject(str);
            info = new CreateRoomRespInfo();
            info.baseResponseInfo = getBaseResponseInfo(object);
            info.roomId = object.getString("roomId");
            info.sessionId = object.getString("sessionId");
            info.rtoken = object.getString("rtoken");
            info.config = object.getString("config");
            info.extraInfo = object.getString("extra");
        }
        return info;
    }

    /**
     * Always returns an object. For a null string, code and msg stay at the response class's
     * defaults; a missing "code" key reads as 0 through getIntValue.
     */
    public static DeviceHeartbeatResp convertToDeviceHeartbeatResp(String str) {

        DeviceHeartbeatResp resp = new DeviceHeartbeatResp();
        if (str != null) {
            JSONObject object = JSON.parseObject(str);
            resp.code = object.getIntValue("code");
            resp.msg = object.getString("msg");
        }
        return resp;
    }

    /**
     * The heartbeat interval comes from the nested "config" object. If "config" is absent, it
     * defaults to 15. If "config" is present but lacks "heartbeatInterval", getIntValue yields 0,
     * not 15.
     */
    public static DeviceRegisterResp convertToDeviceRegisterResp(String str) {

        DeviceRegisterResp resp = new DeviceRegisterResp();
        if (str != null) {
            JSONObject object = JSON.parseObject(str);
            resp.code = object.getIntValue("code");
            resp.msg = object.getString("msg");
            resp.token = object.getString("token");
            if (object.getJSONObject("config") != null) {
                resp.heartbeatInterval = object.getJSONObject("config").getIntValue("heartbeatInterval");
            }else {
                resp.heartbeatInterval = 15;
            }
        }
        return resp;
    }

    /**
     * Parses a server-pushed invite notification. It has no code/msg section and returns null only
     * for a null string.
     */
    public static InviteNotifyInfo convertToInviteNotifyInfo(String str) {
        InviteNotifyInfo info = null;
        if (str != null) {
            info = new InviteNotifyInfo();
            JSONObject object = JSON.parseObject(str);
            info.roomId = object.getString("roomId");
            info.rtoken = object.getString("rtoken");
            info.inviterUid = object.getString("inviter");
            info.extraInfo = object.getString("extra");
        }
        return info;
    }

    /**
     * Like the create-room parser but without roomId or rtoken, since the joiner already supplied
     * both.
     */
    public static JoinRoomRespInfo convertToJoinRoomRespInfo(String str) {
        JoinRoomRespInfo info = null;
        if (str != null) {
            JSONObject object = JSON.parseObject(str);
            info = new JoinRoomRespInfo();
            info.baseResponseInfo = getBaseResponseInfo(object);
            info.sessionId = object.getString("sessionId");
            info.config = object.getString("config");
            info.extraInfo = object.getString("extra");
        }
        return info;
    }

    /**
     * Each entry of "list" is read with getString and appended to resp.devices. A missing "list"
     * leaves devices as the class initialised it.
     */
    public static OnlineDevicesResp convertToOnlineDevicesResp(String str) {

        OnlineDevicesResp resp = new OnlineDevicesResp();
        if (str != null) {
            JSONObject object = JSON.parseObject(str);
            resp.code = object.getIntValue("code");
            resp.msg = object.getString("msg");
            JSONArray list = object.getJSONArray("list");
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    resp.devices.add(list.getString(i));
                }
            }
        }
        return resp;
    }


    /**
     * Inverse of convertP2PInfo, taking an already parsed object. It always returns a P2PInfo,
     * even for null input. Any exception while reading "msg" is logged and swallowed, so the
     * caller may get an info object whose sessionId and streamId are set but whose type, sdp or
     * candidates are incomplete.
     */
    public static P2PInfo convertToP2PInfo(JSONObject object) {
        P2PInfo info = new P2PInfo();
        if (object != null) {
            info.sessionId = object.getString("sessionId");
            info.streamId = object.getString("streamId");
            try {
                JSONObject msg = object.getJSONObject("msg");
                info.type = msg.getString("type");
                JSONObject sdp = msg.getJSONObject("sdp");
                // For offer/answer, only the inner SDP text is kept; the duplicated inner "type"
                // is not read back.
                if (info.type.equals("offer") || info.type.equals("answer")) {
                    info.sdp = sdp.getString("sdp");
                } else if (info.type.equals("candidate")) {
                    P2PInfo.Candidate candidate = new P2PInfo.Candidate();
                    candidate.candidate = sdp.getString("candidate");
                    candidate.id = sdp.getString("sdpMid");
                    // A missing sdpMLineIndex reads as 0 through getIntValue.
                    candidate.label = sdp.getIntValue("sdpMLineIndex");
                    info.candidates.add(candidate);
                } else if (info.type.equals("remove-candidates")) {
                    JSONArray candidates = sdp.getJSONArray("candidates");
                    // Candidates are appended in array order. If a later element fails, the
                    // earlier ones stay in the list because the catch does not clear it.
                    for (int i = 0; i < candidates.size(); i++) {
                        JSONObject obj = candidates.getJSONObject(i);
                        P2PInfo.Candidate candidate = new P2PInfo.Candidate();
                        candidate.candidate = obj.getString("candidate");
                        candidate.id = obj.getString("sdpMid");
                        candidate.label = obj.getIntValue("sdpMLineIndex");
                        info.candidates.add(candidate);
                    }
                }
            } catch (Exception e) {
                Log.E(TAG, "convertToP2PInfo failed, " + e.getMessage());
            }
        }
        return info;
    }

    /**
     * Besides code/msg, this keeps the server-assigned streamId, plus iceServers and config as raw
     * JSON text, and echoes the "tag" sent in the publish request.
     */
    public static PublishRespInfo convertToPublishRespInfo(String str) {
        PublishRespInfo info = null;
        if (str != null) {
            info = new PublishRespInfo();
            JSONObject object = JSON.parseObject(str);
            info.baseResponseInfo = getBaseResponseInfo(object);
            info.streamId = object.getString("streamId");
            info.iceServers = object.getString("iceServers");
            info.tag = object.getString("tag");
            info.config = object.getString("config");
        }
        return info;
    }

    /**
     * Reads the same fields as convertToPublishRespInfo except tag and config.
     */
    public static PublishStreamRespInfo convertToPublishStreamRespInfo(String str) {
        PublishStreamRespInfo info = null;
        if (str != null) {
            info = new PublishStreamRespInfo();
            JSONObject object = JSON.parseObject(str);
            info.baseResponseInfo = getBaseResponseInfo(object);
            info.streamId = object.getString("streamId");
            info.iceServers = object.getString("iceServers");
        }
        return info;
    }


    /**
     * If the nested "config" is absent, expired keeps its default. If "config" is present without
     * "expire", it becomes 0.
     */
    public static RoomCodeResp convertToRoomCodeResp(String str) {

        RoomCodeResp resp = new RoomCodeResp();
        if (str != null) {
            JSONObject object = JSON.parseObject(str);
            resp.code = object.getIntValue("code");
            resp.msg = object.getString("msg");
            resp.roomCode = object.getString("roomCode");
            JSONObject config = object.getJSONObject("config");
            if (config != null) {
                resp.expired = config.getIntValue("expire");
            }
        }
        return resp;
    }

    /**
     * Code, msg, roomId and rtoken are read from the top level; missing string keys become null
     * and a missing code becomes 0.
     */
    public static RoomInfoResp convertToRoomInfoResp(String str) {

        RoomInfoResp resp = new RoomInfoResp();
        if (str != null) {
            JSONObject object = JSON.parseObject(str);
            resp.code = object.getIntValue("code");
            resp.msg = object.getString("msg");
            resp.roomId = object.getString("roomId");
            resp.rtoken = object.getString("rtoken");
        }
        return resp;
    }



    /**
     * Only the first element of feed.feedId is kept, matching convertSubscribeReqInfo, which sends
     * a one-element array. An empty array leaves feedId unchanged.
     */
    public static SubscribeRespInfo convertToSubscribeRespInfo(String str) {
        SubscribeRespInfo info = null;
        if (str != null) {
            info = new SubscribeRespInfo();
            JSONObject object = JSON.parseObject(str);
            info.baseResponseInfo = getBaseResponseInfo(object);
            info.streamId = object.getString("streamId");
            info.iceServers = object.getString("iceServers");
            info.config = object.getString("config");

            JSONObject feed = object.getJSONObject("feed");
            JSONArray feedIds = feed.getJSONArray("feedId");
            if (feedIds.size() > 0) {
                info.feedId = feedIds.getString(0);
            }
        }
        return info;
    }

    /**
     * Unpublish (1013) and unsubscribe (1015) both name the stream by sessionId plus streamId.
     */
    public static String convertUnpublishReqInfo(UnpublishReqInfo info) {
        String str = null;
        if (info != null) {
            JSONObject object = new JSONObject();
            object.put("opcmd", 1013);
            object.put("requestId", getRequestId());
            object.put("sessionId", info.sessionId);
            object.put("streamId", info.streamId);
            str = object.toJSONString();
        }
        return str;
    }

    public static String convertUnsubscribeReqInfo(UnsubscribeReqInfo info) {
        String str = null;
        if (info != null) {
            JSONObject object = new JSONObject();
            object.put("opcmd", 1015);
            object.put("requestId", getRequestId());
            object.put("sessionId", info.sessionId);
            object.put("streamId", info.streamId);
            str = object.toJSONString();
        }
        return str;
    }

    /**
     * Shared by most response parsers. A missing "code" reads as 0, which callers see the same as
     * an explicit 0. If the code cannot be read as an int, for example "code":"abc", the catch
     * sets code to -1 and puts the exception message in msg. A null object yields null.
     */
    public static BaseResponseInfo getBaseResponseInfo(JSONObject object) {
        BaseResponseInfo info = null;
        if (object != null) {
            info = new BaseResponseInfo();
            try {
                info.code = object.getIntValue("code");
                info.msg = object.getString("msg");
            } catch (Exception e) {
                info.code = -1;
                info.msg = e.getMessage();
            }
        }
        return info;
    }

    /**
     * Returns the current value and then increments it, under the lock. A seed of 1700000000000
     * gives ids 1700000000000, 1700000000001 and so on for successive requests across all message
     * types.
     */
    private static long getRequestId() {
        synchronized (mutexObject) {
            return requestId++;
        }
    }

    // "unknown" only when the manifest lacks the version meta-data entry; otherwise "2.0.0"
    private static String getSdkVersion() {
        // Runs during class initialization, so a failing context lookup cannot abort class
        // loading; any exception is logged and the fixed string is returned. A null metaData
        // bundle, when the manifest declares no meta-data at all, raises an exception here and
        // therefore also returns "2.0.0". The value that is read is only checked for presence; a
        // non-empty value does not replace the returned string.
        try {
            Context context = ContextUtility.getContext();
            String value = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
                    .getString("multimedia_artvcskd_version");
            if (null == value || value.length() <= 0) {
                return "unknown";
            }
        } catch (Exception e) {
            Log.D("VersionInfo", "Exception", e);
        }
        return "2.0.0";
    }

    /**
     * Maps each mode to an integer code through value(); DOUBLE is 1, MULTI is 2 and LIVE is 3.
     */
    private enum CallType {
        DOUBLE(1),        //1v1 单人视频
        MULTI(2),         //多人视频
        LIVE(3);          //直播
        private int value = 0;

        private CallType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
