/*
 * Handles the replies and notifications that arrive from the signaling channel for an
 * AlipayRtcClient, turning each server message into changes of the client's shared state and into
 * listener callbacks. Device registration leads to room creation, a room lookup leads to joining,
 * and a successful create or join stores the session id, applies the server config and may post
 * startPublish on the client's handler. Publish and subscribe replies build ICE server lists, set
 * up connection handlers and statistics managers, then replay ICE messages that recvP2PInfoNotify
 * queued in iceMsgQueue while their stream was still unknown. All state lives in the enclosing
 * client, and most callbacks check eventListener and reportManager for null before using them. A
 * failed room heartbeat or a transport error ends in leaveRoom.
 */
package com.alipay.mobile.artvc.client;

import alipay.webrtc.PeerConnection;
import alipay.webrtc.SurfaceViewRenderer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvc.constants.PublishEventCode;
import com.alipay.mobile.artvc.constants.SubscribeEventCode;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceHeartbeatResp;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterReq;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterResp;
import com.alipay.mobile.artvc.dragonfly.transfer.OnlineDevicesResp;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomCodeReq;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomCodeResp;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomInfoResp;
import com.alipay.mobile.artvc.handler.IARTCViewHandler;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.params.BaseResponseInfo;
import com.alipay.mobile.artvc.params.BaseStreamResponseInfo;
import com.alipay.mobile.artvc.params.CreateRoomParams;
import com.alipay.mobile.artvc.params.CreateRoomRespInfo;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.InviteInfo;
import com.alipay.mobile.artvc.params.InviteNotifyInfo;
import com.alipay.mobile.artvc.params.JoinRoomParams;
import com.alipay.mobile.artvc.params.JoinRoomRespInfo;
import com.alipay.mobile.artvc.params.Msg4Receive;
import com.alipay.mobile.artvc.params.P2PInfo;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.ParticipantLeaveInfo;
import com.alipay.mobile.artvc.params.PublishRespInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteNotifyInfo;
import com.alipay.mobile.artvc.params.RoomInfo;
import com.alipay.mobile.artvc.params.SubscribeRespInfo;
import com.alipay.mobile.artvc.params.UnpublishConfig;
import com.alipay.mobile.artvc.params.UnsubscribeConfig;
import com.alipay.mobile.artvc.report.params.PublishReportInfo;
import com.alipay.mobile.artvc.statistic.StatisticsManager;
import com.alipay.mobile.artvc.transfer.SignalReceiver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Receives signal callbacks for one client and acts on them only through the client reference
 * given to the constructor.
 */
class AlipayRtcClient$4 implements SignalReceiver {
    /**
     * The client whose handler, listener, report objects and stream tables the callbacks read and
     * change.
     */
    final AlipayRtcClient this$0;

    AlipayRtcClient$4(AlipayRtcClient this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void recvHeartbeatReply(BaseResponseInfo baseResponseInfo) {
        Log.I("AlipayRtcClient", "recvHeartbeatReply, " + baseResponseInfo.toString());
        // A nonzero code means the room heartbeat failed: further heartbeats are removed from the
        // handler first so none fire after leaving, the error is raised as -114, and then the room
        // is left.
        if (baseResponseInfo.code != 0) {
            this.this$0.handler.removeCallbacks(this.this$0.heartbeatRunnable);
            this.this$0.notifyError(-114, "Room is invalid, code = " + baseResponseInfo.code + ", msg = " + baseResponseInfo.msg);
            this.this$0.leaveRoom();
            // roomReportInfo is null-checked here, unlike in the create and join replies, so this
            // path also works when no room report exists.
            if (this.this$0.roomReportInfo != null) {
                this.this$0.roomReportInfo.lastEventCode = -114;
            }
        }
    }

    @Override
    public void recvCreateRoomReply(CreateRoomRespInfo createRoomRespInfo) {
        Log.I("AlipayRtcClient", "recvCreateRoomReply, " + createRoomRespInfo.toString());
        // Defaults to an empty string so the room report never gets a null room id when the server
        // omits one.
        String str = "";
        if (createRoomRespInfo.roomId != null) {
            str = createRoomRespInfo.roomId;
        }
        this.this$0.roomReportInfo.roomId = str;
        this.this$0.roomReportInfo.roomResult = createRoomRespInfo.baseResponseInfo.code;
        // Milliseconds since the create or join request began, narrowed to int; for example a
        // beginTimestamp of 1000 and a current time of 1350 store 350.
        this.this$0.roomReportInfo.createOrJoinResponse = (int) (System.currentTimeMillis() - this.this$0.roomReportInfo.beginTimestamp);
        // The reply has arrived, so the pending room timeout is cancelled for both success and
        // failure codes.
        this.this$0.removeRoomTimeoutMsg();
        if (createRoomRespInfo.baseResponseInfo.code == 0) {
            // Marks the client as being in a room and keeps the session id that later publish and
            // subscribe replies copy into their stream info.
            this.this$0.isCreateOrJoin = true;
            this.this$0.currentSessionId = createRoomRespInfo.sessionId;
            this.this$0.parseConfig(createRoomRespInfo.config);
            if (this.this$0.autoPublish) {
                // startPublish is posted rather than called directly, so it runs on the handler
                // after this callback has returned.
                this.this$0.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        this$0.startPublish(null);
                    }
                });
            }
            if (this.this$0.eventListener != null) {
                RoomInfo roomInfo = new RoomInfo();
                roomInfo.roomId = createRoomRespInfo.roomId;
                roomInfo.rtoken = createRoomRespInfo.rtoken;
                this.this$0.eventListener.onRoomInfo(roomInfo);
            }
            // extraInfo is optional JSON; only its recordId field is read, and when it is present
            // it goes to onRecordInfo.
            if (createRoomRespInfo.extraInfo != null) {
                JSONObject parseObject = JSON.parseObject(createRoomRespInfo.extraInfo);
                try {
                    String string = parseObject.getString("recordId");
                    if (string != null && this.this$0.eventListener != null) {
                        this.this$0.eventListener.onRecordInfo(string);
                    }
                } catch (Exception e) {
                    Log.E("AlipayRtcClient", "get recordId failed, " + e.getMessage());
                }
            }
            // Keeps the assigned room id and token in roomParameters alongside the values sent to
            // the listener.
            this.this$0.roomParameters.roomId = createRoomRespInfo.roomId;
            this.this$0.roomParameters.token = createRoomRespInfo.rtoken;
            // With needRoomCode set, a room code is requested right after the room is created,
            // using the deviceToken stored by recvDeviceRegisterReply; the answer comes back
            // through recvRoomCode.
            if (this.this$0.needRoomCode) {
                RoomCodeReq roomCodeReq = new RoomCodeReq();
                roomCodeReq.roomId = createRoomRespInfo.roomId;
                roomCodeReq.bizName = this.this$0.bizName;
                roomCodeReq.subBiz = this.this$0.subBiz;
                roomCodeReq.token = this.this$0.deviceToken;
                roomCodeReq.uid = this.this$0.uid;
                this.this$0.signalSender.getRoomCode(roomCodeReq);
                return;
            }
            return;
        }
        // On failure the error goes straight to eventListener.onError with -115 instead of through
        // notifyError, and the room report is sent with report type 0.
        if (this.this$0.eventListener != null) {
            this.this$0.eventListener.onError(-115, "code = " + createRoomRespInfo.baseResponseInfo.code + ", msg = " + createRoomRespInfo.baseResponseInfo.msg, null);
        }
        PublishReportInfo publishReportInfo = new PublishReportInfo();
        PublishReportInfo valuesToPublishReportInfo = this.this$0.roomReportInfo.setValuesToPublishReportInfo(publishReportInfo);
        if (this.this$0.reportManager != null) {
            this.this$0.reportManager.reportData(0, valuesToPublishReportInfo);
        }
        // When a room code is still wanted, after 2 seconds any queued getRoomCodeReqRunnable is
        // removed and re-posted with a delay of ROOM_CODE_DEFAULT_RETRY_TIME seconds, so only one
        // such retry is queued from here; a value of 10 would give 10000 ms.
        if (this.this$0.needRoomCode) {
            this.this$0.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    this$0.handler.removeCallbacks(this$0.getRoomCodeReqRunnable);
                    this$0.handler.postDelayed(this$0.getRoomCodeReqRunnable, AlipayRtcClient.ROOM_CODE_DEFAULT_RETRY_TIME * 1000);
                }
            }, 2000L);
        }
    }

    @Override
    public void recvJoinRoomReply(final JoinRoomRespInfo joinRoomRespInfo) {
        Log.I("AlipayRtcClient", "recvJoinRoomReply, " + joinRoomRespInfo.toString());
        // Unlike the create reply, the join reply does not write a room id into the report; only
        // the result and response time are recorded.
        this.this$0.roomReportInfo.roomResult = joinRoomRespInfo.baseResponseInfo.code;
        this.this$0.roomReportInfo.createOrJoinResponse = (int) (System.currentTimeMillis() - this.this$0.roomReportInfo.beginTimestamp);
        this.this$0.removeRoomTimeoutMsg();
        // The success path mirrors recvCreateRoomReply, but no RoomInfo is sent and no room code
        // is requested.
        if (joinRoomRespInfo.baseResponseInfo.code == 0) {
            this.this$0.isCreateOrJoin = true;
            this.this$0.currentSessionId = joinRoomRespInfo.sessionId;
            this.this$0.parseConfig(joinRoomRespInfo.config);
            if (this.this$0.autoPublish) {
                this.this$0.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        this$0.startPublish(null);
                    }
                });
            }
            if (joinRoomRespInfo.extraInfo != null) {
                JSONObject parseObject = JSON.parseObject(joinRoomRespInfo.extraInfo);
                try {
                    String string = parseObject.getString("recordId");
                    if (string != null && this.this$0.eventListener != null) {
                        this.this$0.eventListener.onRecordInfo(string);
                    }
                } catch (Exception e) {
                    Log.E("AlipayRtcClient", "get recordId failed, " + e.getMessage());
                }
            }
        }
        // onEnterRoom is called for success and failure alike with the raw server code, so
        // listeners must check the code; 0 is the success value used throughout this method.
        if (this.this$0.eventListener != null) {
            this.this$0.eventListener.onEnterRoom(joinRoomRespInfo.baseResponseInfo.code);
        }
        // A failed join is also raised through notifyError as -116 and the room report is sent
        // with report type 0.
        if (joinRoomRespInfo.baseResponseInfo.code != 0) {
            this.this$0.notifyError(-116, "server error, code = " + joinRoomRespInfo.baseResponseInfo.code + ", msg = " + joinRoomRespInfo.baseResponseInfo.msg);
            PublishReportInfo publishReportInfo = new PublishReportInfo();
            PublishReportInfo valuesToPublishReportInfo = this.this$0.roomReportInfo.setValuesToPublishReportInfo(publishReportInfo);
            if (this.this$0.reportManager != null) {
                this.this$0.reportManager.reportData(0, valuesToPublishReportInfo);
            }
        }
    }

    @Override
    public void recvLeaveRoomReply(BaseResponseInfo baseResponseInfo) {
        Log.I("AlipayRtcClient", "recvLeaveRoomReply, " + baseResponseInfo.toString());
    }

    @Override
    public void recvNewParticipantNotify(String str, int i) {
        // Every new participant is stored with addParticipantInfo, but only userType 0 reaches
        // onParticipantsEnter, wrapped in a one-element list.
        Log.I("AlipayRtcClient", "recvNewParticipantNotify, " + str.toString());
        ParticipantInfo participantInfo = new ParticipantInfo();
        participantInfo.uid = str;
        participantInfo.userType = i;
        this.this$0.addParticipantInfo(participantInfo);
        if (i == 0 && this.this$0.eventListener != null) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(participantInfo);
            this.this$0.eventListener.onParticipantsEnter(arrayList);
        }
    }

    @Override
    public void recvParticipantsInfoNotify(List<ParticipantInfo> list) {
        // Collects userType 0 participants for one onParticipantsEnter call after the loop; that
        // call is made even when the list stays empty.
        ArrayList arrayList = new ArrayList();
        for (ParticipantInfo participantInfo : list) {
            Log.I("AlipayRtcClient", "recvParticipantsInfoNotify, " + participantInfo.toString());
            this.this$0.addParticipantInfo(participantInfo);
            // userType 0 feeds go to autoSubscribe and userType 101 feeds to
            // autoSubscribeForSpecialUsers; participants of any other type are only stored.
            if (participantInfo.userType == 0) {
                this.this$0.autoSubscribe(participantInfo.feedList);
                arrayList.add(participantInfo);
            } else if (participantInfo.userType == 101) {
                this.this$0.autoSubscribeForSpecialUsers(participantInfo.feedList);
            }
            // Records, keyed by feed id, the millisecond offset from the room's beginTimestamp at
            // which each feed became known.
            if (this.this$0.roomReportInfo != null) {
                for (FeedInfo feedInfo : participantInfo.feedList) {
                    this.this$0.roomReportInfo.recvFeedsTimestamp.put(feedInfo.feedId, (int) (System.currentTimeMillis() - this.this$0.roomReportInfo.beginTimestamp));
                }
            }
        }
        if (this.this$0.eventListener != null) {
            this.this$0.eventListener.onParticipantsEnter(arrayList);
        }
    }

    @Override
    public void recvLeaveRoomParticipantNotify(String str, int i, int i2) {
        Log.I("AlipayRtcClient", "recvLeaveRoomParticipantNotify, " + str + ", exitType = " + i + ", userType = " + i2);
        // The participant is removed from the client whatever its userType; only userType 0 leaves
        // reach the listener, one ParticipantLeaveInfo per call.
        this.this$0.removeParticipantInfo(str);
        if (i2 == 0 && this.this$0.eventListener != null) {
            ArrayList arrayList = new ArrayList();
            ParticipantLeaveInfo participantLeaveInfo = new ParticipantLeaveInfo();
            participantLeaveInfo.uid = str;
            participantLeaveInfo.exitType = i;
            arrayList.add(participantLeaveInfo);
            this.this$0.eventListener.onParticipantsLeave(arrayList);
        }
    }

    @Override
    public void recvNewPublisherNotify(FeedInfo feedInfo) {
        Log.I("AlipayRtcClient", "recvNewPublisherNotify, " + feedInfo.toString());
        // The feed's arrival offset is recorded before the feed is stored, the same measure
        // recvParticipantsInfoNotify uses for feeds listed at entry.
        if (this.this$0.roomReportInfo != null) {
            this.this$0.roomReportInfo.recvFeedsTimestamp.put(feedInfo.feedId, (int) (System.currentTimeMillis() - this.this$0.roomReportInfo.beginTimestamp));
        }
        this.this$0.addFeedInfo(feedInfo);
        // The single feed is wrapped in a list because the auto-subscribe methods take lists; only
        // userType 0 publishes are reported with onPublishNotify.
        if (feedInfo.userType == 0) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(feedInfo);
            this.this$0.autoSubscribe(arrayList);
            if (this.this$0.eventListener != null) {
                this.this$0.eventListener.onPublishNotify(feedInfo);
            }
        } else if (feedInfo.userType == 101) {
            ArrayList arrayList2 = new ArrayList();
            arrayList2.add(feedInfo);
            this.this$0.autoSubscribeForSpecialUsers(arrayList2);
        }
    }

    @Override
    public void recvCancelPublisherNotify(FeedInfo feedInfo) {
        Log.I("AlipayRtcClient", "recvCancelPublisherNotify, " + feedInfo.toString());
        // The feed is removed for every userType, but only userType 0 cancellations reach
        // onUnpublishNotify.
        this.this$0.removeFeedInfo(feedInfo);
        if (feedInfo.userType == 0 && this.this$0.eventListener != null) {
            this.this$0.eventListener.onUnpublishNotify(feedInfo);
        }
    }

    @Override
    public void recvOnlineDevices(OnlineDevicesResp onlineDevicesResp) {
        Log.I("AlipayRtcClient", "recvOnlineDevices, " + onlineDevicesResp.toString());
        if (this.this$0.eventListener != null) {
            // The device list from the reply is passed to the listener unchanged.
            this.this$0.eventListener.onCurrentOnlineUsers(onlineDevicesResp.devices);
        }
    }

    @Override
    public void recvDeviceHeartbeatReply(DeviceHeartbeatResp deviceHeartbeatResp) {
        Log.I("AlipayRtcClient", "recvDeviceHeartbeatReply, " + deviceHeartbeatResp.toString());
        if (deviceHeartbeatResp.code != 0) {
            // device session lost, register again
            DeviceRegisterReq deviceRegisterReq = new DeviceRegisterReq();
            // A fresh request is built from the client's stored bizName, subBiz, sign and uid,
            // while the failure retry in recvDeviceRegisterReply reuses deviceRegisterReq.
            deviceRegisterReq.bizName = this.this$0.bizName;
            deviceRegisterReq.subBiz = this.this$0.subBiz;
            deviceRegisterReq.sign = this.this$0.sign;
            deviceRegisterReq.uid = this.this$0.uid;
            this.this$0.doRegister(deviceRegisterReq);
        }
    }

    @Override
    public void recvDeviceRegisterReply(DeviceRegisterResp deviceRegisterResp) {
        Log.I("AlipayRtcClient", "recvDeviceRegisterReply, " + deviceRegisterResp.toString());
        // On success the token and heartbeat interval are stored, then the device heartbeat is
        // removed and posted again so only one copy is queued from this path.
        if (deviceRegisterResp.code == 0) {
            this.this$0.deviceToken = deviceRegisterResp.token;
            this.this$0.deviceHeartbeatInterval = deviceRegisterResp.heartbeatInterval;
            this.this$0.handler.removeCallbacks(this.this$0.deviceHeartbeatRunnable);
            this.this$0.handler.post(this.this$0.deviceHeartbeatRunnable);
            // A successful registration goes straight on to create a room with the same bizName,
            // subBiz, uid and sign.
            CreateRoomParams createRoomParams = new CreateRoomParams();
            createRoomParams.signature = this.this$0.sign;
            createRoomParams.subBiz = this.this$0.subBiz;
            createRoomParams.bizName = this.this$0.bizName;
            createRoomParams.uid = this.this$0.uid;
            this.this$0.createRoom(createRoomParams);
            return;
        }
        // A failed registration is retried after 5 seconds with the stored deviceRegisterReq, and
        // each further failure schedules another retry, with no limit here.
        this.this$0.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                this$0.doRegister(this$0.deviceRegisterReq);
            }
        }, 5000L);
    }

    @Override
    public void recvRoomInfo(RoomInfoResp roomInfoResp) {
        Log.I("AlipayRtcClient", "recvRoomInfo, " + roomInfoResp.toString());
        // A successful lookup is followed at once by joinRoom with the returned room id and
        // rtoken; a failure is raised as -116, the same code as a failed join.
        if (roomInfoResp.code == 0) {
            JoinRoomParams joinRoomParams = new JoinRoomParams();
            joinRoomParams.bizName = this.this$0.bizName;
            joinRoomParams.subBiz = this.this$0.subBiz;
            joinRoomParams.roomId = roomInfoResp.roomId;
            joinRoomParams.rtoken = roomInfoResp.rtoken;
            joinRoomParams.uid = this.this$0.uid;
            joinRoomParams.signature = this.this$0.sign;
            this.this$0.joinRoom(joinRoomParams);
            return;
        }
        this.this$0.notifyError(-116, "recvRoomInfo failed, code = " + roomInfoResp.code + ", msg = " + roomInfoResp.msg);
    }

    @Override
    public void recvRoomCode(RoomCodeResp roomCodeResp) {
        Log.I("AlipayRtcClient", "recvRoomCode, " + roomCodeResp.toString());
        // The whole body is skipped when no listener is set, so without a listener no refresh is
        // scheduled and failures are not logged.
        if (this.this$0.eventListener != null) {
            if (roomCodeResp.code == 0) {
                this.this$0.eventListener.onRoomCode(roomCodeResp.roomCode);
                this.this$0.handler.removeCallbacks(this.this$0.getRoomCodeRunnable);
                // refresh the room code 5 seconds before it expires
                if (roomCodeResp.expired > 5) {
                    // expired is treated as seconds; an expired of 60 schedules the next fetch
                    // after (60 - 5) * 1000 = 55000 ms.
                    this.this$0.handler.postDelayed(this.this$0.getRoomCodeRunnable, (roomCodeResp.expired - 5) * 1000);
                    return;
                } else {
                    // At 5 or less nothing is re-posted, and getRoomCodeRunnable was already
                    // removed above, so room code refresh stops.
                    Log.E("AlipayRtcClient", "roomCode invalid time too short, < 5s");
                    return;
                }
            }
            // A nonzero code is only logged; no retry is scheduled on this path.
            Log.E("AlipayRtcClient", "get roomCode failed, code " + roomCodeResp.code + ", msg = " + roomCodeResp.msg);
        }
    }

    @Override
    public void recvPublishReply(PublishRespInfo publishRespInfo) {
        // A null reply is replaced by a failure with code -1 so the rest of the method runs its
        // normal failure path and reports it.
        if (publishRespInfo != null) {
            Log.I("AlipayRtcClient", "recvPublishReply, " + publishRespInfo.toString());
        } else {
            Log.E("AlipayRtcClient", "recvPublishReply, info == null!");
            publishRespInfo = new PublishRespInfo();
            publishRespInfo.baseResponseInfo = new BaseResponseInfo();
            publishRespInfo.baseResponseInfo.code = -1;
            publishRespInfo.baseResponseInfo.msg = " recv publish reply with null";
        }
        // Report fields are filled before branching, so success and failure reports both carry the
        // response time and signal result.
        this.this$0.publishStreamHandlerInfo.publishReportInfo.publishResponse = (int) (System.currentTimeMillis() - this.this$0.publishStreamHandlerInfo.publishReportInfo.beginTimeStamp);
        this.this$0.publishStreamHandlerInfo.publishReportInfo.signalResult = publishRespInfo.baseResponseInfo.code;
        this.this$0.publishStreamHandlerInfo.publishReportInfo.feedId = publishRespInfo.streamId;
        // The reply has arrived, so the publish timeout is cancelled whatever the code.
        this.this$0.removePublishTimeoutMsg();
        if (publishRespInfo.baseResponseInfo.code == 0) {
            try {
                this.this$0.publishStreamHandlerInfo.sessionId = this.this$0.currentSessionId;
                this.this$0.publishStreamHandlerInfo.streamId = publishRespInfo.streamId;
                // isOfferSdp true marks the publisher as the side that creates the offer; the
                // subscribe path sets it to false.
                this.this$0.publishStreamHandlerInfo.isOfferSdp = true;
                // iceServers is a JSON array of objects with server, username and password, each
                // turned into one PeerConnection.IceServer; a null or malformed value ends in the
                // catch below.
                JSONArray parseArray = JSONObject.parseArray(publishRespInfo.iceServers);
                ArrayList<PeerConnection.IceServer> arrayList = new ArrayList<>();
                for (int i = 0; i < parseArray.size(); i++) {
                    JSONObject jSONObject = parseArray.getJSONObject(i);
                    arrayList.add(PeerConnection.IceServer.builder(jSONObject.getString("server")).setUsername(jSONObject.getString("username")).setPassword(jSONObject.getString("password")).createIceServer());
                    Log.D("iceServer", jSONObject.getString("server") + ":" + jSONObject.getString("username") + ":" + jSONObject.getString("password"));
                    String string = jSONObject.getString("server");
                    if (string.contains("turn")) {
                        try {
                            String substring = string.substring(string.indexOf(":") + 1);
                            substring.substring(0, substring.indexOf(":"));
                        } catch (StringIndexOutOfBoundsException e) {
                            Log.D("iceServer", "find turn server failed, " + e.getMessage());
                        }
                    }
                }
                // The ICE servers are handed to the handler before createOffer, and ICE messages
                // queued under this stream id by recvP2PInfoNotify are replayed after the offer is
                // started.
                this.this$0.publishStreamHandlerInfo.handler.setICEServers(arrayList);
                this.this$0.publishStreamHandlerInfo.handler.createOffer();
                this.this$0.processCacheIceMsg(publishRespInfo.streamId);
                // A new statistics manager is made for this publish, configured from the reply's
                // config and then told to start timing connection setup.
                this.this$0.publishStreamHandlerInfo.statisticsManager = new StatisticsManager<>(this.this$0.context, this.this$0.taskHandler, this.this$0.publishParams, this.this$0.publishStreamHandlerInfo, this.this$0.cpuMonitor);
                this.this$0.parseStatisticConfig(this.this$0.publishStreamHandlerInfo.statisticsManager, publishRespInfo.config);
                this.this$0.publishStreamHandlerInfo.statisticsManager.startEstablishConnecting();
            } catch (Exception e2) {
                e2.printStackTrace();
                Log.E("AlipayRtcClient", "recvPublishReply failed, " + e2.getMessage());
                if (this.this$0.eventListener != null) {
                    this.this$0.eventListener.onPublishEvent(this.this$0.publishStreamHandlerInfo.publishConfig, PublishEventCode.PUBLISH_FAIL, "error from parse params, msg = " + e2.getMessage(), null);
                }
                if (this.this$0.reportManager != null) {
                    this.this$0.publishStreamHandlerInfo.publishReportInfo.signalResult = -1;
                    this.this$0.reportManager.reportData(0, this.this$0.publishStreamHandlerInfo.publishReportInfo);
                    return;
                }
                return;
            }
        }
        // Reached on success or on a server failure; success sends PUBLISH_START with the feedInfo
        // of the publish handler and no report, while failure sends PUBLISH_FAIL and the report.
        if (this.this$0.eventListener != null) {
            if (publishRespInfo.baseResponseInfo.code == 0) {
                this.this$0.eventListener.onPublishEvent(this.this$0.publishStreamHandlerInfo.publishConfig, PublishEventCode.PUBLISH_START, "publish start", this.this$0.publishStreamHandlerInfo.feedInfo);
            } else {
                this.this$0.eventListener.onPublishEvent(this.this$0.publishStreamHandlerInfo.publishConfig, PublishEventCode.PUBLISH_FAIL, "error from server, code = " + publishRespInfo.baseResponseInfo.code + ", msg = " + publishRespInfo.baseResponseInfo.msg, null);
            }
        }
        if (publishRespInfo.baseResponseInfo.code != 0 && this.this$0.reportManager != null) {
            this.this$0.reportManager.reportData(0, this.this$0.publishStreamHandlerInfo.publishReportInfo);
        }
    }

    @Override
    public void recvSubscribeReply(SubscribeRespInfo subscribeRespInfo) {
        // A null reply becomes a failure with code -1; its feedId stays unset, so the lookups
        // below decide whether anything more happens.
        if (subscribeRespInfo != null) {
            Log.I("AlipayRtcClient", "recvSubscribeReply, " + subscribeRespInfo.toString());
        } else {
            Log.E("AlipayRtcClient", "recvSubscribeReply failed with info == null");
            subscribeRespInfo = new SubscribeRespInfo();
            subscribeRespInfo.baseResponseInfo = new BaseResponseInfo();
            subscribeRespInfo.baseResponseInfo.code = -1;
            subscribeRespInfo.baseResponseInfo.msg = "recvSubscribeReply failed with info == null";
        }
        // The subscribe timeout is removed before the lookups, so a reply whose feed is unknown
        // still cancels its timer.
        this.this$0.removeSubscribeTimeoutMsg(subscribeRespInfo.feedId);
        final FeedInfo feedInfoFromFeedId = this.this$0.getFeedInfoFromFeedId(subscribeRespInfo.feedId);
        // The feed and its stream info must both exist already; otherwise the reply is dropped
        // after logging, with no listener event and no report.
        if (feedInfoFromFeedId == null) {
            Log.E("AlipayRtcClient", "recvSubscribeReply failed, get feedInfo failed!");
            return;
        }
        AlipayRtcClient.StreamHandlerInfo findStreamInfoForFeedId = this.this$0.findStreamInfoForFeedId(subscribeRespInfo.feedId);
        if (findStreamInfoForFeedId == null) {
            Log.E("AlipayRtcClient", "recvSubscribeReply failed, get streamHandlerInfo failed!");
            return;
        }
        // Signal result and response time are recorded before branching, so a failure report
        // carries them too.
        findStreamInfoForFeedId.subscribeReportInfo.signalResult = subscribeRespInfo.baseResponseInfo.code;
        findStreamInfoForFeedId.subscribeReportInfo.subscribeResponse = (int) (System.currentTimeMillis() - findStreamInfoForFeedId.subscribeReportInfo.beginTimeStamp);
        // Listener events are sent only for feeds that isNormalFeed accepts, while the report is
        // sent for any feed.
        if (subscribeRespInfo.baseResponseInfo.code != 0) {
            if (this.this$0.isNormalFeed(subscribeRespInfo.feedId) && this.this$0.eventListener != null) {
                this.this$0.eventListener.onSubscribeEvent(feedInfoFromFeedId, SubscribeEventCode.SUBSCRIBE_FAIL, "subscribe failed with server error, code = " + subscribeRespInfo.baseResponseInfo.code + ", msg = " + subscribeRespInfo.baseResponseInfo.msg, null);
            }
            if (this.this$0.reportManager != null) {
                this.this$0.reportManager.reportData(1, findStreamInfoForFeedId.subscribeReportInfo);
                return;
            }
            return;
        }
        final String str = subscribeRespInfo.feedId;
        // a render view is only needed when video is received
        ARTVCViewImpl artvcViewImpl = findStreamInfoForFeedId.subscribeConfig.options.recvVideo ? (ARTVCViewImpl) this.this$0.artvcViewHandler.getVideoView(new IARTCViewHandler.OnARTCViewCreated() {
            @Override
            public void onCreated() {
                // When the view is ready, liveEventNotify is called with 2 and this feed id.
                this$0.liveEventNotify(2, new Object[]{str});
            }

            @Override
            public void onFailed(int i, String str2) {
                Log.E("AlipayRtcClient", "create artvc view failed, feedId " + (feedInfoFromFeedId != null ? feedInfoFromFeedId.feedId : "") + ", error = " + i + ", errormsg = " + str2);
                // A view failure is raised with the view's own code and message, and the
                // subscription is dropped by feed id.
                this$0.notifyError(i, str2);
                this$0.unsubscribe(str);
            }
        }) : null;
        // A subscription without video passes a null renderer to the connection handler.
        SurfaceViewRenderer surfaceViewRenderer = artvcViewImpl != null ? artvcViewImpl.getSurfaceViewRenderer() : null;
        // subscribeParams is shared on the client, so each subscribe reply overwrites its audio
        // and video flags before this stream's handler and statistics manager are built from it.
        this.this$0.subscribeParams.audioRecv = findStreamInfoForFeedId.subscribeConfig.options.recvAudio;
        this.this$0.subscribeParams.videoRecv = findStreamInfoForFeedId.subscribeConfig.options.recvVideo;
        // Each subscribed stream gets its own PeerConnectionHandler using the client's root EGL
        // context and factory; connection events go to a PeerConnectionEvents bound to this stream
        // info, and statistics reports go to the client's statisticsCallback.
        findStreamInfoForFeedId.handler = new PeerConnectionHandler(this.this$0.context, this.this$0.artvcViewHandler.getRootEglBase(), this.this$0.subscribeParams, null, surfaceViewRenderer, this.this$0.new PeerConnectionEvents(findStreamInfoForFeedId), new PeerConnectionHandler.PCFStatisticCallback() {
            @Override
            public void processStatisticReport(Object obj, Object obj2) {
                this$0.statisticsCallback.processStatisticReport(obj, obj2);
            }
        }, this.this$0.factory);
        findStreamInfoForFeedId.streamId = subscribeRespInfo.streamId;
        findStreamInfoForFeedId.feedInfo = feedInfoFromFeedId;
        findStreamInfoForFeedId.sessionId = this.this$0.currentSessionId;
        // The subscriber is the answering side, so unlike the publish path no createOffer is made
        // here.
        findStreamInfoForFeedId.isOfferSdp = false;
        findStreamInfoForFeedId.artvcView = artvcViewImpl;
        findStreamInfoForFeedId.statisticsManager = new StatisticsManager<>(this.this$0.context, this.this$0.taskHandler, this.this$0.subscribeParams, findStreamInfoForFeedId, this.this$0.cpuMonitor);
        try {
            // The ICE server list is built the same way as in recvPublishReply, but here a failure
            // also unsubscribes the feed.
            JSONArray parseArray = JSONObject.parseArray(subscribeRespInfo.iceServers);
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < parseArray.size(); i++) {
                JSONObject jSONObject = parseArray.getJSONObject(i);
                arrayList.add(PeerConnection.IceServer.builder(jSONObject.getString("server")).setUsername(jSONObject.getString("username")).setPassword(jSONObject.getString("password")).createIceServer());
                Log.D("iceServer", jSONObject.getString("server") + ":" + jSONObject.getString("username") + ":" + jSONObject.getString("password"));
                String string = jSONObject.getString("server");
                if (string.contains("turn")) {
                    try {
                        String substring = string.substring(string.indexOf(":") + 1);
                        substring.substring(0, substring.indexOf(":"));
                    } catch (StringIndexOutOfBoundsException e) {
                        Log.D("iceServer", "find turn server failed, " + e.getMessage());
                    }
                }
            }
            Log.I("AlipayRtcClient", "parseIceServer, " + arrayList.toString());
            findStreamInfoForFeedId.handler.setICEServers(arrayList);
            // ICE messages that arrived before this reply and were queued under the stream id are
            // replayed once the handler has its ICE servers.
            this.this$0.processCacheIceMsg(subscribeRespInfo.streamId);
            this.this$0.parseStatisticConfig(findStreamInfoForFeedId.statisticsManager, subscribeRespInfo.config);
            findStreamInfoForFeedId.statisticsManager.startEstablishConnecting();
            Log.I("AlipayRtcClient", "subscribe start");
            // SUBSCRIBE_START is sent only after setup finishes, and only for feeds that
            // isNormalFeed accepts when a listener is set.
            if (!this.this$0.isNormalFeed(subscribeRespInfo.feedId) || this.this$0.eventListener == null) {
                return;
            }
            this.this$0.eventListener.onSubscribeEvent(feedInfoFromFeedId, SubscribeEventCode.SUBSCRIBE_START, "subscribe start", null);
        } catch (Exception e2) {
            e2.printStackTrace();
            Log.E("AlipayRtcClient", "recvPublishReply failed, " + e2.getMessage());
            if (this.this$0.isNormalFeed(subscribeRespInfo.feedId) && this.this$0.eventListener != null) {
                this.this$0.eventListener.onSubscribeEvent(feedInfoFromFeedId, SubscribeEventCode.SUBSCRIBE_FAIL, "subscribe failed with params parse failed, " + e2.getMessage(), null);
            }
            // After a failure, unsubscribe is called with a config for this feed, and the report
            // carries signalResult -1.
            UnsubscribeConfig unsubscribeConfig = new UnsubscribeConfig();
            unsubscribeConfig.feedInfo = feedInfoFromFeedId;
            this.this$0.unsubscribe(unsubscribeConfig);
            if (this.this$0.reportManager != null) {
                findStreamInfoForFeedId.subscribeReportInfo.signalResult = -1;
                this.this$0.reportManager.reportData(1, findStreamInfoForFeedId.subscribeReportInfo);
            }
        }
    }

    @Override
    public void recvUnpublishReply(BaseStreamResponseInfo baseStreamResponseInfo) {
        Log.I("AlipayRtcClient", "recvUnpublishReply, " + baseStreamResponseInfo.toString());
        if (this.this$0.eventListener != null) {
            UnpublishConfig unpublishConfig = new UnpublishConfig();
            // The event is built from lastPublishStreamHandlerInfo, the config of the latest
            // publish, not from anything in the reply.
            unpublishConfig.videoSource = this.this$0.lastPublishStreamHandlerInfo.publishConfig.videoSource;
            unpublishConfig.audioSource = this.this$0.lastPublishStreamHandlerInfo.publishConfig.audioSource;
            if (baseStreamResponseInfo.info.code == 0) {
                this.this$0.eventListener.onUnpublishEvent(unpublishConfig, PublishEventCode.UNPUBLISH_SUCCESS, "");
            } else {
                this.this$0.eventListener.onUnpublishEvent(unpublishConfig, PublishEventCode.UNPUBLISH_FAIL, "unpublish failed with server error, code = " + baseStreamResponseInfo.info.code + ", msg = " + baseStreamResponseInfo.info.msg);
            }
        }
    }

    @Override
    public void recvUnsubscribeReply(BaseStreamResponseInfo baseStreamResponseInfo) {
        Log.I("AlipayRtcClient", "recvUnsubscribeReply, " + baseStreamResponseInfo.toString());
        FeedInfo feedInfo = null;
        // Finds the pending unsubscribe entry by stream id and removes it, breaking at once so the
        // iterator is not used after the removal.
        Iterator<AlipayRtcClient.StreamHandlerInfo> it = this.this$0.unsubscribeStreamHandlerInfos.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AlipayRtcClient.StreamHandlerInfo next = it.next();
            if (next.streamId.equals(baseStreamResponseInfo.streamId)) {
                feedInfo = next.feedInfo;
                this.this$0.unsubscribeStreamHandlerInfos.remove(next);
                break;
            }
        }
        // An unmatched stream id is only logged; listener events are sent only for feeds that
        // isNormalFeed accepts.
        if (feedInfo == null) {
            Log.E("AlipayRtcClient", "recvUnsubscribeReply with error, feedInfo == null, streamId = " + baseStreamResponseInfo.streamId);
        } else if (this.this$0.isNormalFeed(feedInfo.feedId)) {
            if (this.this$0.eventListener != null && baseStreamResponseInfo.info.code == 0) {
                this.this$0.eventListener.onUnsubscribeEvent(feedInfo, SubscribeEventCode.UNSUBSCRIBE_SUCCESS, "");
            } else if (this.this$0.eventListener != null) {
                this.this$0.eventListener.onUnsubscribeEvent(feedInfo, SubscribeEventCode.UNSUBSCRIBE_FAIL, "unsubscribe failed with server error, code = " + baseStreamResponseInfo.info.code + ", msg = " + baseStreamResponseInfo.info.msg);
            }
        }
    }

    @Override
    public void recvP2PInfoNotify(P2PInfo p2PInfo) {
        Log.I("AlipayRtcClient", "recvP2PInfoNotify, " + p2PInfo.toString());
        boolean z = false;
        // Subscriber streams are searched first and the publisher stream second, and the first
        // match gets the message through parseIceMsg.
        Iterator it = this.this$0.subscriberStreamHandlerInfos.iterator();
        while (true) {
            if (it.hasNext()) {
                AlipayRtcClient.StreamHandlerInfo streamHandlerInfo = (AlipayRtcClient.StreamHandlerInfo) it.next();
                if (streamHandlerInfo.streamId != null && streamHandlerInfo.streamId.equals(p2PInfo.streamId)) {
                    this.this$0.parseIceMsg(p2PInfo);
                    z = true;
                    break;
                }
            } else {
                break;
            }
        }
        if (!z && this.this$0.publishStreamHandlerInfo.streamId != null && this.this$0.publishStreamHandlerInfo.streamId.equals(p2PInfo.streamId)) {
            this.this$0.parseIceMsg(p2PInfo);
            z = true;
        }
        // no stream known for this message yet, keep it until the stream is set up
        if (!z) {
            // Access is synchronized on iceMsgQueue itself; a set is created on first use for each
            // stream id and the message is added to it.
            synchronized (this.this$0.iceMsgQueue) {
                if (!this.this$0.iceMsgQueue.containsKey(p2PInfo.streamId)) {
                    this.this$0.iceMsgQueue.put(p2PInfo.streamId, new HashSet<>());
                }
                ((Set) this.this$0.iceMsgQueue.get(p2PInfo.streamId)).add(p2PInfo);
            }
        }
    }

    /**
     * Acknowledgements of statistics and transfers, like this one and the two that follow, are
     * only logged and change no state.
     */
    @Override
    public void recvQualityStatisticReply(BaseStreamResponseInfo baseStreamResponseInfo) {
        Log.I("AlipayRtcClient", "recvQualityStatisticReply, " + baseStreamResponseInfo.toString());
    }

    @Override
    public void recvTimeStatisticReply(BaseStreamResponseInfo baseStreamResponseInfo) {
        Log.I("AlipayRtcClient", "recvTimeStatisticReply, " + baseStreamResponseInfo.toString());
    }

    @Override
    public void recvTransferP2PInfoReply(BaseStreamResponseInfo baseStreamResponseInfo) {
        Log.I("AlipayRtcClient", "recvTransferP2PInfoReply, " + baseStreamResponseInfo.toString());
    }

    @Override
    public void recvMsgSendReply(BaseResponseInfo baseResponseInfo, long j) {
        Log.I("AlipayRtcClient", "recvMsgSendReply, " + baseResponseInfo.toString() + ", msgid = " + j);
        if (this.this$0.eventListener != null) {
            // The server code, message and the id of the sent message are passed on so the
            // listener can match the reply to its send.
            this.this$0.eventListener.onMsgSend(baseResponseInfo.code, baseResponseInfo.msg, j);
        }
    }

    @Override
    public void recvMsgNotify(Msg4Receive msg4Receive) {
        // A null message is logged as null and still passed to the listener.
        Log.I("AlipayRtcClient", "recvMsgNotify, " + (msg4Receive != null ? msg4Receive.toString() : null));
        if (this.this$0.eventListener != null) {
            this.this$0.eventListener.onMsgReceive(msg4Receive);
        }
    }

    @Override
    public void recvInviteReply(BaseResponseInfo baseResponseInfo, String str) {
        Log.I("AlipayRtcClient", "recvInviteReply, " + (baseResponseInfo != null ? baseResponseInfo.toString() : null) + ", " + str);
        // Replies for invite task ids that isInviteTaskIdValid rejects are ignored. A failure
        // reports status 4 and removes the invite's timeout; success reports 0 and calls
        // inviteTimerHasResponse instead.
        if (this.this$0.eventListener != null && this.this$0.isInviteTaskIdValid(str)) {
            if (baseResponseInfo.code != 0) {
                this.this$0.eventListener.onInviteResponse(str, 4, "code = " + baseResponseInfo.code + ", msg = " + baseResponseInfo.msg);
                this.this$0.removeInviteTimeoutMsg(str);
            } else {
                this.this$0.eventListener.onInviteResponse(str, 0, null);
                this.this$0.inviteTimerHasResponse(str);
            }
        }
    }

    @Override
    public void recvInviteNotify(InviteNotifyInfo inviteNotifyInfo) {
        Log.I("AlipayRtcClient", "recvInviteNotify, " + (inviteNotifyInfo != null ? inviteNotifyInfo.toString() : null));
        // Only the room, token, inviter and extra info of the notice are copied into the
        // InviteInfo given to the listener.
        if (this.this$0.eventListener != null && inviteNotifyInfo != null) {
            InviteInfo inviteInfo = new InviteInfo();
            inviteInfo.roomId = inviteNotifyInfo.roomId;
            inviteInfo.rtoken = inviteNotifyInfo.rtoken;
            inviteInfo.inviterUid = inviteNotifyInfo.inviterUid;
            inviteInfo.extraInfo = inviteNotifyInfo.extraInfo;
            this.this$0.eventListener.onInviteNotify(inviteInfo);
        }
    }

    @Override
    public void recvReplyOfInviteReply(BaseResponseInfo baseResponseInfo, String str) {
        Log.I("AlipayRtcClient", "recvReplyOfInviteReply, " + baseResponseInfo.toString());
        if (this.this$0.eventListener != null) {
            if (baseResponseInfo.code != 0) {
                this.this$0.eventListener.onReplyResponse(str, 4, "code = " + baseResponseInfo.code + ", msg = " + baseResponseInfo.msg);
            } else {
                this.this$0.eventListener.onReplyResponse(str, 0, null);
            }
        }
        // removeReplyTimeoutMsg runs even when no listener is set, so the reply timer is always
        // cancelled when this reply arrives.
        this.this$0.removeReplyTimeoutMsg(str);
    }

    @Override
    public void recvReplyOfInviteNotify(ReplyOfInviteNotifyInfo replyOfInviteNotifyInfo) {
        boolean z;
        Log.I("AlipayRtcClient", "recvReplyOfInviteNotify, " + replyOfInviteNotifyInfo.toString());
        // only handle replies to invitations that are still pending
        synchronized (this.this$0.inviteTimer) {
            // The keys are InviteTimeoutParams matched by inviteTaskId; the lock is held only for
            // the search and released before any listener call.
            Iterator it = this.this$0.inviteTimer.entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    z = false;
                    break;
                }
                Map.Entry entry = (Map.Entry) it.next();
                if (((AlipayRtcClient.InviteTimeoutParams) entry.getKey()).inviteTaskId != null && ((AlipayRtcClient.InviteTimeoutParams) entry.getKey()).inviteTaskId.equals(replyOfInviteNotifyInfo.inviteTaskId)) {
                    z = true;
                    break;
                }
            }
        }
        if (z) {
            if (this.this$0.eventListener != null) {
                ReplyOfInviteInfo replyOfInviteInfo = new ReplyOfInviteInfo();
                replyOfInviteInfo.inviteeUid = replyOfInviteNotifyInfo.invitee;
                replyOfInviteInfo.reply = replyOfInviteNotifyInfo.reply;
                replyOfInviteInfo.roomId = replyOfInviteNotifyInfo.roomId;
                replyOfInviteInfo.inviteId = replyOfInviteNotifyInfo.inviteTaskId;
                replyOfInviteInfo.enableAudio = replyOfInviteNotifyInfo.audioEnable;
                replyOfInviteInfo.enableVideo = replyOfInviteNotifyInfo.videoEnable;
                // onInviteReply and onReplyOfInviteNotiry are given the same ReplyOfInviteInfo
                // object.
                this.this$0.eventListener.onInviteReply(replyOfInviteInfo);
                this.this$0.eventListener.onReplyOfInviteNotiry(replyOfInviteInfo);
            }
            // The invite's timeout is removed only when a pending match was found.
            this.this$0.removeInviteTimeoutMsg(replyOfInviteNotifyInfo.inviteTaskId);
        }
    }

    @Override
    public void onError(int i, String str) {
        Log.E("AlipayRtcClient", "signal error, code = " + i + ", msg = " + str);
        // Any transport error is raised as -1004, with the transport's own code kept only in the
        // message, and the client then leaves the room.
        this.this$0.notifyError(-1004, "network transfer error, code = " + i + ", msg = " + str);
        this.this$0.leaveRoom();
    }

    @Override
    public void recvRecordFinishNotify(String str) {
        Log.I("AlipayRtcClient", "recvRecordFinishNotify, " + str);
        if (this.this$0.eventListener != null) {
            // The string from the notice is passed to onRecordFinished unchanged.
            this.this$0.eventListener.onRecordFinished(str);
        }
    }

    @Override
    public void recvNewSubscriberNotify(String str, int i, FeedInfo feedInfo) {
        Log.I("AlipayRtcClient", "recvNewSubscriberNotify, subscribe = " + str + ", userType = " + i + ", publisher = " + feedInfo);
        // Only userType 0 subscribers are forwarded, and only when the publisher feed has a uid
        // that isNormalUser accepts.
        if (i == 0 && feedInfo != null && feedInfo.uid != null && this.this$0.isNormalUser(feedInfo.uid) && this.this$0.eventListener != null) {
            this.this$0.eventListener.onSubscribeNotify(feedInfo, str);
        }
    }

    @Override
    public void recvCancelSubscribeNotify(String str, int i, FeedInfo feedInfo) {
        Log.I("AlipayRtcClient", "recvCancelSubscribeNotify, subscriber = " + str + ", userType = " + i + ", publisher = " + feedInfo);
        // The same filter as recvNewSubscriberNotify decides whether onUnsubscribeNotify is
        // called.
        if (i == 0 && feedInfo != null && feedInfo.uid != null && this.this$0.isNormalUser(feedInfo.uid) && this.this$0.eventListener != null) {
            this.this$0.eventListener.onUnsubscribeNotify(feedInfo, str);
        }
    }
}
