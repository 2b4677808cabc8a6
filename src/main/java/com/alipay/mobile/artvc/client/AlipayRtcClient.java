/*
 * Runs one real-time audio and video session over WebRTC. Room, publish, subscribe, invite and
 * reply requests go out through a SignalSender. Server answers come back through the
 * signalReceiver field, which posts its work onto a single HandlerThread. Each published or
 * subscribed stream is a StreamHandlerInfo that owns a PeerConnectionHandler, and its
 * PeerConnectionEvents sends local SDP and ICE candidates back out. Remote SDP and candidates
 * enter through parseIceMsg and wait in a queue until the first offer or answer arrives. Pending
 * requests are guarded by delayed messages on taskHandler, tracked in the timer maps and resolved
 * in onTimeout, while timing reports go to the ReportManager.
 */
package com.alipay.mobile.artvc.client;

import alipay.webrtc.CameraVideoCapturer;
import alipay.webrtc.DefaultVideoDecoderFactory;
import alipay.webrtc.DefaultVideoEncoderFactory;
import alipay.webrtc.IceCandidate;
import alipay.webrtc.MediaStreamTrack;
import alipay.webrtc.PeerConnectionFactory;
import alipay.webrtc.SessionDescription;
import alipay.webrtc.SoftwareVideoDecoderFactory;
import alipay.webrtc.SoftwareVideoEncoderFactory;
import alipay.webrtc.StatsReport;
import alipay.webrtc.SurfaceViewRenderer;
import alipay.webrtc.VideoDecoderFactory;
import alipay.webrtc.VideoEncoderFactory;
import alipay.webrtc.VideoSink;
import alipay.webrtc.voiceengine.WebRtcAudioManager;
import alipay.webrtc.voiceengine.WebRtcAudioRecord;
import alipay.webrtc.voiceengine.WebRtcAudioTrack;
import alipay.webrtc.voiceengine.WebRtcAudioUtils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvc.constants.PublishAudioSource;
import com.alipay.mobile.artvc.constants.PublishEventCode;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.constants.SubscribeEventCode;
import com.alipay.mobile.artvc.constants.VideoProfile;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterReq;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomInfoReq;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.monitor.CpuMonitor;
import com.alipay.mobile.artvc.params.CreateRoomParams;
import com.alipay.mobile.artvc.params.CreateRoomReqInfo;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.InviteParams;
import com.alipay.mobile.artvc.params.InviteReqInfo;
import com.alipay.mobile.artvc.params.JoinRoomParams;
import com.alipay.mobile.artvc.params.JoinRoomReqInfo;
import com.alipay.mobile.artvc.params.LeaveRoomReqInfo;
import com.alipay.mobile.artvc.params.LocalAudioInfo;
import com.alipay.mobile.artvc.params.LocalVideoInfo;
import com.alipay.mobile.artvc.params.Msg4Send;
import com.alipay.mobile.artvc.params.Msg4SendReqInfo;
import com.alipay.mobile.artvc.params.P2PInfo;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.PublishConfig;
import com.alipay.mobile.artvc.params.PublishReqInfo;
import com.alipay.mobile.artvc.params.RemoteAudioInfo;
import com.alipay.mobile.artvc.params.RemoteVideoInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteParam;
import com.alipay.mobile.artvc.params.ReplyOfInviteReqInfo;
import com.alipay.mobile.artvc.params.SubscribeConfig;
import com.alipay.mobile.artvc.params.SubscribeReqInfo;
import com.alipay.mobile.artvc.params.UnpublishConfig;
import com.alipay.mobile.artvc.params.UnpublishReqInfo;
import com.alipay.mobile.artvc.params.UnsubscribeConfig;
import com.alipay.mobile.artvc.params.UnsubscribeReqInfo;
import com.alipay.mobile.artvc.params.VideoFormat;
import com.alipay.mobile.artvc.report.ReportManager;
import com.alipay.mobile.artvc.report.params.PublishReportInfo;
import com.alipay.mobile.artvc.report.params.SubscribeReportInfo;
import com.alipay.mobile.artvc.statistic.APStatsReport;
import com.alipay.mobile.artvc.statistic.QualityReport;
import com.alipay.mobile.artvc.statistic.RealTimeStatisticReport;
import com.alipay.mobile.artvc.statistic.StatisticInfo;
import com.alipay.mobile.artvc.statistic.StatisticInfoForDebug;
import com.alipay.mobile.artvc.statistic.StatisticsManager;
import com.alipay.mobile.artvc.transfer.SignalReceiver;
import com.alipay.mobile.artvc.transfer.SignalSender;
import com.alipay.mobile.artvc.utilities.AppCommonUtility;
import com.alipay.mobile.artvc.utilities.ContextUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All session state lives in plain fields. handler and taskHandler share one looper, so posted
 * responses and timeouts run one at a time on the client thread. The public methods do not post
 * themselves and run on whichever thread calls them.
 */
public class AlipayRtcClient {

    private static final String TAG = "AlipayRtcClient";

    /**
     * Registration identity, set by doRegister and read by joinCode and getRoomCodeRunnable. It is
     * separate from roomParameters, which holds the identity used for the current room.
     */
    String bizName;
    String subBiz;
    String uid;
    String sign;
    String deviceToken;

    // Session id of the current room
    volatile String currentSessionId;

    /**
     * Becomes true only when a create or join response succeeds. leaveRoom and any non-null leave
     * response clear it. createRoom and joinRoom refuse to start while it is set.
     */
    boolean isCreateOrJoin = false; // Whether a room has been created or joined
    /**
     * Read when a create or join response succeeds. If set and autoPublishConfig is non-null,
     * publish(autoPublishConfig) is posted to run one second later.
     */
    boolean autoPublish = true;     // Publish automatically after entering the room
    /**
     * When set, a successful create or join response builds audio and video maps that mark every
     * remote feed true and passes them to onLocalRoomInfo. The response handler does not subscribe
     * the feeds itself.
     */
    boolean autoSubscribe = true;   // Subscribe automatically after entering the room

    // Config used for auto publish
    PublishConfig autoPublishConfig = new PublishConfig();
    /**
     * The last config that publish accepted as new. onRequestPermissionsResult passes it to
     * publish again once the user grants camera or microphone access.
     */
    private PublishConfig currentPublishConfig = null;

    // Whether an offer or answer SDP has been received
    private boolean isSDPRecv = false;
    // Cached ICE messages by stream id
    final HashMap<String, Set<P2PInfo>> iceMsgQueue = new HashMap<>();
    /**
     * Remote SDP and candidate messages waiting to be applied. Offers and answers are inserted at
     * the front, so the remote description is set before the candidates that depend on it.
     * procIceMsgQueue empties the whole list once any SDP has arrived.
     */
    private List<P2PInfo> mIceQueue = new ArrayList<>();

    //Audio device manager
    private AppRTVCAudioManager audioManager = null;

    //signalSender interface signaling sending class
    SignalSender signalSender;
    Context context;

    /**
     * Started in the constructor. Its priority is raised to the maximum when a create or join
     * response succeeds.
     */
    private HandlerThread handlerThread;

    // Handler on the client thread, all operations of this class run on it
    Handler handler;
    /**
     * Uses the same looper as handler but overrides handleMessage. Each delayed message's what and
     * obj go to onTimeout, and the what value tells which kind of timer fired.
     */
    Handler taskHandler;

    //Video rendering management class, which encapsulates the interface of EglBase
    ARTVCViewHandler artvcViewHandler;

    //Local publish stream
    StreamHandlerInfo publishStreamHandlerInfo;
    // Publish stream released last
    StreamHandlerInfo lastPublishStreamHandlerInfo = null;

    // Subscribed streams
    final List<StreamHandlerInfo> subscriberStreamHandlerInfos = new ArrayList<>();
    // Streams being unsubscribed
    final List<StreamHandlerInfo> unsubscribeStreamHandlerInfos = new ArrayList<>();

    // Peer connection parameters for publishing
    PeerConnectionClient.PeerConnectionParameters publishParams = null;
    // Peer connection parameters for subscribing
    PeerConnectionClient.PeerConnectionParameters subscribeParams = null;
    //Room current user information
    private final List<ParticipantInfo> currentRoomParticipants = new ArrayList<>();
    // Parameters of the current room
    RoomParameters roomParameters = new RoomParameters();

    // Event callback
    AlipayRtcClientEventListener eventListener = null;
    /**
     * Built once in the constructor. It stays null if WebRTC initialization fails. Every
     * PeerConnectionHandler created here receives it.
     */
    PeerConnectionFactory factory;
    /**
     * Reset to false when the factory is built. reportError writes its error log line only while
     * this is false.
     */
    private boolean isFactoryError = false;

    // CPU usage monitor for statistics
    CpuMonitor cpuMonitor;

    //Time-consuming statistics report interface
    ReportManager reportManager = null;

    // Timing statistics of the current room
    RoomReportInfo roomReportInfo = null;

    // Set by doRegister so the room code is fetched after registration
    boolean needRoomCode = false;
    // Marks an interrupted preview permission request
    private boolean previewPermissionRequestSuspended = false;
    //Used to flag the need to continue requesting publish permission
    private boolean publishPermissionRequestSuspended = false;
    //Used to mark the need to continue requesting permission of phone status information
    private boolean photoStatePermissionRequestSuspended = false;

    // Pending timeout message indexes
    private final Map<String, Integer> subscribeTimer = new HashMap<>();
    /**
     * Keyed by the InviteTimeoutParams object itself, not by a string. Lookups by task id or by
     * invitee therefore walk every entry.
     */
    final Map<InviteTimeoutParams, Integer> inviteTimer = new HashMap<>();
    /**
     * Maps an inviteTaskId to the what value of its pending reply timer. An entry also means a
     * reply is still in flight, which isReplyValid checks.
     */
    private final Map<String, Integer> replyTimer = new HashMap<>();

    /*
     * channel configration parameters coming from server respond
     */
    int heartbeatInterval;
    int deviceHeartbeatInterval;

    /**
     * These codec and audio flags are read only during construction, by initPeerconnectionParams
     * and createPeerConnectionFactory. A different value takes effect only in a newly built
     * client.
     */
    private boolean videoFlexfecEnabled = false;

    /**
     * When set, createPeerConnectionFactory appends the minimize-resampling field trial.
     */
    private boolean disableWebRtcAGCAndHPF = false;
    //Use hard codec
    private boolean videoCodecHwAcceleration = true;

    /**
     * Passed into both parameter sets. When set, the factory also starts WebRTC internal tracing
     * into a file on external storage.
     */
    private boolean tracing = false;

    /**
     * When false, the WebRTC audio manager is told to avoid OpenSL ES even on devices that support
     * it.
     */
    private boolean useOpenSLES = false;

    /**
     * This flag and the two below are each forwarded to WebRtcAudioUtils. A true value selects the
     * WebRTC software effect instead of the device's built-in one.
     */
    private boolean disableBuiltInAEC = false;

    private boolean disableBuiltInAGC = false;

    private boolean disableBuiltInNS = false;

    /**
     * Selects the preferred codec and, for "H264 High", the high-profile field trial and encoder
     * option. The two peer connection parameter sets name "H264 Baseline" on their own, whatever
     * this holds.
     */
    private String videoCodec = "H264 Baseline";

    /**
     * Request codes that onRequestPermissionsResult uses to tell which flow, preview, publish or
     * phone state, to resume.
     */
    private static final int REQUEST_CODE_PREVIEW = 0x0400;
    private static final int REQUEST_CODE_PUBLISH = 0x0401;
    private static final int REQUEST_CODE_PHONE_STATE = 0x0402;

    /**
     * Fixed what values for the single room timer and the single publish timer. They lie below the
     * numeric ranges that onTimeout checks for the indexed subscribe, invite and reply timers.
     */
    private static final int MSG_TIMEOUT_ROOM = 0x0020;
    private static final int MSG_TIMEOUT_PUBLISH = 0x0021;

    /**
     * createPeerConnectionFactory concatenates these field-trial strings. Each one ends with a
     * slash, so they can be appended back to back.
     */
    private static final String DISABLE_WEBRTC_AGC_FIELDTRIAL = "WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/";

    // Enable FlexFEC field trial.
    private static final String VIDEO_FLEXFEC_FIELDTRIAL = "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/";

    // Enable automatic use of VP8 HW encoder if available
    private static final String VIDEO_VP8_INTEL_HW_ENCODER_FIELDTRIAL = "WebRTC-IntelVP8/Enabled/";

    // Enabled H.264 high profile field trial.
    private static final String VIDEO_H264_HIGH_PROFILE_FIELDTRIAL = "WebRTC-H264HighProfile/Enabled/";

    /**
     * Invite timeout info
     */
    class InviteTimeoutParams {
        public String roomId;
        public String invitee;
        public boolean videoEnable;
        public boolean audioEnable;
        public String inviteTaskId;
        /**
         * Set by inviteTimerHasResponse when the server accepts the invite. When the timer later
         * fires, onTimeout then reports a reply with value 4 instead of an invite failure.
         */
        public boolean hasResponse = false;

        private InviteTimeoutParams() {
        }
    }

    /**
     * Configuration parameters of each room
     */
    class RoomParameters {
        /**
         * Copied from the create or join params. roomId and token are filled only by joinRoom, and
         * roomId is copied into each invite's timeout record.
         */
        String bizName;
        String subBiz;
        String uid;
        String roomId;
        String token;

        private RoomParameters() {
        }
    }

    /**
     * Published or subscribed stream
     */
    class StreamHandlerInfo {
        // Feed of the stream
        public FeedInfo feedInfo;
        // Peer connection of the stream
        public PeerConnectionHandler handler;
        /**
         * For subscriptions this is filled from the subscribe response. It is sent along with SDP,
         * candidates and unsubscribe or unpublish requests.
         */
        public String sessionId;
        /**
         * Stays null until the server names the stream. SDP and candidate sends are skipped while
         * it is null, and procIceMsg matches incoming messages by it.
         */
        public String streamId;
        // Config of the publish stream
        public PublishConfig publishConfig = null;
        //Media stream statistics
        public StatisticsManager statisticsManager;
        // Whether this side sends the offer sdp (publish stream)
        public boolean isOfferSdp = false;
        // Handler has been connected
        public boolean isConnected = false;
        // Used to record the interface of the surfaceView
        public ARTVCView artvcView = null;
        // Time-consuming statistics for pulling streams
        public SubscribeReportInfo subscribeReportInfo = null;
        /**
         * Set only on subscriptions. onPeerConnectionClosed reads its options whenever
         * publishConfig is null.
         */
        public SubscribeConfig subscribeConfig = null;

        // Whether the view has rendered its first frame; stop callbacks are only sent if it has
        public boolean viewIsRendered = false;

        // Up flow statistics
        public PublishReportInfo publishReportInfo = null;

        private StreamHandlerInfo() {
        }
    }

    /**
     * Timing record for one room. Its fields are copied into every publish and subscribe report,
     * so each report carries the room context.
     */
    class RoomReportInfo {

        public String uid;
        public String roomId;
        public String bizName;
        public String subBiz;
        /**
         * createRoom stores the caller's room type; joinRoom always stores 2.
         */
        public int roomType;
        // 0 - master 1 - slave
        public int roomRole;
        /**
         * createRoom stores 0; joinRoom stores the join params' envType.
         */
        public int roomEngine;
        /**
         * The room timeout sets this to -108 before the room report is sent.
         */
        public int roomResult;
        // Time when the create or join request was sent
        public long beginTimestamp;
        // createOrJoin response
        public int createOrJoinResponse;
        // Receive time of each feed, by feedId
        public Map<String, Integer> recvFeedsTimestamp = new HashMap<>();

        /**
         * Set by leaveRoomWithInterupt. onPeerConnectionClosed copies it into pcClosedCode, so the
         * close report carries the leave cause.
         */
        public int lastEventCode = 0;

        private RoomReportInfo() {
        }

        /**
         * Copies the room fields into the given report and returns that same object, so callers
         * can chain it onto a fresh PublishReportInfo.
         */
        public PublishReportInfo setValuesToPublishReportInfo(PublishReportInfo info) {
            info.uid = this.uid;
            info.roomId = this.roomId;
            info.bizName = this.bizName;
            info.subBiz = this.subBiz;
            info.roomType = this.roomType;
            info.roomRole = this.roomRole;
            info.roomEngine = this.roomEngine;
            info.roomResult = this.roomResult;
            info.beginTimeStamp = this.beginTimestamp;
            info.createOrJoinResponse = this.createOrJoinResponse;
            return info;
        }

        /**
         * Does the same copy for subscribe reports. info.feedId must already be set for the
         * per-feed receive time to be found, which is why subscribe assigns feedId before calling
         * this.
         */
        public SubscribeReportInfo setValuesToSubscribeReportInfo(SubscribeReportInfo info) {
            info.uid = this.uid;
            info.roomId = this.roomId;
            info.bizName = this.bizName;
            info.subBiz = this.subBiz;
            info.roomType = this.roomType;
            info.roomRole = this.roomRole;
            info.roomEngine = this.roomEngine;
            info.roomResult = this.roomResult;
            info.beginTimeStamp = this.beginTimestamp;
            info.createOrJoinResponse = this.createOrJoinResponse;
            // A feed with no recorded time, or a null feedId, leaves recvFeed as it was.
            if (info.feedId != null) {
                Integer integer = recvFeedsTimestamp.get(info.feedId);
                if (integer != null) {
                    info.recvFeed = integer;
                }
            }
            return info;
        }
    }

    /**
     * One instance per stream, bound to its StreamHandlerInfo. It turns WebRTC callbacks into
     * signal sends, listener events and report timings. Listener events use publishConfig to tell
     * a publish from a subscription, while report timings use isOfferSdp.
     */
    class PeerConnectionEvents implements PeerConnectionClient.PeerConnectionEvents {

        private StreamHandlerInfo info;
        private StatisticInfo statisticInfo;

        public PeerConnectionEvents(StreamHandlerInfo info) {
            this.info = info;
            // StatisticInfo gets the cpuMonitor reference held at this moment. A monitor set later
            // through setCpuMonitor or updateMonitor does not replace the one given to streams
            // already built.
            statisticInfo = new StatisticInfo(cpuMonitor);
        }

        @Override
        public void onIceCandidate(final IceCandidate candidate) {
            Log.D(TAG, "PeerConnectionEvents onIceCandidate candidate=" + candidate);
            // Sending is posted to the client thread and dropped while the stream still has no
            // streamId.
            sendLocalIceCandidate(candidate, info);
        }

        @Override
        public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
            Log.D(TAG, "PeerConnectionEvents onIceCandidatesRemoved");
            sendLocalIceCandidateRemovals(candidates, info);
        }

        @Override
        public void onIceConnected() {
            Log.D(TAG, "PeerConnectionEvents onIceConnected");
            info.isConnected = true;
            // Stats polling and the video bitrate cap are switched on only after ICE connects.
            info.handler.setStatsReportEnable();
            info.handler.setVideoMaxBitrate();
            if (eventListener != null) {
                if (info.publishConfig != null) {
                    eventListener.onPublishEvent(info.publishConfig, PublishEventCode.PUBLISH_SUCCESS, "", null);
                } else {
                    // Feeds whose owner is not a normal user (userType other than 0) connect
                    // without any subscribe event. Unknown feeds count as normal.
                    if (isNormalFeed(info.feedInfo.feedId)) {
                        eventListener.onSubscribeEvent(info.feedInfo, SubscribeEventCode.SUBSCRIBE_SUCCESS, "", null);
                    }
                }
            }
            // Closes the connection-setup timing in the stream's statistics.
            info.statisticsManager.EndEstablishConnecting("connected");

            // isOfferSdp picks which report is timed. pcConnectComplete is milliseconds since that
            // report's beginTimeStamp; for example, a begin of 1000 and a connect at 1450 give
            // 450.
            if (info.isOfferSdp) {
                info.publishReportInfo.peerConnectionResult = 0;
                info.publishReportInfo.pcConnectComplete = (int) (System.currentTimeMillis() - info.publishReportInfo.beginTimeStamp);
            } else {
                info.subscribeReportInfo.peerConnectionResult = 0;
                info.subscribeReportInfo.pcConnectComplete = (int) (System.currentTimeMillis() - info.subscribeReportInfo.beginTimeStamp);
            }
        }

        @Override
        public void onIceDisconnected() {
            Log.D(TAG, "PeerConnectionEvents onIceDisconnected");
        }

        @Override
        public void onLocalDescription(final SessionDescription sdp) {
            Log.D(TAG, "PeerConnectionEvents onLocalDescription sdp=" + sdp);
            // The SDP is sent as an offer or as an answer according to isOfferSdp.
            sendOfferAnswerSdp(sdp, info.isOfferSdp, info);
        }

        @Override
        public void onPeerConnectionClosed() {
            Log.D(TAG, "PeerConnectionEvents onPeerConnectionClosed");
            // Clearing isConnected makes onPeerConnectionStatsReady ignore any late stats batches.
            info.isConnected = false;
            info.statisticsManager.stopReport();
            if (eventListener != null) {
                if (info.publishConfig != null) {
                    eventListener.onPublishEvent(info.publishConfig, PublishEventCode.PUBLISH_DISCONNECT, "peer connection close", null);
                } else {
                    // A subscription reports onRemoteViewStop only if video was requested and a
                    // first frame was rendered.
                    if (info.subscribeConfig.options.recvVideo) {
                        if (info.viewIsRendered) {
                            eventListener.onRemoteViewStop(info.feedInfo, info.artvcView);
                        }
                    }
                    if (isNormalFeed(info.feedInfo.feedId)) {
                        eventListener.onSubscribeEvent(info.feedInfo, SubscribeEventCode.SUBSCRIBE_DISCONNECT, "peer connection close", null);
                    }
                }
            }

            // The close code is the room's lastEventCode, so a close that follows
            // leaveRoomWithInterupt carries its leave code. Report kind 0 carries publish reports
            // and 1 carries subscribe reports throughout this class.
            if (info.isOfferSdp) {
                info.publishReportInfo.pcClosed = (int) (System.currentTimeMillis() - info.publishReportInfo.beginTimeStamp);
                info.publishReportInfo.pcClosedCode = roomReportInfo.lastEventCode;

                if (reportManager != null) {
                    reportManager.reportData(0, info.publishReportInfo);
                }

            } else {
                info.subscribeReportInfo.pcClosed = (int) (System.currentTimeMillis() - info.subscribeReportInfo.beginTimeStamp);
                info.subscribeReportInfo.pcClosedCode = roomReportInfo.lastEventCode;

                if (reportManager != null) {
                    reportManager.reportData(1, info.subscribeReportInfo);
                }

            }
        }

        @Override
        public void onPeerConnectionError(final String description) {
            Log.E(TAG, "PeerConnectionEvents onPeerConnectionError msg=" + description);
            if (eventListener != null) {
                if (info.publishConfig != null) {
                    eventListener.onPublishEvent(info.publishConfig, PublishEventCode.PUBLISH_DISCONNECT, "peer connection error " + description, null);
                } else {
                    // Only this branch checks info and feedInfo for null before use.
                    if (info != null && info.feedInfo != null && isNormalFeed(info.feedInfo.feedId)) {
                        eventListener.onSubscribeEvent(info.feedInfo, SubscribeEventCode.SUBSCRIBE_DISCONNECT, "peer connection error " + description, null);
                    }
                }
            }

            // An error is recorded as a failed connect. Result and close code are both -1, and the
            // elapsed time goes into pcConnectComplete.
            if (info.isOfferSdp) {
                info.publishReportInfo.pcConnectComplete = (int) (System.currentTimeMillis() - info.publishReportInfo.beginTimeStamp);
                info.publishReportInfo.peerConnectionResult = -1;

                info.publishReportInfo.pcClosedCode = -1;

                if (reportManager != null) {
                    reportManager.reportData(0, info.publishReportInfo);
                }

            } else {
                info.subscribeReportInfo.pcConnectComplete = (int) (System.currentTimeMillis() - info.subscribeReportInfo.beginTimeStamp);
                info.subscribeReportInfo.peerConnectionResult = -1;
                info.subscribeReportInfo.pcClosedCode = -1;

                if (reportManager != null) {
                    reportManager.reportData(1, info.subscribeReportInfo);
                }

            }

        }

        @Override
        public void onPeerConnectionStatsReady(StatsReport[] reports) {
            Log.D(TAG, "onPeerConnectionStatsReady");
            // Stats are ignored until onIceConnected has set isConnected.
            if (info.isConnected) {
                try {
                    if ((reports != null) && (reports.length > 0)) {
                        int size = reports.length;
                        StatisticInfoForDebug statisticInfoForDebug;
                        if (statisticInfo != null && eventListener != null) {
                            // Debug statistics are computed and sent only when both statisticInfo
                            // and a listener exist.
                            statisticInfoForDebug = statisticInfo.updateEncoderStatistics(reports);
                            eventListener.onStatisticDebugInfo(statisticInfoForDebug, info.feedInfo);
                        }
                        if (info.statisticsManager != null) {
                            info.statisticsManager.startReport();
                            // Each report is classified once: audio channel, selected candidate
                            // pair, or video bandwidth estimate. Every value is then given to each
                            // parser together with the matching flag.
                            for (int index = 0; index < size; index++) {
                                StatsReport report = reports[index];
                                boolean isChannelAudio = isChannelAudio(report);
                                boolean isSelectedCandidatePair = isSelectCanndidatePairId(report);
                                boolean isVideoBwe = isVideoBweType(report);

                                info.statisticsManager.parseValueWithSSRC(report);
                                for (StatsReport.Value value : report.values) {
                                    APStatsReport.Value value1 = new APStatsReport.Value(value.name, value.value);
                                    info.statisticsManager.parseValueWithSelectCandidatePairId(isChannelAudio, value1);
                                    info.statisticsManager.parseSelectChannelValues(isSelectedCandidatePair, value, report.timestamp);
                                    info.statisticsManager.parseVideoBweInfo(isVideoBwe, value);

                                    // The first local candidate type seen on the active pair is
                                    // stored in the shared static route. It is not overwritten
                                    // while it is non-empty.
                                    if (isSelectedCandidatePair && "googLocalCandidateType".equals(value.name)) {
                                        if (TextUtils.isEmpty(StatisticsManager.route)) {
                                            com.alipay.mobile.artvccore.api.wrapper.log.Log.D(TAG, "onPeerConnectionStatsReady route=" + value.value);
                                            StatisticsManager.route = value.value;
                                        }
                                    }
                                }
                            }
                            info.statisticsManager.recordCpuUsage();
                            if (eventListener != null) {
                                RealTimeStatisticReport realTimeStatisticReport = info.statisticsManager.getRealTimeStatisticReport();
                                eventListener.onRealTimeStatisticInfo(realTimeStatisticReport, info.feedInfo);
                                // Low bandwidth is reported as true and enough bandwidth as false.
                                // When neither test holds, no notification is sent.
                                if (info.statisticsManager.isBandwithLow()) {
                                    eventListener.onBandwidthImportanceChangeNotify(true, info.statisticsManager.getCurrentAvailableWidth(), info.feedInfo);
                                } else if (info.statisticsManager.isBandwithEnough()) {
                                    eventListener.onBandwidthImportanceChangeNotify(false, info.statisticsManager.getCurrentAvailableWidth(), info.feedInfo);
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    com.alipay.mobile.artvccore.api.wrapper.log.Log.D(TAG, "onPeerConnectionStatsReady exp=" + e.toString());
                }
            }
        }
    }

    /**
     * Registers the signal receiver first, then starts the client thread and builds the view
     * handler, the two parameter sets and the factory. The view handler must exist before the
     * factory, because the hardware codec factories use its root EGL context.
     */
    public AlipayRtcClient(SignalSender signalSender, AppRTVCAudioManager audioManager) {
        Log.I(TAG, "AlipayRtcClient");

        this.signalSender = signalSender;
        this.signalSender.setSignalReceiver(signalReceiver);

        this.audioManager = audioManager;

        context = ContextUtility.getContext();

        handlerThread = new HandlerThread("alipay_rtc_client_thread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        // Because taskHandler shares the looper, a timeout never runs at the same time as a posted
        // response.
        taskHandler = new Handler(handlerThread.getLooper()){

            @Override
            public void handleMessage(Message msg) {
                onTimeout(msg.what, msg.obj);
            }
        };

        artvcViewHandler = new ARTVCViewHandler(context);

        initPeerconnectionParams();

        createPeerConnectionFactory();
    }

    /**
     * Appends the feed to the participant with the same uid and stops at the first match. A feed
     * whose uid matches no participant is dropped.
     */
    final void addFeedInfo(FeedInfo feedInfo) {
        Log.I(TAG, "addFeedInfo, " + feedInfo);
        synchronized (currentRoomParticipants){
            for (ParticipantInfo participantInfo: currentRoomParticipants){
                if (participantInfo.uid != null) {
                    if (participantInfo.uid.equals(feedInfo.uid)) {
                        participantInfo.feedList.add(feedInfo);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Replaces any participant with the same uid instead of merging, so the old feed list is
     * discarded. Null input or a null uid is ignored.
     */
    final void addParticipantInfo(ParticipantInfo participantInfo) {
        Log.I(TAG, "addParticipantInfo, " + participantInfo);
        if (participantInfo != null) {
            if (participantInfo.uid != null){
                synchronized (currentRoomParticipants) {
                    for (ParticipantInfo participant: currentRoomParticipants){
                        if (participantInfo.uid.equals(participant.uid)) {
                            // The break right after the removal stops the for-each loop before its
                            // iterator runs over the changed list.
                            currentRoomParticipants.remove(participant);
                            break;
                        }
                    }

                    currentRoomParticipants.add(participantInfo);
                }
            }
        }
    }

    /**
     * Front insertion is used for SDP, so an offer or answer is applied before candidates that
     * arrived earlier.
     */
    private void addToIceQueue(P2PInfo p2PInfo, boolean first) {
        synchronized (mIceQueue) {
            if (first) {
                mIceQueue.add(0, p2PInfo);
            } else {
                mIceQueue.add(p2PInfo);
            }
        }
    }

    /**
     * Auto subscribe the given feeds
     */
    final void autoSubscribe(final List<FeedInfo> feedInfoList) {
        // Posted with zero delay, so the subscribes run on the client thread after the current
        // task. Each feed gets a default SubscribeConfig whose info is the feed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if ((feedInfoList != null) && (!feedInfoList.isEmpty())) {
                    for (FeedInfo feedInfo : feedInfoList) {
                        SubscribeConfig subscribeConfig = new SubscribeConfig();
                        subscribeConfig.info = feedInfo;
                        subscribe(subscribeConfig);
                    }
                }
            }
        }, 0);
    }

    /**
     * Auto subscribe the feeds of special users
     */
    final void autoSubscribeForSpecialUsers(final List<FeedInfo> feedInfoList) {
        // Same behaviour as autoSubscribe; each feed gets a default SubscribeConfig and goes
        // through subscribe.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if ((feedInfoList != null) && (!feedInfoList.isEmpty())) {
                    for (FeedInfo feedInfo : feedInfoList) {
                        SubscribeConfig subscribeConfig = new SubscribeConfig();
                        subscribeConfig.info = feedInfo;
                        subscribe(subscribeConfig);
                    }
                }
            }
        }, 0);
    }

    /**
     * Room, publish, subscribe and reply messages are removed from taskHandler. Invite timers are
     * only invalidated and forgotten, so an invite timeout that still fires finds no entry and
     * notifies nobody.
     */
    private void clearAllTimeoutActions(){
        Log.I("Timeout", "clearAllTimeoutActions");
        // The room and publish timers use fixed what values, so they are cleared by value without
        // a map.
        removeRoomTimeoutMsg();
        removePublishTimeoutMsg();

        // Each indexed timer is removed from the queue and its index released to TimeoutEventIndex
        // before the map is emptied.
        synchronized (subscribeTimer) {
            for (Map.Entry<String, Integer> entry : subscribeTimer.entrySet()) {
                taskHandler.removeMessages(entry.getValue());
                TimeoutEventIndex.invalidSubscribeTimeoutIndex(entry.getValue());
            }
            subscribeTimer.clear();
        }

        synchronized (inviteTimer) {
            for (Map.Entry<InviteTimeoutParams, Integer> entry : inviteTimer.entrySet()) {
                TimeoutEventIndex.invalidInviteTimeoutIndex(entry.getValue());
            }
            inviteTimer.clear();
        }

        synchronized (replyTimer) {
            for (Map.Entry<String, Integer> entry : replyTimer.entrySet()) {
                taskHandler.removeMessages(entry.getValue());
                TimeoutEventIndex.invalidReplyTimeoutIndex(entry.getValue());
            }
            replyTimer.clear();
        }
    }

    /**
     * Builds the field-trial string and codec choice from the flags, initializes WebRTC, applies
     * the audio device options and creates the factory. If initialization fails, error -1009 is
     * raised and factory stays null. Since this runs in the constructor, no listener is set yet
     * and that error is only logged.
     */
    private void createPeerConnectionFactory() {
        Log.I(TAG, "createPeerConnectionFactory");
        isFactoryError = false;

        String fieldTrials = "";
        if (videoFlexfecEnabled) {
            fieldTrials += VIDEO_FLEXFEC_FIELDTRIAL;
            Log.D(TAG, "Enable FlexFEC field trial.");
        }
        // The VP8 hardware-encoder trial is always added. For example, FlexFEC off, the AGC flag
        // off and "H264 High" give the VP8 trial followed by the H.264 high-profile trial.
        fieldTrials += VIDEO_VP8_INTEL_HW_ENCODER_FIELDTRIAL;
        if (disableWebRtcAGCAndHPF) {
            fieldTrials += DISABLE_WEBRTC_AGC_FIELDTRIAL;
            Log.D(TAG, "Disable WebRTC AGC field trial.");
        }

        // preferredVideoCodec is only logged here. An unknown videoCodec keeps the VP8 default.
        String preferredVideoCodec = "VP8";
        if (videoCodec != null) {
            switch (videoCodec) {
                case "VP8":
                    preferredVideoCodec = "VP8";
                    break;
                case "VP9":
                    preferredVideoCodec = "VP9";
                    break;
                case "H264 Baseline":
                    preferredVideoCodec = "H264";
                    break;
                case "H264 High":
                    fieldTrials += VIDEO_H264_HIGH_PROFILE_FIELDTRIAL;
                    preferredVideoCodec = "H264";
                    break;
                default:
                    break;
            }
        }
        Log.D(TAG, "Preferred video codec: " + preferredVideoCodec);

        Log.D(TAG, "Initialize WebRTC. Field trials: " + fieldTrials + " Enable video HW acceleration: " + videoCodecHwAcceleration);
        PeerConnectionFactory.InitializationOptions initializationOptions = PeerConnectionFactory.InitializationOptions.builder(context)
                .setFieldTrials(fieldTrials)
                .setEnableVideoHwAcceleration(videoCodecHwAcceleration)
                .setEnableInternalTracer(true)
                .createInitializationOptions();

        // Everything below, including the factory, depends on initialization succeeding.
        if (!PeerConnectionFactory.initialize(initializationOptions)) {
            notifyError(-1009, "PeerConnectionFactory initialize failed.");
        } else {
            if (tracing) {
                PeerConnectionFactory.startInternalTracingCapture(
                        Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "webrtc-trace.txt");
            }

            // The blacklist call takes the opposite of the flag: useOpenSLES false blacklists
            // OpenSL ES on this device.
            if (!useOpenSLES) {
                Log.D(TAG, "Disable OpenSL ES audio even if device supports it");
                WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true);
            } else {
                Log.D(TAG, "Allow OpenSL ES audio if device supports it");
                WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(false);
            }

            // Passing true asks WebRTC to use its own echo canceller instead of the device's
            // built-in one. AGC and NS below follow the same pattern.
            if (disableBuiltInAEC) {
                Log.D(TAG, "Disable built-in AEC even if device supports it");
                WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
            } else {
                Log.D(TAG, "Enable built-in AEC if device supports it");
                WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(false);
            }

            if (disableBuiltInAGC) {
                Log.D(TAG, "Disable built-in AGC even if device supports it");
                WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true);
            } else {
                Log.D(TAG, "Enable built-in AGC if device supports it");
                WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(false);
            }

            if (disableBuiltInNS) {
                Log.D(TAG, "Disable built-in NS even if device supports it");
                WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true);
            } else {
                Log.D(TAG, "Enable built-in NS if device supports it");
                WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(false);
            }

            // Audio record and track errors are reported as factory errors
            WebRtcAudioRecord.setErrorCallback(new WebRtcAudioRecord.ErrorCallback() {
                @Override
                public void onError(String errorMessage) {
                    Log.E(TAG, "AudioRecordErrorCallback onError: " + errorMessage);
                    reportError(errorMessage);
                }
            });
            WebRtcAudioTrack.setErrorCallback(new WebRtcAudioTrack.ErrorCallback() {
                @Override
                public void onError(String errorMessage) {
                    Log.E(TAG, "AudioTrackErrorCallback onError: " + errorMessage);
                    reportError(errorMessage);
                }
            });

            // High profile is enabled in the hardware encoder only when videoCodec is exactly
            // "H264 High".
            boolean enableH264HighProfile = "H264 High".equals(videoCodec);
            VideoEncoderFactory vecf = null;
            VideoDecoderFactory vedf = null;
            // Hardware factories share the root EGL context with the views made by
            // artvcViewHandler; software factories need no EGL context.
            if (videoCodecHwAcceleration) {
                vecf = new DefaultVideoEncoderFactory(artvcViewHandler.getRootEglBase().getEglBaseContext(),
                        true, enableH264HighProfile);
                vedf = new DefaultVideoDecoderFactory(artvcViewHandler.getRootEglBase().getEglBaseContext());
            } else {
                vecf = new SoftwareVideoEncoderFactory();
                vedf = new SoftwareVideoDecoderFactory();
            }

            // No factory options are passed (null); only the encoder and decoder factories are
            // chosen here.
            factory = new PeerConnectionFactory(null, vecf, vedf);

            Log.D(TAG, "Peer connection factory created.");
        }
    }

    /**
     * Searches active subscriptions only, not unsubscribeStreamHandlerInfos, and returns the first
     * match or null. Each entry must have a feedInfo with a non-null feedId.
     */
    final StreamHandlerInfo findStreamInfoForFeedId(String feedId) {
        Log.I(TAG, "findStreamInfoForFeedId");
        synchronized (subscriberStreamHandlerInfos) {
            for (StreamHandlerInfo streamHandlerInfo : subscriberStreamHandlerInfos) {
                if (streamHandlerInfo.feedInfo.feedId.equals(feedId)) {
                    return streamHandlerInfo;
                }
            }
        }
        return null;
    }

    /**
     * The break leaves only the inner loop, so scanning goes on and a later participant holding
     * the same feedId would win.
     */
    final FeedInfo getFeedInfoFromFeedId(String feedId) {
        FeedInfo feedInfo = null;
        synchronized (currentRoomParticipants){
            for (ParticipantInfo participantInfo: currentRoomParticipants){
                for ( FeedInfo fInfo: participantInfo.feedList){
                    if (fInfo.feedId.equals(feedId)){
                        feedInfo = fInfo;
                        break;
                    }
                }
            }
        }
        return feedInfo;
    }

    /**
     * Builds the publish and subscribe parameter sets. They are identical except for the four
     * booleans right after the null argument, whose meaning is set by PeerConnectionParameters.
     * Both name "H264 Baseline" whatever videoCodec holds.
     */
    private void initPeerconnectionParams() {
        Log.I(TAG, "initPeerconnectionParams");
        // needAudioProcessing returns true, so noAudioProcessing is false in both sets.
        boolean useAnalyticAEC = needAudioProcessing();
        publishParams = new PeerConnectionClient.PeerConnectionParameters(
                false,
                tracing ,
                1920,
                1080,
                1920,
                1080,
                30,
                1000,
                "H264 Baseline" /* videoCodec */,
                videoCodecHwAcceleration /* videoCodecHwAcceleration */,
                videoFlexfecEnabled /* videoFlexfecEnabled */,
                32,
                "opus",
                !useAnalyticAEC /* noAudioProcessing */,
                false,
                false,
                useOpenSLES /* useOpenSLES */,
                disableBuiltInAEC /* disableBuiltInAEC */,
                disableBuiltInAGC /* disableBuiltInAGC */,
                disableBuiltInNS /* disableBuiltInNS */,
                true,
                disableWebRtcAGCAndHPF /* disableWebRtcAGCAndHPF */,
                false,
                null,
                true,
                false,
                true,
                false,
                true,
                false

        );

        subscribeParams = new PeerConnectionClient.PeerConnectionParameters(
                false,
                tracing /* tracing */,
                1920,
                1080,
                1920,
                1080,
                30,
                1000,
                "H264 Baseline" /* videoCodec */,
                videoCodecHwAcceleration /* videoCodecHwAcceleration */,
                videoFlexfecEnabled /* videoFlexfecEnabled */,
                32,
                "opus" /*audioCodec */,
                !useAnalyticAEC /* noAudioProcessing */,
                false,
                false,
                useOpenSLES /* useOpenSLES */,
                disableBuiltInAEC /* disableBuiltInAEC */,
                disableBuiltInAGC /* disableBuiltInAGC */,
                disableBuiltInNS /* disableBuiltInNS */,
                true,
                disableWebRtcAGCAndHPF /* disableWebRtcAGCAndHPF */,
                false,
                null,
                false,
                true,
                false,
                true,
                true,
                false

        );
    }

    /**
     * Marks the first invite with this task id as answered by the server. Its timer keeps running,
     * and an unknown id is ignored.
     */
    final void inviteTimerHasResponse(String inviteTaskId){
        synchronized (inviteTimer) {
            for (Map.Entry<InviteTimeoutParams, Integer> entry : inviteTimer.entrySet()) {
                if (entry.getKey().inviteTaskId != null){
                    if (entry.getKey().inviteTaskId.equals(inviteTaskId)) {
                        entry.getKey().hasResponse = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Matches audio transport component reports by id prefix and type.
     */
    private boolean isChannelAudio(StatsReport report) {
        return report.id.startsWith("Channel-audio-") && report.type.equalsIgnoreCase("googComponent");
    }


    /**
     * True while an invite timer for this task id is still registered. removeInviteTimeoutMsg and
     * clearAllTimeoutActions end that.
     */
    final boolean isInviteTaskIdValid(String inviteTaskId) {
        synchronized (inviteTimer) {
            for (Map.Entry<InviteTimeoutParams, Integer> entry : inviteTimer.entrySet()) {
                if (entry.getKey().inviteTaskId != null){
                    if (entry.getKey().inviteTaskId.equals(inviteTaskId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true when some participant's uid equals the argument exactly. It holds both the
     * object lock and the list lock while scanning.
     */
    private synchronized boolean isValidUser(String feedId) {
        Log.I(TAG, "isValidUser");
        synchronized (currentRoomParticipants) {
            for (ParticipantInfo participantInfo : currentRoomParticipants) {
                if (participantInfo.uid.equals(feedId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Allows a new invite only when no pending invite targets the same invitee. A match returns
     * false, meaning busy.
     */
    private boolean isInviteValid(String invitee) {
        synchronized (inviteTimer) {
            for (Map.Entry<InviteTimeoutParams, Integer> entry : inviteTimer.entrySet()) {
                if (entry.getKey().invitee != null){
                    if (entry.getKey().invitee.equals(invitee)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * A known feed is normal only when its owner's userType is 0. A feed found under no
     * participant counts as normal, and a null id is never normal.
     */
    final boolean isNormalFeed(String feedId) {
        Log.I(TAG, "isNormalFeed, " + feedId);
        if (feedId != null) {
            synchronized (currentRoomParticipants) {
                for (ParticipantInfo participantInfo : currentRoomParticipants) {
                    if (participantInfo.containFeedId(feedId)) {
                        return (participantInfo.userType == 0);
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule keyed by uid: unknown users count as normal, a known user is normal only with
     * userType 0, and a null uid is not normal.
     */
    final boolean isNormalUser(String uid) {
        Log.I(TAG, "isNormalUser");
        if (uid != null) {
            synchronized (currentRoomParticipants) {
                for (ParticipantInfo participantInfo : currentRoomParticipants) {
                    if (participantInfo.uid != null) {
                        if (participantInfo.uid.equals(uid)) {
                            return (participantInfo.userType == 0);
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * False while a reply timer exists for this task id. That stops replyInvite from sending a
     * second reply for the same invite until the first is answered or times out.
     */
    private boolean isReplyValid(String inviteTaskId){
        synchronized (replyTimer) {
            for (Map.Entry<String, Integer> entry : replyTimer.entrySet()) {
                if (entry.getKey() != null){
                    if (entry.getKey().equals(inviteTaskId)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Once an id is cached in StatisticsManager.selectedCandidatePairId, only reports with that id
     * match. While nothing is cached, the first googCandidatePair report's googActiveConnection
     * value decides. "true" caches its id and returns true; anything else stores an empty string,
     * so the next pair report is tested too.
     */
    private boolean isSelectCanndidatePairId(StatsReport report) {
        boolean ret = false;
        if (report.id.equalsIgnoreCase(StatisticsManager.selectedCandidatePairId)) {
            ret = true;
        }
        else if (TextUtils.isEmpty(StatisticsManager.selectedCandidatePairId) && "googCandidatePair".equalsIgnoreCase(report.type)) {
            for (StatsReport.Value value: report.values) {
                if ("googActiveConnection".equalsIgnoreCase(value.name)) {
                    StatisticsManager.selectedCandidatePairId = "true".equalsIgnoreCase(value.value) ? report.id : "";
                    com.alipay.mobile.artvccore.api.wrapper.log.Log.D(TAG, "isSelectCanndidatePairId val=" + value.value + ";id=" + report.id);
                    ret = "true".equalsIgnoreCase(value.value);
                    break;
                }
            }
        }
        return ret;
    }

    private boolean isVideoBweType(StatsReport report) {
        return "VideoBwe".equalsIgnoreCase(report.type);
    }

    private boolean needAudioProcessing() {
        Log.I(TAG, "needAudioProcessing");
        return true;
    }

    /**
     * Logs the error and forwards it to the listener with no extras. Without a listener the error
     * is only logged.
     */
    final void notifyError(int errorCode, String errorMessage) {
        Log.E(TAG, "notifyError, errorCode = " + errorCode + ", errorMessage = " + errorMessage);
        if (eventListener != null) {
            eventListener.onError(errorCode, errorMessage, null);
        }
    }

    final void notifyError(int errorCode, String errorMessage, Bundle bundle) {
        Log.E(TAG, "notifyError, errorCode = " + errorCode + ", errorMessage = " + errorMessage +  ", extra = " + bundle);
        if (eventListener != null) {
            eventListener.onError(errorCode, errorMessage,bundle);
        }
    }

    /**
     * Only logs the event; nothing is forwarded to the listener.
     */
    final void notifyEvent(int eventCode, String message, Bundle bundle) {
        Log.D(TAG, "notifyEvent, code = " + eventCode + ", msg = " + message + ", extra = " + bundle);
    }

    /**
     * Dispatches on the message's what value: first the two fixed codes for room and publish, then
     * numeric ranges for subscribe, invite and reply indexes. obj carries the stream for room-less
     * timers, or the invite task id for invite and reply timers.
     */
    final void onTimeout(int timeoutCode, Object object) {
        Log.I(TAG, "onTimeout, code = " + timeoutCode + ", object = " + object);
        if (timeoutCode == MSG_TIMEOUT_ROOM) {
            // Leaving first releases the streams and clears the other timers, then the -108 error
            // is raised. The room report is sent as a publish-kind report with roomResult -108.
            leaveRoom();
            notifyError(-108, "Enter Room Timeout!");

            if (roomReportInfo != null && reportManager != null) {
                roomReportInfo.roomResult = -108;
                PublishReportInfo publishReportInfo = new PublishReportInfo();
                publishReportInfo = roomReportInfo.setValuesToPublishReportInfo(publishReportInfo);
                reportManager.reportData(0, publishReportInfo);
            }
        } else if (timeoutCode == MSG_TIMEOUT_PUBLISH) {
            StreamHandlerInfo streamHandlerInfo = (StreamHandlerInfo)object;
            if (streamHandlerInfo != null && streamHandlerInfo.publishConfig != null) {
                // Releases the publish stream and restarts the camera preview only when the
                // publish used the camera.
                releasePublishSource(streamHandlerInfo.publishConfig.videoSource == PublishVideoSource.VIDEO_SOURCE_CAMERA);
                Bundle bundle = new Bundle();
                // The bundle carries the ordinals of both sources, so the listener can tell which
                // publish timed out.
                bundle.putInt("videoSource", streamHandlerInfo.publishConfig.videoSource.ordinal());
                bundle.putInt("audioSource", streamHandlerInfo.publishConfig.audioSource.ordinal());
                notifyError(-108, "Publish Timeout", bundle);

                if (streamHandlerInfo.publishReportInfo != null && reportManager != null) {
                    // A signalResult of zero or below puts -108 into the signaling result.
                    // Otherwise -108 goes into the peer connection result.
                    if (streamHandlerInfo.publishReportInfo.signalResult <= 0) {
                        streamHandlerInfo.publishReportInfo.signalResult = -108;
                    } else {
                        streamHandlerInfo.publishReportInfo.peerConnectionResult = -108;
                    }

                    reportManager.reportData(0, streamHandlerInfo.publishReportInfo);

                }
            }
        }  else if (timeoutCode >= 256 && timeoutCode <= 409) {
            // Subscribe timeout
            StreamHandlerInfo streamInfo = (StreamHandlerInfo)object;

            // The stream's connection and view are released, but the entry stays in
            // subscriberStreamHandlerInfos. The error bundle carries its feedId.
            if (streamInfo != null) {
                releaseResource(streamInfo);
                Bundle bundle = new Bundle();
                bundle.putString("feedId",streamInfo.feedInfo.feedId);
                notifyError(-108, "Publish Timeout", bundle);

                if (streamInfo.subscribeReportInfo != null && reportManager != null) {
                    if (streamInfo.subscribeReportInfo.signalResult <= 0) {
                        streamInfo.subscribeReportInfo.signalResult = -108;
                    } else {
                        streamInfo.subscribeReportInfo.peerConnectionResult = -108;
                    }

                    reportManager.reportData(1, streamInfo.subscribeReportInfo);

                }
            }
            // Drops this feed's timer entry and releases its index.
            if (streamInfo.feedInfo != null) {
                removeSubscribeTimeoutMsg(streamInfo.feedInfo.feedId);
            }
        } else if (timeoutCode >= 512 && timeoutCode <= 665) {
            // Invite timeout
            Log.I("Timeout", "invite timeout, " + object);
            // Only task ids still registered are reported. The entry's index is released first.
            // The listener then hears a reply with value 4 when the server had accepted the
            // invite, or code 5 when it never answered.
            boolean hasResponse = false;
            if (object instanceof String) {
                String inviteTaskId = (String) object;
                if (isInviteTaskIdValid(inviteTaskId)) {
                    Log.I("Timeout", "invite timeout, inviteTaskId = " + inviteTaskId);
                    int timeoutIndex = -1;
                    ReplyOfInviteInfo replyOfInviteInfo = new ReplyOfInviteInfo();

                    synchronized (inviteTimer) {
                        for (Map.Entry<InviteTimeoutParams, Integer> entry : inviteTimer.entrySet()) {
                            if (entry.getKey().inviteTaskId != null){
                                if (entry.getKey().inviteTaskId.equals(inviteTaskId)) {
                                    replyOfInviteInfo.roomId = entry.getKey().roomId;
                                    replyOfInviteInfo.inviteeUid = entry.getKey().invitee;
                                    replyOfInviteInfo.reply = 4;
                                    replyOfInviteInfo.inviteId = inviteTaskId;
                                    timeoutIndex = entry.getValue();
                                    hasResponse = entry.getKey().hasResponse;
                                    break;
                                }
                            }
                        }
                    }
                    TimeoutEventIndex.invalidInviteTimeoutIndex(timeoutIndex);

                    if (eventListener != null) {
                        if (hasResponse) {
                            eventListener.onReplyOfInviteNotiry(replyOfInviteInfo);
                        } else {
                            eventListener.onInviteResponse(inviteTaskId, 5, "invite failed with timeout!");
                        }

                    }
                }
                // Runs even when the id was no longer registered; with no matching entry it does
                // nothing.
                removeInviteTimeoutMsg(inviteTaskId);
            }


        } else if (timeoutCode >= 768 && timeoutCode <= 921) {
            // Reply timeout
            Log.I("Timeout", "reply timeout");
            // A reply timeout reports code 5 and drops the reply timer, which lets replyInvite
            // accept the same task id again.
            if (object instanceof String) {
                String inviteTaskId = (String) object;

                if (eventListener != null) {
                    eventListener.onReplyResponse(inviteTaskId, 5, "reply timeout");
                }

                removeReplyTimeoutMsg(inviteTaskId);
            }
        }
    }

    /**
     * Reads heartbeatInterval in seconds and stores milliseconds, so 15 becomes 15000. It then
     * restarts the heartbeat at once. A missing key reads as 0.
     */
    final void parseConfig(String config) {
        JSONObject jsonObject = JSON.parseObject(config);

        try {
            heartbeatInterval = jsonObject.getIntValue("heartbeatInterval") * 1000;

            // removeCallbacks first, so only one heartbeat chain is queued.
            handler.removeCallbacks(heartbeatRunnable);
            handler.post(heartbeatRunnable);

        } catch (Exception e) {
            Log.E(TAG, "parseConfig failed with " + e.getMessage());
        }
    }

    /**
     * Offers and answers go to the front of the queue and set isSDPRecv; candidates go to the
     * back. Nothing is applied until the first SDP arrives. From then on each call empties the
     * whole queue, so early candidates wait for their description.
     */
    final void parseIceMsg(P2PInfo p2PInfo) {
        Log.I(TAG, "parseIceMsg");
        if (p2PInfo != null) {
            if ("answer".equals(p2PInfo.type) || "offer".equals(p2PInfo.type)) {
                isSDPRecv = true;
                addToIceQueue(p2PInfo, true);
            } else if ("candidate".equals(p2PInfo.type) || "remove-candidates".equals(p2PInfo.type)) {
                addToIceQueue(p2PInfo, false);
            }

            if (isSDPRecv) {
                procIceMsgQueue();
            }
        }
    }

    /**
     * Reads the nested qualityReport object. Each of the six values reads as 0 when its key is
     * missing. A parse failure is logged and statisticsManager is left untouched.
     */
    final void parseStatisticConfig(StatisticsManager statisticsManager, String config) {
        Log.I(TAG, "parseStatisticConfig");
        try {
            JSONObject jsonObject = JSON.parseObject(config);
            jsonObject = jsonObject.getJSONObject("qualityReport");

            QualityReport qualityReport = new QualityReport();

            qualityReport.step1StartTime = jsonObject.getIntValue("step1Ts");
            qualityReport.interval1 = jsonObject.getIntValue("rpcInterval1");
            qualityReport.sampleInterval1 = jsonObject.getIntValue("sampleInterval1");

            qualityReport.step2StartTime = jsonObject.getIntValue("step2Ts");
            qualityReport.interval2 = jsonObject.getIntValue("rpcInterval2");
            qualityReport.sampleInterval2 = jsonObject.getIntValue("sampleInterval2");

            if (statisticsManager != null) {
                statisticsManager.setConfig(qualityReport);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.E(TAG, "parseStatisticConfig failed, statisticsManager = " + statisticsManager + ",publishConfig = " + config + ", error = " + e.getMessage());
        }
    }

    /**
     * Looks up the stream by streamId among the subscriptions. The publish stream takes precedence
     * when it carries the same id. Messages for unknown streams are logged and dropped.
     */
    private void procIceMsg(P2PInfo p2PInfo) {
        Log.I(TAG, "procIceMsg");
        if (p2PInfo != null) {
            StreamHandlerInfo streamHandler = null;
            for (StreamHandlerInfo streamHandlerInfo : subscriberStreamHandlerInfos) {
                if (streamHandlerInfo.streamId.equals(p2PInfo.streamId)) {
                    streamHandler = streamHandlerInfo;
                    break;
                }
            }

            if (publishStreamHandlerInfo != null && publishStreamHandlerInfo.streamId != null && publishStreamHandlerInfo.streamId.equals(p2PInfo.streamId)) {
                streamHandler = publishStreamHandlerInfo;
            }

            if (streamHandler == null) {
                Log.E(TAG, "procIceMsg failed, could not find StreamHandlerInfo");
                return;
            }

            // Only the first candidate in a candidate message is applied.
            if (p2PInfo.type.equals("candidate")) {
                if (streamHandler.handler != null) {
                    P2PInfo.Candidate candidate = p2PInfo.candidates.get(0);
                    IceCandidate iceCandidate = new IceCandidate(
                            candidate.id,
                            candidate.label,
                            candidate.candidate);
                    streamHandler.handler.addRemoteCandidate(iceCandidate);
                }
                // The receive time is stored in the publish or subscribe report according to
                // isOfferSdp.
                if (streamHandler.isOfferSdp) {
                    streamHandler.publishReportInfo.recvCandidate = (int) (System.currentTimeMillis() - streamHandler.publishReportInfo.beginTimeStamp);
                } else {
                    streamHandler.subscribeReportInfo.recvCandidate = (int) (System.currentTimeMillis() - streamHandler.subscribeReportInfo.beginTimeStamp);
                }
            } else if (p2PInfo.type.equals("remove-candidates")) {
                IceCandidate[] iceCandidates = new IceCandidate[p2PInfo.candidates.size()];
                for (int i = 0; i < p2PInfo.candidates.size(); i++) {
                    P2PInfo.Candidate candidate = p2PInfo.candidates.get(i);
                    iceCandidates[i] = new IceCandidate(
                            candidate.id,
                            candidate.label,
                            candidate.candidate);
                }
                if (streamHandler.handler != null) {
                    streamHandler.handler.removeRemoteCandidates(iceCandidates);
                }
            } else if (p2PInfo.type.equals("answer")) {
                // An answer is applied to the matched stream, and its timing goes to
                // publishReportInfo. recvCandidate is set to the same moment.
                SessionDescription answerSdp = new SessionDescription(
                        SessionDescription.Type.fromCanonicalForm("answer"),
                        p2PInfo.sdp);
                if (streamHandler.handler != null) {
                    streamHandler.handler.setRemoteDescription(answerSdp);
                }
                streamHandler.publishReportInfo.recvAnswer = (int) (System.currentTimeMillis() - streamHandler.publishReportInfo.beginTimeStamp);
                streamHandler.publishReportInfo.recvCandidate = streamHandler.publishReportInfo.recvAnswer;
            } else if (p2PInfo.type.equals("offer")) {
                // For an offer the remote description is set and an answer is created. The answer
                // comes back through onLocalDescription and is sent by sendOfferAnswerSdp.
                SessionDescription offerSdp = new SessionDescription(
                        SessionDescription.Type.fromCanonicalForm("offer"),
                        p2PInfo.sdp);

                if (streamHandler.handler != null) {
                    streamHandler.handler.setRemoteDescription(offerSdp);
                    streamHandler.handler.createAnswer();
                }
                // Offer timing goes to subscribeReportInfo, and recvCandidate is set to the same
                // moment.
                streamHandler.subscribeReportInfo.recvOffer = (int) (System.currentTimeMillis() - streamHandler.subscribeReportInfo.beginTimeStamp);
                streamHandler.subscribeReportInfo.recvCandidate = streamHandler.subscribeReportInfo.recvOffer;
            }
        }
    }

    /**
     * Applies queued messages in order while holding the queue lock, then empties the queue.
     */
    private void procIceMsgQueue() {
        synchronized (mIceQueue) {
            for (P2PInfo p2PInfo : mIceQueue) {
                procIceMsg(p2PInfo);
            }
            mIceQueue.clear();
        }
    }

    /**
     * Replays the messages cached in iceMsgQueue for this stream id through parseIceMsg. It then
     * clears the whole map, including entries cached for other streams.
     */
    final void processCacheIceMsg(String streamId) {
        Log.I(TAG, "processCacheIceMsg");
        synchronized (iceMsgQueue) {
            if (!iceMsgQueue.isEmpty()) {
                Set<P2PInfo> p2PInfos = iceMsgQueue.get(streamId);
                if (p2PInfos != null) {
                    for (P2PInfo p2PInfo1 : p2PInfos) {
                        parseIceMsg(p2PInfo1);
                    }
                }
                iceMsgQueue.clear();
            }
        }
    }

    /**
     * Releases the view, closes the peer connection and, for a publish stream with video whose
     * preview had rendered, reports onCameraPreviewStop. Any exception is logged and swallowed. It
     * does not remove the stream from any list or cancel its timers.
     */
    private void releaseResource(final StreamHandlerInfo streamHandlerInfo) {
        Log.I(TAG, "releaseResource");
        if (streamHandlerInfo != null) {
            try {
                if (streamHandlerInfo.artvcView != null) {
                    ((ARTVCViewImpl) streamHandlerInfo.artvcView).release();
                    streamHandlerInfo.artvcView = null;
                }
                streamHandlerInfo.handler.close();
                if (streamHandlerInfo.publishConfig != null && streamHandlerInfo.publishConfig.videoSource != PublishVideoSource.VIDEO_SOURCE_NULL && streamHandlerInfo.viewIsRendered) {
                    // If the view is not set up,onCameraPreviewStop is not called back
                    if (eventListener != null) {
                        eventListener.onCameraPreviewStop();
                    }
                }
            } catch (Exception e) {
                Log.E(TAG, "releaseResource failed, " + e.getMessage());
            }
        }
    }

    /**
     * Removes the feed from the first participant whose uid matches. A feed with no matching
     * participant is ignored.
     */
    final void removeFeedInfo(FeedInfo feedInfo){
        Log.I(TAG, "removeFeedInfo, " + feedInfo );
        synchronized (currentRoomParticipants){
            for (ParticipantInfo participantInfo: currentRoomParticipants){
                if (participantInfo.uid != null){
                    if (participantInfo.uid.equals(feedInfo.uid)){
                        participantInfo.removeFeedId(feedInfo);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Cancels the message, releases the index and removes the entry for the first invite with this
     * task id.
     */
    final void removeInviteTimeoutMsg(String inviteTaskId) {
        Log.I("Timeout", "removeInviteTimeoutMsg, " + inviteTaskId);
        synchronized (inviteTimer) {
            for (Map.Entry<InviteTimeoutParams, Integer> entry : inviteTimer.entrySet()) {
                InviteTimeoutParams key = entry.getKey();
                Integer value = entry.getValue();
                if (key.inviteTaskId.equals(inviteTaskId)) {
                    taskHandler.removeMessages(value);
                    TimeoutEventIndex.invalidInviteTimeoutIndex(value);
                    // The break right after the removal keeps the iterator from running over the
                    // changed map.
                    inviteTimer.remove(entry.getKey());
                    break;
                }
            }
        }
    }

    /**
     * Removes the first participant with this uid; the break avoids iterating the changed list.
     */
    final void removeParticipantInfo(String uid) {
        Log.I(TAG, "removeParticipantInfo, " + uid);
        if (uid != null) {
            synchronized (currentRoomParticipants) {
                for (ParticipantInfo participantInfo : currentRoomParticipants) {
                    if (uid.equals(participantInfo.uid)) {
                        currentRoomParticipants.remove(participantInfo);
                        break;
                    }
                }
            }
        }
    }

    final void removePublishTimeoutMsg() {
        Log.I("Timeout", "removePublishTimeoutMsg.");
        taskHandler.removeMessages(MSG_TIMEOUT_PUBLISH);
    }

    /**
     * -1 means not found. An unknown id only logs an error and cancels nothing.
     */
    final void removeReplyTimeoutMsg(String inviteTaskId) {
        Log.I("Timeout", "removeReplyTimeoutMsg");

        int reply = -1;
        synchronized (replyTimer) {
            for (Map.Entry<String, Integer> entry : replyTimer.entrySet()) {
                if (entry.getKey().equals(inviteTaskId)) {
                    reply = entry.getValue();
                    replyTimer.remove(inviteTaskId);
                    break;
                }
            }
        }

        if (reply != -1) {
            taskHandler.removeMessages(reply);
            TimeoutEventIndex.invalidReplyTimeoutIndex(reply);
        } else {
            Log.E(TAG, "removeReplyTimeoutMsg failed");
        }
    }

    final void removeRoomTimeoutMsg() {
        Log.I("Timeout", "removeRoomTimeoutMsg.");
        taskHandler.removeMessages(MSG_TIMEOUT_ROOM);
    }

    /**
     * Looks up the index, removes the map entry under the lock, then cancels the message and
     * releases the index outside it. A null feedId does nothing.
     */
    final void removeSubscribeTimeoutMsg(String feedId) {
        Log.I("Timeout", "removeSubscribeTimeoutMsg.");
        if (feedId != null) {
            int timeoutIndex = -1;
            synchronized (subscribeTimer) {
                if (subscribeTimer.containsKey(feedId)) {
                    timeoutIndex = subscribeTimer.get(feedId);
                    subscribeTimer.remove(feedId);
                }
            }
            if (timeoutIndex != -1){
                taskHandler.removeMessages(timeoutIndex);
                TimeoutEventIndex.invalidSubscribeTimeoutIndex(timeoutIndex);
            }
        }
    }

    /**
     * Logs an error reported by the audio or capture callbacks
     */
    final void reportError(String description) {
        Log.I(TAG, "reportError, " + description);
        if (!isFactoryError) {
            Log.E(TAG, "create peer connection factory error! msg = " + description);
        }
    }

    /**
     * Permissions can only be requested from an Activity context; otherwise error -1009 is raised
     * and the flow stops. A granted or denied result is handled by onRequestPermissionsResult.
     */
    @TargetApi(23)
    private void requesetPermission(String[] permission, int requestCode) {
        for (String permissionItem: permission) {
            Log.I(TAG, "requesetPermission, " + permissionItem + ", code = " + requestCode);
        }
        Context ctx = ContextUtility.getContext();
        if ((ctx == null) || (!(ctx instanceof Activity))) {
            String errorMsg = "Request permission failed, with context is not activity, context = " + ctx;
            Log.E(TAG, errorMsg);
            notifyError(-1009, errorMsg);
            return;
        }

        Activity activity = (Activity) ctx;
        activity.requestPermissions(permission, requestCode);
    }

    /**
     * Splices the codec name and video size into the JSON text by replacing the "timestamp" key
     * with these fields followed by that key. For example, "timestamp":5 with H264 at 640x480
     * becomes "videoCodecName":"H264","videoWidth":640,"videoHeight":480,"timestamp":5, with a
     * leading space.
     */
    final void sendCallQualityStatsticsInfo(final StatisticsManager.ReportInfo<StreamHandlerInfo> reportInfo) {
        Log.I(TAG, "sendCallQualityStatsticsInfo");
        handler.post(new Runnable() {
            @Override
            public void run() {
                int width = reportInfo.extra.handler.getVideoSize().x;
                int height = reportInfo.extra.handler.getVideoSize().y;
                reportInfo.params = reportInfo.params.replace("\"timestamp\"", String.format(" \"videoCodecName\":\"%s\",\"videoWidth\":%d,\"videoHeight\":%d,\"timestamp\"", reportInfo.extra.handler.getCurrentSendVideoCodec(), width, height));

                if (signalSender != null) {
                    CallQualityReportReqInfo callQualityReportReqInfo = new CallQualityReportReqInfo();
                    callQualityReportReqInfo.callQualityStatistics = reportInfo.params;
                    signalSender.callQualityReportReq(callQualityReportReqInfo);
                }
            }
        });
    }

    /**
     * Posts the time-cost text to the client thread and sends it unchanged.
     */
    final void sendCallTimeCostInfo(final StatisticsManager.ReportInfo<StreamHandlerInfo> reportInfo) {
        Log.I(TAG, "sendCallTimeCostInfo");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (signalSender != null) {
                    CallTimeCostReportReqInfo callTimeCostReportReqInfo = new CallTimeCostReportReqInfo();
                    callTimeCostReportReqInfo.callTimeCost = reportInfo.params;
                    signalSender.callTimeCostReportReq(callTimeCostReportReqInfo);
                }
            }
        });
    }

    /**
     * Takes a fresh invite index from TimeoutEventIndex as the message's what and the task id as
     * obj. The delay is given in seconds, so 30 becomes 30000 ms.
     */
    private void sendInviteTimeoutMsg(int timeout, InviteTimeoutParams roomParameters) {
        Log.I("Timeout", "sendInviteTimeoutMsg, " + timeout);
        Message message = new Message();
        int inviteTimeoutIndex = TimeoutEventIndex.getValidInviteTimeoutIndex();
        message.what = inviteTimeoutIndex;
        message.obj = roomParameters.inviteTaskId;
        taskHandler.sendMessageDelayed(message, timeout * 1000);

        synchronized (inviteTimer) {
            inviteTimer.put(roomParameters, inviteTimeoutIndex);
        }
    }

    /**
     * Each local candidate is sent alone in its own request, tagged with the stream's session and
     * stream ids.
     */
    private void sendLocalIceCandidate(final IceCandidate candidate, final StreamHandlerInfo info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if ((signalSender != null) && (info.streamId != null)) {
                    PublishCandidateReqInfo publishCandidateReqInfo = new PublishCandidateReqInfo();
                    publishCandidateReqInfo.sessionId = info.sessionId;
                    publishCandidateReqInfo.streamId = info.streamId;
                    publishCandidateReqInfo.candidates = new IceCandidate[]{candidate};
                    signalSender.publishCandidates(publishCandidateReqInfo);
                }
            }
        });
    }

    /**
     * Removed candidates are sent together in one request.
     */
    private void sendLocalIceCandidateRemovals(final IceCandidate[] candidates, final StreamHandlerInfo info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if ((signalSender != null) && (info.streamId != null)) {
                    PublishCandidateReqInfo publishCandidateReqInfo = new PublishCandidateReqInfo();
                    publishCandidateReqInfo.sessionId = info.sessionId;
                    publishCandidateReqInfo.streamId = info.streamId;
                    publishCandidateReqInfo.candidates = candidates;
                    signalSender.removeCandidates(publishCandidateReqInfo);
                }
            }
        });
    }

    /**
     * Only one of offerSdp or answerSdp is filled, and the request goes out through setScene.
     */
    private void sendOfferAnswerSdp(final SessionDescription sdp, final boolean isOfferSdp, final StreamHandlerInfo info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if ((signalSender != null) && (info.streamId != null)) {
                    PublishSdpReqInfo publishSdpReqInfo = new PublishSdpReqInfo();
                    publishSdpReqInfo.sessionId = info.sessionId;
                    publishSdpReqInfo.streamId = info.streamId;
                    if (isOfferSdp) {
                        publishSdpReqInfo.offerSdp = sdp.description;
                    } else {
                        publishSdpReqInfo.answerSdp = sdp.description;
                    }
                    signalSender.setScene(publishSdpReqInfo);
                }
            }
        });
    }

    /**
     * Captures the current publish stream as obj, so a timeout acts on the stream that existed
     * when publish was sent.
     */
    private void sendPublishTimeoutMsg(int timeout) {
        Log.I("Timeout", "sendPublishTimeoutMsg, timeout = " + timeout);
        Message message = new Message();
        message.what = MSG_TIMEOUT_PUBLISH;
        message.obj = publishStreamHandlerInfo;
        taskHandler.sendMessageDelayed(message, timeout * 1000);
    }

    /**
     * Records the reply index under the task id, which also marks the reply as in flight for
     * isReplyValid.
     */
    private void sendReplyTimeoutMsg(int timeout, String inviteTaskId) {
        Log.I("Timeout", "sendReplyTimeoutMsg, " + timeout);
        Message message = new Message();
        int replyTimeoutIndex = TimeoutEventIndex.getValidReplyTimeoutIndex();
        message.what = replyTimeoutIndex;
        message.obj = inviteTaskId;
        taskHandler.sendMessageDelayed(message, timeout * 1000);
        synchronized (replyTimer) {
            replyTimer.put(inviteTaskId, replyTimeoutIndex);
        }
    }

    /**
     * The room timer carries no object; onTimeout needs none for it.
     */
    private void sendRoomTimeoutMsg(int timeout) {
        Log.I("Timeout", "sendRoomTimeoutMsg, timeout = " + timeout);
        Message message = new Message();
        message.what = MSG_TIMEOUT_ROOM;

        taskHandler.sendMessageDelayed(message, timeout * 1000);
    }

    /**
     * The timer is keyed by feedId in subscribeTimer. A second timer for the same feed replaces
     * the map entry.
     */
    private void sendSubscribeTimeoutMsg(StreamHandlerInfo streamInfo, int timeout) {
        Log.I("Timeout", "sendSubscribeTimeoutMsg, timeout = " + timeout);
        Message message = new Message();
        int subscribeTimeoutIndex = TimeoutEventIndex.getValidSubscribeTimeoutIndex();
        message.what = subscribeTimeoutIndex;
        message.obj = streamInfo;
        taskHandler.sendMessageDelayed(message, timeout * 1000);

        synchronized (subscribeTimer) {
            subscribeTimer.put(streamInfo.feedInfo.feedId, subscribeTimeoutIndex);
        }
    }

    /**
     * Creates a publish stream with a camera-backed peer connection and a renderable view, only
     * when no stream exists. Calling it again keeps the current stream. The view's first-frame
     * callback is posted to the client thread, sets viewIsRendered and reports
     * onCameraPreviewFirstInfo with the width and height.
     */
    private void startCameraPreviewInner() {
        Log.I(TAG, "startCameraPreviewInner");
        if (publishStreamHandlerInfo == null) {
            publishStreamHandlerInfo = new StreamHandlerInfo();

            ARTVCView artvcView = artvcViewHandler.getVideoView(new ARTVCViewHandler.OnFirstRenderListener() {
                @Override
                public void getFirstRenderInfo(final int width, final int height) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.I(TAG, "onFirstI420TextureRender");
                            // The stream may have been released before the first frame arrives;
                            // these checks skip the event in that case.
                            if (eventListener != null && publishStreamHandlerInfo != null && publishStreamHandlerInfo.artvcView != null) {
                                Bundle extra = new Bundle();
                                extra.putInt(AlipayRtcResultHandler.EXTRA_EVENT_VIDEO_INFO_WIDTH, width);
                                extra.putInt(AlipayRtcResultHandler.EXTRA_EVENT_VIDEO_INFO_HEIGHT, height);
                                publishStreamHandlerInfo.viewIsRendered = true;
                                eventListener.onCameraPreviewFirstInfo(publishStreamHandlerInfo.artvcView, extra);
                            }
                        }
                    });
                }
            });

            SurfaceViewRenderer surfaceViewRenderer = ((ARTVCViewImpl)artvcView).getSurfaceViewRenderer();

            publishStreamHandlerInfo.handler = new PeerConnectionHandler(
                    context,
                    artvcViewHandler.getRootEglBase(),
                    publishParams,
                    surfaceViewRenderer,
                    null,
                    new PeerConnectionEvents(publishStreamHandlerInfo),
                    new CameraVideoCapturer.CameraErrorEventsWithExtra() {
                        @Override
                        public void onCameraError(String description, MediaStreamTrack.MediaType mediaType) {
                            Log.I(TAG, "onCameraError, description = " + description + ", mediaType = " + mediaType);

                            reportError(description);

                            Bundle bundle = new Bundle();
                            bundle.putInt("videoSource", PublishVideoSource.VIDEO_SOURCE_CAMERA.ordinal());
                            bundle.putInt("audioSource", PublishAudioSource.AUDIO_SOURCE_NULL.ordinal());
                            bundle.putSerializable("mediaType", mediaType);

                            // A description equal to a participant uid is reported as a subscribe
                            // disconnect. It is split at the first underscore: the part after it
                            // becomes the first FeedInfo argument and the part before it the
                            // third. Any other description is reported as a publish failure.
                            if (!isValidUser(description)) {
                                eventListener.onPublishEvent(publishStreamHandlerInfo.publishConfig, PublishEventCode.PUBLISH_FAIL, "onCameraError", bundle);
                            } else {
                                int index = description.indexOf('_');
                                eventListener.onSubscribeEvent(new FeedInfo(description.substring(index + 1) , null, description.substring(0, index)), SubscribeEventCode.SUBSCRIBE_DISCONNECT, "onCameraError", bundle);
                            }
                        }
                    },
                    factory
            );
            publishStreamHandlerInfo.artvcView = artvcView;
            FeedInfo feedInfo = new FeedInfo();
            feedInfo.uid = null;
            // The local feed id is the current time in milliseconds and its tag is the video
            // source's string form. That gives the local stream a key before the server names it.
            feedInfo.feedId = "" + System.currentTimeMillis();
            feedInfo.tag = "" + PublishVideoSource.VIDEO_SOURCE_CAMERA;
            publishStreamHandlerInfo.feedInfo = feedInfo;
            if (eventListener != null) {
                eventListener.onCameraPreviewInfo(artvcView);
            }
        }
    }

    /**
     * Builds an audio-only publish stream with no view, when none exists. Without microphone
     * permission it requests it, or raises -105 before Android M, and builds nothing.
     */
    private void startOnlyAudioPublish() {
        Log.I(TAG, "startOnlyAudioPublish");
        if (!AppCommonUtility.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            Log.D(TAG, "startOnlyAudioPublish, request permission");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requesetPermission(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE_PUBLISH);
            } else {
                notifyError(-105, "no mic permission");
            }
        } else {
            if (publishStreamHandlerInfo == null) {
                publishStreamHandlerInfo = new StreamHandlerInfo();
                PeerConnectionClient.PeerConnectionParameters pubParam = publishParams.copy();
                // videoSend and audioSend are set on the object returned by copy(), not on
                // publishParams.
                pubParam.videoSend = false;
                pubParam.audioSend = true;
                publishStreamHandlerInfo.handler = new PeerConnectionHandler(
                        context,
                        artvcViewHandler.getRootEglBase(),
                        pubParam,
                        null,
                        null,
                        new PeerConnectionEvents(publishStreamHandlerInfo),
                        new CameraVideoCapturer.CameraErrorEventsWithExtra() {
                            @Override
                            public void onCameraError(String description, MediaStreamTrack.MediaType mediaType) {
                                Log.I(TAG, "AudioCapturerErrorCallback, description = " + description + ", mediaType = " + mediaType);
                                reportError(description);

                                Bundle bundle = new Bundle();
                                bundle.putInt("videoSource", PublishVideoSource.VIDEO_SOURCE_CAMERA.ordinal());
                                bundle.putInt("audioSource", PublishAudioSource.AUDIO_SOURCE_MIC.ordinal());
                                bundle.putSerializable("mediaType", mediaType);
                                eventListener.onPublishEvent(publishStreamHandlerInfo.publishConfig, PublishEventCode.PUBLISH_FAIL, "AudioCapturerErrorCallback", bundle);
                            }
                        },
                        factory
                );
                publishStreamHandlerInfo.artvcView = null;
                FeedInfo feedInfo = new FeedInfo();
                feedInfo.uid = null;
                feedInfo.feedId = "" + System.currentTimeMillis();
                feedInfo.tag = "" + PublishVideoSource.VIDEO_SOURCE_NULL;
                publishStreamHandlerInfo.feedInfo = feedInfo;
            }
        }
    }

    /**
     * Refuses with -115 while in a room. Otherwise it clears old timers, sends the request, asks
     * for phone-state permission if missing, starts a fresh room report and arms the room timeout
     * in seconds. isCreateOrJoin turns true only when the response succeeds.
     */
    public void createRoom(CreateRoomParams params) {
        Log.I(TAG, "createRoom");
        if (isCreateOrJoin) {
            notifyError(-115, "is in room now, please leave room and try again!");
        } else {
            clearAllTimeoutActions();
            if (params != null) {
                CreateRoomReqInfo createRoomReqInfo = new CreateRoomReqInfo();
                createRoomReqInfo.uid = params.uid;
                createRoomReqInfo.bizName = params.bizName;
                createRoomReqInfo.subBiz = params.subBiz;
                createRoomReqInfo.signature = params.signature;
                createRoomReqInfo.extra = params.extraInfo;
                createRoomReqInfo.roomType = params.type;

                roomParameters.bizName = params.bizName;
                roomParameters.subBiz = params.subBiz;
                roomParameters.uid = params.uid;

                signalSender.createRoom(createRoomReqInfo);

                // Reset before asking again, so an older suspended request does not re-prompt from
                // onRequestPermissionsResult.
                photoStatePermissionRequestSuspended = false;
                if (!AppCommonUtility.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requesetPermission(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE_PHONE_STATE);
                    } else {
                        notifyError(-106, "no READ_PHONE_STATE permission");
                    }
                }

                roomReportInfo = new RoomReportInfo();
                roomReportInfo.bizName = params.bizName;
                roomReportInfo.subBiz = params.subBiz;
                roomReportInfo.uid = params.uid;

                roomReportInfo.roomType = params.type;
                // The creator is recorded with role 0 and engine 0; beginTimestamp starts every
                // later timing in this room.
                roomReportInfo.roomRole = 0;
                roomReportInfo.roomEngine = 0;
                roomReportInfo.beginTimestamp = System.currentTimeMillis();

                sendRoomTimeoutMsg(params.timeout);
            } else {
                notifyError(-115, "params invalid, params = null!");
            }
        }
    }

    /**
     * Saves the identity later used by joinCode and getRoomCodeRunnable. It sets needRoomCode, so
     * the next registration reply fetches a room code once.
     */
    public void doRegister(DeviceRegisterReq req) {
        Log.I(TAG, "doRegister");

        if (req != null) {
            needRoomCode = true;
            bizName = req.bizName;
            subBiz = req.subBiz;
            uid = req.uid;
            sign = req.sign;
            signalSender.deviceRegister(req);
        } else {
            Log.E(TAG, "doRegister failed, with params == null!");
        }
    }

    /**
     * true selects the speakerphone as the default audio device, false the earpiece; nothing
     * happens without an audio manager.
     */
    public void enalbeSpeaker(boolean enable) {
        Log.I(TAG, "enalbeSpeaker");
        if (audioManager != null) {
            audioManager.setDefaultAudioDevice(enable ? AppRTVCAudioManager.AudioDevice.SPEAKER_PHONE : AppRTVCAudioManager.AudioDevice.EARPIECE);
        }
    }

    /**
     * Only the microphone is reported. The map is empty when there is no publish stream or
     * handler.
     */
    public Map<PublishAudioSource, Boolean> getAllPublishAudioStates() {
        Log.I(TAG, "getAllPublishAudioStates");
        Map<PublishAudioSource, Boolean> ret = new HashMap<>();

        if (publishStreamHandlerInfo != null && publishStreamHandlerInfo.handler != null) {
            boolean audioEnable = publishStreamHandlerInfo.handler.isLocalAudioEnabled();
            ret.put(PublishAudioSource.AUDIO_SOURCE_MIC, audioEnable);
        }
        return ret;
    }

    /**
     * Only the camera is reported. The map is empty when there is no publish stream or handler.
     */
    public Map<PublishVideoSource, Boolean> getAllPublishVideoStates() {
        Log.I(TAG, "getAllPublishVideoStates");
        Map<PublishVideoSource, Boolean> ret = new HashMap<>();

        if (publishStreamHandlerInfo != null && publishStreamHandlerInfo.handler != null) {
            boolean videoEnable = publishStreamHandlerInfo.handler.isLocalVideoEnabled();
            ret.put(PublishVideoSource.VIDEO_SOURCE_CAMERA, videoEnable);
        }
        return ret;
    }

    /**
     * One entry per active subscription, keyed by its FeedInfo.
     */
    public Map<FeedInfo, Boolean> getAllSubscribeAudioStates() {
        Log.I(TAG, "getAllSubscribeAudioStates");
        Map<FeedInfo, Boolean> ret = new HashMap<>();
        for (final StreamHandlerInfo streamHandlerInfo : subscriberStreamHandlerInfos) {
            boolean remoteAudioEnable = streamHandlerInfo.handler.isRemoteAudioEnabled();
            ret.put(streamHandlerInfo.feedInfo, remoteAudioEnable);
        }
        return ret;
    }

    public Map<FeedInfo, Boolean> getAllSubscribeVideoStates() {
        Log.I(TAG, "getAllSubscribeVideoStates");
        Map<FeedInfo, Boolean> ret = new HashMap<>();
        for (final StreamHandlerInfo streamHandlerInfo : subscriberStreamHandlerInfos) {
            boolean remoteVideoEnable = streamHandlerInfo.handler.isRemoteVideoEnabled();
            ret.put(streamHandlerInfo.feedInfo, remoteVideoEnable);
        }
        return ret;
    }

    public PublishConfig getCurrentAutoPublishConfig() {
        Log.I(TAG, "getCurrentAutoPublishConfig");
        return autoPublishConfig;
    }

    /**
     * Returns the internal list itself; this class locks on that list whenever it reads or changes
     * it.
     */
    public List<ParticipantInfo> getRemoteParticipants() {
        Log.I(TAG, "getRemoteParticipants");
        return currentRoomParticipants;
    }

    /**
     * The task id comes from the new InviteReqInfo and is returned in every case, so listener
     * responses can be matched to it. Code 3 means an invite to this invitee is pending, 2 means
     * not in a room, and 1 means null params. Otherwise the timeout is armed before the request is
     * sent.
     */
    public String invite(InviteParams params) {
        Log.I(TAG, "invite");
        InviteReqInfo inviteReqInfo = new InviteReqInfo();
        String inviteTaskId = inviteReqInfo.inviteTaskId;
        if (params != null) {
            if (!isInviteValid(params.inviteeUid) && eventListener != null) {
                eventListener.onInviteResponse(inviteTaskId, 3, "inviting is running, please wait");
            } else if (!isCreateOrJoin && eventListener != null) {
                eventListener.onInviteResponse(inviteTaskId, 2, "please create room first!");
            } else {
                inviteReqInfo.inviteeUid = params.inviteeUid;
                inviteReqInfo.extraInfo = params.extraInfo;
                inviteReqInfo.sessionId = currentSessionId;
                inviteReqInfo.channelType = params.channelType;
                inviteReqInfo.audioEnable = params.audioEnable;
                inviteReqInfo.videoEnable = params.videoEnable;

                InviteTimeoutParams inviteTimeoutParams = new InviteTimeoutParams();
                // roomId is set only by joinRoom, so invites sent from a created room carry
                // whatever roomParameters held.
                inviteTimeoutParams.roomId = roomParameters.roomId;
                inviteTimeoutParams.invitee = params.inviteeUid;
                inviteTimeoutParams.videoEnable = params.videoEnable;
                inviteTimeoutParams.audioEnable = params.audioEnable;
                inviteTimeoutParams.inviteTaskId = inviteReqInfo.inviteTaskId;
                sendInviteTimeoutMsg(params.timeout, inviteTimeoutParams);

                signalSender.invite(inviteReqInfo);
            }
        } else {
            Log.E(TAG, "invite with param == null");
            if (eventListener != null) {
                eventListener.onInviteResponse(inviteTaskId, 1, "param == null");
            }
        }
        return inviteTaskId;
    }

    public boolean isAutoPublish() {
        Log.I(TAG, "isAutoPublish");
        return autoPublish;
    }

    public boolean isAutoSubscribe() {
        Log.I(TAG, "isAutoSubscribe");
        return autoSubscribe;
    }

    /**
     * Only the microphone is supported; any other source logs an error and returns false.
     */
    public boolean isLocalAudioEnable(PublishAudioSource audioSource) {
        Log.I(TAG, "isLocalAudioEnable");
        if (audioSource == PublishAudioSource.AUDIO_SOURCE_MIC) {
            if (publishStreamHandlerInfo != null && publishStreamHandlerInfo.handler != null) {
                return publishStreamHandlerInfo.handler.isLocalAudioEnabled();
            }
        } else {
            Log.E(TAG, "isLocalAudioEnable, only support mic, error with audioSource = " + audioSource);
        }
        return false;
    }

    /**
     * Only the camera is supported; any other source logs an error and returns false.
     */
    public boolean isLocalVideoEnable(PublishVideoSource videoSource) {
        Log.I(TAG, "isLocalVideoEnable");
        if (videoSource == PublishVideoSource.VIDEO_SOURCE_CAMERA) {
            if (publishStreamHandlerInfo != null && publishStreamHandlerInfo.handler != null) {
                return publishStreamHandlerInfo.handler.isLocalVideoEnabled();
            }
        } else {
            Log.E(TAG, "isLocalVideoEnable, only support camera, error with videoSource = " + videoSource);
        }
        return false;
    }

    /**
     * A preview counts as started when the publish stream has a view. That is true for both a
     * plain preview and a camera publish; audio-only streams have no view.
     */
    public boolean isPreviewStarted(PublishVideoSource videoSource) {
        Log.I(TAG, "isPreviewStarted");
        if (videoSource == PublishVideoSource.VIDEO_SOURCE_CAMERA) {
            return (publishStreamHandlerInfo != null && publishStreamHandlerInfo.artvcView != null);
        } else {
            Log.E(TAG, "isPreviewStarted operate failed with videoSource = " + videoSource);
            return false;
        }
    }

    /**
     * Matches by FeedInfo.equals; returns false when no subscription matches.
     */
    public boolean isRemoteAudioEnable(FeedInfo feedInfo) {
        Log.I(TAG, "isRemoteAudioEnable");
        for (final StreamHandlerInfo streamHandlerInfo : subscriberStreamHandlerInfos) {
            if (streamHandlerInfo.feedInfo.equals(feedInfo)) {
                return streamHandlerInfo.handler.isRemoteAudioEnabled();
            }
        }
        return false;
    }

    public boolean isRemoteVideoEnable(FeedInfo feedInfo) {
        Log.I(TAG, "isRemoteVideoEnable");
        for (final StreamHandlerInfo streamHandlerInfo : subscriberStreamHandlerInfos) {
            if (streamHandlerInfo.feedInfo.equals(feedInfo)) {
                return streamHandlerInfo.handler.isRemoteVideoEnabled();
            }
        }
        return false;
    }

    /**
     * Asks the server for room info by code, using the identity saved by doRegister. The answer
     * arrives in onGetRoomInfo, which calls joinRoom when errorCode is 200. A null code does
     * nothing.
     */
    public void joinCode(String code) {
        Log.I(TAG, "joinCode");
        if (code != null) {
            RoomInfoReq req = new RoomInfoReq();
            req.bizName = bizName;
            req.subBiz = subBiz;
            req.roomCode = code;
            req.token = deviceToken;
            req.uid = uid;

            signalSender.getRoomInfo(req);
        }
    }

    /**
     * Refuses with -116 while in a room or for null params. Otherwise it clears old timers, sends
     * the join request, records the room, starts the report, asks for phone state if missing and
     * arms the room timeout.
     */
    public void joinRoom(JoinRoomParams params) {
        Log.I(TAG, "joinRoom");
        if (isCreateOrJoin) {
            notifyError(-116, "is in room now, please leave room and try again!");
        } else {
            clearAllTimeoutActions();
            if (params != null) {
                JoinRoomReqInfo joinRoomReqInfo = new JoinRoomReqInfo();
                joinRoomReqInfo.uid = params.uid;
                joinRoomReqInfo.bizName = params.bizName;
                joinRoomReqInfo.subBiz = params.subBiz;
                joinRoomReqInfo.roomId = params.roomId;
                joinRoomReqInfo.rtoken = params.rtoken;
                joinRoomReqInfo.signature = params.signature;
                joinRoomReqInfo.extraInfo = params.extraInfo;
                joinRoomReqInfo.envType = params.envType;

                roomParameters.bizName = params.bizName;
                roomParameters.subBiz = params.subBiz;
                roomParameters.uid = params.uid;
                roomParameters.roomId = params.roomId;
                roomParameters.token = params.rtoken;

                signalSender.joinRoom(joinRoomReqInfo);

                roomReportInfo = new RoomReportInfo();
                roomReportInfo.bizName = params.bizName;
                roomReportInfo.subBiz = params.subBiz;
                roomReportInfo.uid = params.uid;
                roomReportInfo.roomId = params.roomId;
                // A joiner is recorded with room type 2 and role 1, and the params' envType as
                // engine.
                roomReportInfo.roomType = 2;
                roomReportInfo.roomRole = 1;
                roomReportInfo.roomEngine = params.envType;
                roomReportInfo.beginTimestamp = System.currentTimeMillis();

                photoStatePermissionRequestSuspended = false;
                if (!AppCommonUtility.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requesetPermission(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE_PHONE_STATE);
                    } else {
                        notifyError(-106, "no READ_PHONE_STATE permission");
                    }
                }

                sendRoomTimeoutMsg(params.timeout);
            } else {
                notifyError(-116, "params invalid, params = null!");
            }
        }
    }

    /**
     * Sends the leave request and fires onLeaveRoom(0) only when in a room. Local teardown always
     * runs: every subscription is released, the publish stream is released and dropped, and all
     * timers are cleared. unsubscribeStreamHandlerInfos is left as it is.
     */
    public void leaveRoom() {
        Log.I(TAG, "leaveRoom");
        if (isCreateOrJoin) {
            LeaveRoomReqInfo leaveRoomReqInfo = new LeaveRoomReqInfo();
            leaveRoomReqInfo.sessionId = currentSessionId;
            signalSender.leaveRoom(leaveRoomReqInfo);
            handler.removeCallbacks(heartbeatRunnable);
            if (eventListener != null) {
                eventListener.onLeaveRoom(0);
            }
        }

        isCreateOrJoin = false;

        synchronized (subscriberStreamHandlerInfos) {
            for (final StreamHandlerInfo info : subscriberStreamHandlerInfos) {
                // pcClosedCode 0 marks this subscription's report as closed by a plain leave.
                info.subscribeReportInfo.pcClosedCode = 0;
                releaseResource(info);
            }
            subscriberStreamHandlerInfos.clear();
        }

        if (publishStreamHandlerInfo != null && publishStreamHandlerInfo.publishReportInfo != null) {
            publishStreamHandlerInfo.publishReportInfo.pcClosedCode = 0;
        }
        releaseResource(publishStreamHandlerInfo);
        publishStreamHandlerInfo = null;

        clearAllTimeoutActions();
    }

    /**
     * Stores the leave code, so close reports carry it, then leaves normally. roomReportInfo must
     * already exist, as createRoom or joinRoom creates it.
     */
    public void leaveRoomWithInterupt(int leaveCode) {
        Log.I(TAG, "leaveRoomWithInterupt");
        roomReportInfo.lastEventCode = leaveCode;
        leaveRoom();
    }

    /**
     * Disables the local audio track and also mutes WebRtcAudioRecord through its static setter.
     */
    public void muteAllLocalAudio(boolean mute) {
        Log.I(TAG, "muteAllLocalAudio");
        if (publishStreamHandlerInfo != null && publishStreamHandlerInfo.handler != null) {
            publishStreamHandlerInfo.handler.setLocalAudioEnabled(!mute);
            WebRtcAudioRecord.setMicrophoneMute(mute);
        }
    }

    /**
     * Passes !mute to setCameraEnable on the single publish stream.
     */
    public void muteAllLocalVideo(boolean mute) {
        Log.I(TAG, "muteAllLocalVideo");
        if (publishStreamHandlerInfo != null && publishStreamHandlerInfo.handler != null) {
            publishStreamHandlerInfo.handler.setCameraEnable(!mute);
        }
    }

    /**
     * Applies to every active subscription; each handler must already exist.
     */
    public void muteAllRemoteAudio(boolean mute) {
        Log.I(TAG, "muteAllRemoteAudio");
        for (final StreamHandlerInfo info : subscriberStreamHandlerInfos) {
            info.handler.setRemoteAudioEnabled(!mute);
        }
    }

    public void muteAllRemoteVideo(boolean mute) {
        Log.I(TAG, "muteAllRemoteVideo");
        for (final StreamHandlerInfo info : subscriberStreamHandlerInfos) {
            info.handler.setVideoEnable(!mute);
        }
    }

    /**
     * Acts on the single publish stream the same way as muteAllLocalAudio.
     */
    public void muteLocalAudio(LocalAudioInfo localAudioInfo, boolean mute) {
        Log.I(TAG, "muteLocalAudio");
        if (publishStreamHandlerInfo != null && publishStreamHandlerInfo.handler != null) {
            publishStreamHandlerInfo.handler.setLocalAudioEnabled(!mute);
            WebRtcAudioRecord.setMicrophoneMute(mute);
        }
    }

    /**
     * Acts on the single publish stream the same way as muteAllLocalVideo.
     */
    public void muteLocalVideo(LocalVideoInfo localVideoInfo, boolean mute) {
        Log.I(TAG, "muteLocalVideo");
        if (publishStreamHandlerInfo != null && publishStreamHandlerInfo.handler != null) {
            publishStreamHandlerInfo.handler.setCameraEnable(!mute);
        }
    }

    /**
     * Only the first subscription whose feedId matches is changed.
     */
    public void muteRemoteAudio(RemoteAudioInfo remoteAudioInfo, boolean mute) {
        Log.I(TAG, "muteRemoteAudio");
        for (final StreamHandlerInfo info : subscriberStreamHandlerInfos) {
            if (info.feedInfo.feedId.equals(remoteAudioInfo.feedId)) {
                info.handler.setRemoteAudioEnabled(!mute);
                break;
            }
        }
    }

    /**
     * Only the first subscription whose feedId matches is changed.
     */
    public void muteRemoteVideo(RemoteVideoInfo remoteVideoInfo, boolean mute) {
        Log.I(TAG, "muteRemoteVideo");
        for (final StreamHandlerInfo info : subscriberStreamHandlerInfos) {
            if (info.feedInfo.feedId.equals(remoteVideoInfo.feedId)) {
                info.handler.setVideoEnable(!mute);
                break;
            }
        }
    }

    /**
     * An empty permissions array marks that request's flow as suspended. A later non-empty result
     * handles its own code, then resumes each suspended flow. Granted camera or microphone retries
     * the preview or publish, while a denial raises -104 or -105. A denied phone state raises -106
     * and returns before any resume.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        Log.D(TAG, "onRequestPermissionsResult: " + requestCode);
        if ((permissions != null) && (permissions.length == 0)){
            // Empty permissions means the permission request was interrupted
            Log.W(TAG, "onRequestPermissionsResult suspended!");
            if (requestCode == REQUEST_CODE_PREVIEW) {
                previewPermissionRequestSuspended = true;
            } else if (requestCode == REQUEST_CODE_PUBLISH) {
                publishPermissionRequestSuspended = true;
            } else if (requestCode == REQUEST_CODE_PHONE_STATE) {
                photoStatePermissionRequestSuspended = true;
            }
        } else if ((permissions != null) && (permissions.length > 0)) {
            if (requestCode == REQUEST_CODE_PREVIEW) {
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(Manifest.permission.CAMERA)) {
                        // A grantResult other than 0 counts as denied; 0 is Android's
                        // PERMISSION_GRANTED.
                        if (grantResult[i] != 0) {
                            notifyError(-104, "no camera permission");
                        } else {
                            startCameraPreview();
                        }
                    }
                }
            } else if (requestCode == REQUEST_CODE_PUBLISH) {
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(Manifest.permission.CAMERA)) {
                        if (grantResult[i] != 0) {
                            notifyError(-104, "no camera permission");
                        } else {
                            publish(currentPublishConfig);
                        }
                    } else if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                        if (grantResult[i] != 0) {
                            notifyError(-105, "no mic permission");
                        } else {
                            publish(currentPublishConfig);
                        }
                    }
                }

            } else if (requestCode == REQUEST_CODE_PHONE_STATE) {
                // Only the first result is checked, because this flow requests a single
                // permission.
                if (grantResult[0] != 0) {
                    notifyError(-106, "no READ_PHONE_STATE permission");
                    return;
                }
            }

            // The preview and publish suspended flags are not cleared here; startCameraPreview and
            // publish reset them themselves.
            if (previewPermissionRequestSuspended) {
                startCameraPreview();
            }

            if (publishPermissionRequestSuspended) {
                publish(currentPublishConfig);
            }

            // The phone-state flag is cleared before asking again, and the request repeats only if
            // the permission is still missing.
            if (photoStatePermissionRequestSuspended) {
                photoStatePermissionRequestSuspended = false;
                if (!AppCommonUtility.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requesetPermission(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE_PHONE_STATE);
                    } else {
                        notifyError(-106, "no READ_PHONE_STATE permission");
                    }
                }
            }
        } else {
            Log.E(TAG, "onRequestPermissionsResult error with permissions == null");
        }

    }

    /**
     * Forwards the resume only to the publish stream's handler; subscriptions are not touched.
     */
    public void onResume() {
        Log.I(TAG, "onResume");
        if (publishStreamHandlerInfo != null && publishStreamHandlerInfo.handler != null) {
            publishStreamHandlerInfo.handler.onResume();
        }
    }

    /**
     * Returns at once when the same video and audio sources are already published. Otherwise it
     * builds an AudioVideoFormat, checks microphone then camera permission, asking and returning
     * if one is missing. It then creates or updates the publish stream, sends the request, starts
     * a publish report and arms the publish timeout.
     */
    public void publish(PublishConfig publishConfig) {
        Log.I(TAG, "publish");
        if ((publishStreamHandlerInfo != null) && (publishStreamHandlerInfo.publishConfig != null) && (publishStreamHandlerInfo.publishConfig.videoSource == publishConfig.videoSource) && (publishStreamHandlerInfo.publishConfig.audioSource == publishConfig.audioSource)) {
            Log.E(TAG, "such config has been published!");
            return;
        } else {
            currentPublishConfig = publishConfig;
        }

        PeerConnectionHandler.AudioVideoFormat format = new PeerConnectionHandler.AudioVideoFormat();
        format.enableVideo = publishConfig.videoSource != PublishVideoSource.VIDEO_SOURCE_NULL;

        VideoFormat videoFormat;
        // A custom profile takes width, height and fps from the config and uses
        // videoCustomMaxBitrate unless it is -1. In that case VideoFormat derives the bitrate from
        // width, height and fps. Any other profile takes all four values from VideoFormat.
        if (publishConfig.videoProfile == VideoProfile.PROFILE_CUSTOM) {
            videoFormat = new VideoFormat(VideoProfile.PROFILE_CUSTOM);
            videoFormat.videoWidth = publishConfig.videoCustomWidth;
            videoFormat.videoHeight = publishConfig.videoCustomHeight;
            videoFormat.fps = publishConfig.videoCustomFps;

            if (publishConfig.videoCustomMaxBitrate != -1) {
                videoFormat.videoBitrate = publishConfig.videoCustomMaxBitrate;
            } else {
                videoFormat.setMaxBitrateFromResolution(publishConfig.videoCustomWidth, publishConfig.videoCustomHeight, publishConfig.videoCustomFps);
            }

        } else {
            videoFormat = new VideoFormat(publishConfig.videoProfile);
        }
        format.videoWidth = videoFormat.videoWidth;
        format.videoHeight = videoFormat.videoHeight;
        format.videoFps = videoFormat.fps;
        format.videoBitrate = videoFormat.videoBitrate;
        format.enableAudio = publishConfig.audioSource != PublishAudioSource.AUDIO_SOURCE_NULL;

        // Reset before checking, so a permission request suspended earlier is not repeated by
        // onRequestPermissionsResult.
        publishPermissionRequestSuspended = false;
        // The microphone is checked before the camera. A config needing both may ask twice: once
        // here, and again when the retried publish finds the camera missing.
        if (format.enableAudio && !AppCommonUtility.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            Log.D(TAG, "publish, request audio permission");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requesetPermission(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE_PUBLISH);
            } else {
                notifyError(-105, "no mic permission");
            }
        } else if (format.enableVideo && !AppCommonUtility.hasPermission(Manifest.permission.CAMERA)) {
            Log.D(TAG, "publish, request camera permission");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requesetPermission(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PUBLISH);
            } else {
                notifyError(-104, "no camera permission");
            }
        } else {
            // With no stream, video wins: a camera stream is made even when audio is also on, and
            // the format is applied to it. Audio only goes through startOnlyAudioPublish. Neither
            // source gives PUBLISH_FAIL and sends nothing.
            if (publishStreamHandlerInfo == null) {
                if (format.enableVideo) {
                    startCameraPreviewInner();
                    if (publishStreamHandlerInfo != null) {
                        publishStreamHandlerInfo.handler.updateAudioVideoFormat(format);
                    }
                } else if (format.enableAudio) {
                    startOnlyAudioPublish();
                } else {
                    if (eventListener != null) {
                        eventListener.onPublishEvent(publishConfig, PublishEventCode.PUBLISH_FAIL, "no audio or video to be published", null);
                    }
                    return;
                }
            } else {
                // An existing stream, such as a running preview, is reused and only its format is
                // updated.
                publishStreamHandlerInfo.handler.updateAudioVideoFormat(format);
            }

            publishStreamHandlerInfo.publishConfig = publishConfig;

            PublishReqInfo publishReqInfo = new PublishReqInfo();
            publishReqInfo.sessionId = currentSessionId;
            // StreamTag is the string form of the video source.
            publishReqInfo.StreamTag = "" + publishConfig.videoSource;
            publishReqInfo.fps = format.videoFps;
            publishReqInfo.maxBitrate = format.videoBitrate;
            publishReqInfo.resolution = format.videoWidth + "x" + format.videoHeight;
            publishReqInfo.audioEnable = format.enableAudio;
            publishReqInfo.videoEnable = format.enableVideo;
            signalSender.publish(publishReqInfo);

            if (roomReportInfo != null){
                PublishReportInfo publishReportInfo = new PublishReportInfo();
                publishReportInfo = roomReportInfo.setValuesToPublishReportInfo(publishReportInfo);
                publishReportInfo.videoEnable = format.enableVideo ? 1 : 0;
                publishReportInfo.audioEnable = format.enableAudio ? 1 : 0;
                publishReportInfo.fps = format.videoFps;
                publishReportInfo.bitrate = format.videoBitrate;
                publishReportInfo.resolution = format.videoWidth + "x" + format.videoHeight;
                // publish holds milliseconds since the create or join request was sent.
                publishReportInfo.publish = (int) (System.currentTimeMillis() - roomReportInfo.beginTimestamp);

                publishStreamHandlerInfo.publishReportInfo = publishReportInfo;
            }
            // The timer captures publishStreamHandlerInfo as it is now; a type 1 room message
            // cancels it.
            sendPublishTimeoutMsg(publishConfig.timeout);
        }
    }

    /**
     * Keeps the released stream in lastPublishStreamHandlerInfo, releases it and drops it. With
     * restartCameraPreview it then starts a camera preview, which builds a fresh publish stream.
     */
    public void releasePublishSource(boolean restartCameraPreview) {
        Log.I(TAG, "releasePublishSource");
        lastPublishStreamHandlerInfo = publishStreamHandlerInfo;

        releaseResource(publishStreamHandlerInfo);
        publishStreamHandlerInfo = null;

        if (restartCameraPreview) {
            startCameraPreview();
        }
        // The released stream's report is marked with close code 0.
        if (lastPublishStreamHandlerInfo != null && lastPublishStreamHandlerInfo.publishReportInfo != null) {
            lastPublishStreamHandlerInfo.publishReportInfo.pcClosedCode = 0;
        }
    }

    /**
     * Rejects a second reply for a task id with code 3 while the first reply's timer runs, and
     * null params with code 1 and a null id. Otherwise it sends the reply and arms its timeout.
     */
    public void replyInvite(ReplyOfInviteParam params) {
        Log.I(TAG, "replyInvite");
        if (params != null) {
            if (!isReplyValid(params.inviteTaskId)){
                Log.E(TAG,"replyInvite repetition\uff01");
                if (eventListener != null) {
                    eventListener.onReplyResponse(params.inviteTaskId, 3, "this inviteTaskId is still running, please try later!");
                }
                return;
            }
            ReplyOfInviteReqInfo replyOfInviteReqInfo = new ReplyOfInviteReqInfo();

            replyOfInviteReqInfo.inviterUid = params.inviterUid;
            replyOfInviteReqInfo.reply = params.reply;
            replyOfInviteReqInfo.roomId = params.roomId;
            replyOfInviteReqInfo.bizName = params.bizName;
            replyOfInviteReqInfo.subBiz = params.subBiz;
            replyOfInviteReqInfo.uid = params.uid;
            replyOfInviteReqInfo.inviteTaskId = params.inviteTaskId;

            replyOfInviteReqInfo.audioEnable = params.enableAudio;
            replyOfInviteReqInfo.videoEnable = params.enableVideo;

            signalSender.replayOfInvite(replyOfInviteReqInfo);

            sendReplyTimeoutMsg(params.timeout, params.inviteTaskId);
        } else {
            Log.E(TAG, "replyInvite failed, params = null");
            if (eventListener != null) {
                eventListener.onReplyResponse(null, 1, "params invalid, params = null!");
            }
        }
    }

    /**
     * Stamps the current session id and send time on the request; nothing is sent without a signal
     * sender.
     */
    public void sendMessage(Msg4Send msg4Send) {
        Log.I(TAG, "sendMessage, " + (msg4Send != null ? msg4Send.toString() : null));
        if (signalSender != null) {
            Msg4SendReqInfo msg4SendReqInfo = new Msg4SendReqInfo();
            msg4SendReqInfo.users = msg4Send.users;
            msg4SendReqInfo.msg = msg4Send.msg;
            msg4SendReqInfo.msgId = msg4Send.msgId;
            msg4SendReqInfo.sessionId = currentSessionId;
            msg4SendReqInfo.timestamp = System.currentTimeMillis();

            signalSender.sendMessage(msg4SendReqInfo);
        }
    }

    /**
     * Takes effect at the next successful create or join response.
     */
    public void setAutoPubSub(boolean autoPub, boolean autoSub) {
        Log.I(TAG, "setAutoPubSub");
        autoPublish = autoPub;
        autoSubscribe = autoSub;
    }

    public void setAutoPublishConfig(PublishConfig publishConfig) {
        Log.I(TAG, "setAutoPublishConfig");
        autoPublishConfig = publishConfig;
    }

    public void setCpuMonitor(CpuMonitor cpuMonitor) {
        Log.I(TAG, "setCpuMonitor");
        this.cpuMonitor = cpuMonitor;
    }

    /**
     * Server-driven events reach the listener on the client thread; errors raised inside public
     * methods reach it on the caller's thread.
     */
    public void setEventListener(AlipayRtcClientEventListener eventListener) {
        Log.I(TAG, "setEventListener");
        this.eventListener = eventListener;
    }

    public void setReportManager(ReportManager reportManager) {
        Log.I(TAG, "setReportManager");
        this.reportManager = reportManager;
    }

    /**
     * Needs a non-null feed and an active room; otherwise it reports null at once. A null or empty
     * uid means the local preview; any other feed must equal a subscription's FeedInfo. The
     * capture is posted to the client thread and reports null when the size is zero or no view
     * exists.
     */
    public void snapshot(final FeedInfo feedInfo) {
        Log.I(TAG, "snapshot");
        if ((feedInfo != null) && (isCreateOrJoin)) {
            if ((feedInfo.uid == null) || (feedInfo.uid.length() == 0)) {
                // Snapshot of the local preview
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        int width = 0;
                        int height = 0;
                        if (publishStreamHandlerInfo != null && publishStreamHandlerInfo.handler != null) {
                            // Sizes are rounded down to multiples of 4, so 642x481 becomes
                            // 640x480. Anything under 4 becomes 0 and yields a null snapshot.
                            width = publishStreamHandlerInfo.handler.getVideoSize().x / 4 * 4;
                            height = publishStreamHandlerInfo.handler.getVideoSize().y / 4 * 4;
                        }

                        if (publishStreamHandlerInfo != null && publishStreamHandlerInfo.artvcView != null && width > 0 && height > 0) {
                            ((ARTVCViewImpl)publishStreamHandlerInfo.artvcView).getSurfaceViewRenderer().snapshotOfRenderer(
                                    new VideoSink.errorListener() {
                                        @Override
                                        public void snapImage(Bitmap bitmap) {
                                            if (eventListener != null) {
                                                eventListener.onSnapShotComplete(bitmap, feedInfo);
                                            }
                                        }
                                    }
                            );
                        } else if (eventListener != null) {
                            eventListener.onSnapShotComplete(null, feedInfo);
                        }
                    }
                });
            } else {
                boolean isExist = false;
                // Only the first matching subscription is captured; the break stops the search
                // once its task is posted.
                for (final StreamHandlerInfo info : subscriberStreamHandlerInfos) {
                    if (info != null && info.feedInfo != null) {
                        if (info.feedInfo.equals(feedInfo)) {
                            isExist = true;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    int width = 0;
                                    int height = 0;
                                    if (info.handler != null) {
                                        width = info.handler.getVideoSize().x / 4 * 4;
                                        height = info.handler.getVideoSize().y / 4 * 4;
                                    }
                                    if (info.artvcView != null && width > 0 && height > 0) {
                                        ((ARTVCViewImpl)info.artvcView).getSurfaceViewRenderer().snapshotOfRenderer(
                                                new VideoSink.errorListener() {
                                                    @Override
                                                    public void snapImage(Bitmap bitmap) {
                                                        if (eventListener != null) {
                                                            eventListener.onSnapShotComplete(bitmap, info.feedInfo);
                                                        }
                                                    }
                                                }
                                        );
                                    } else if (eventListener != null) {
                                        eventListener.onSnapShotComplete(null, feedInfo);
                                    }
                                }
                            });
                            break;
                        }
                    }
                }
                if (!isExist) {
                    if (eventListener != null) {
                        eventListener.onSnapShotComplete(null, feedInfo);
                    }
                }
            }
        } else {
            if (eventListener != null) {
                eventListener.onSnapShotComplete(null, feedInfo);
            }
        }
    }

    /**
     * Resets the suspended flag, then either asks for camera permission, resumed from
     * onRequestPermissionsResult, or starts the preview. Without permission before Android M it
     * raises -104.
     */
    public void startCameraPreview() {
        Log.I(TAG, "startCameraPreview");

        previewPermissionRequestSuspended = false;
        if (!AppCommonUtility.hasPermission(Manifest.permission.CAMERA)) {
            Log.D(TAG, "startCameraPreview, request permission");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requesetPermission(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PREVIEW);
            } else {
                notifyError(-104, "no camera permission");
            }
        } else {
            startCameraPreviewInner();
        }
    }

    /**
     * Releases whatever publish stream exists. That also ends an active publish locally without
     * sending an unpublish request.
     */
    public void stopPreview() {
        Log.I(TAG, "stopPreview");
        if (publishStreamHandlerInfo != null) {
            releaseResource(publishStreamHandlerInfo);
            publishStreamHandlerInfo = null;
        }
    }

    /**
     * A feed already subscribed is refused with SUBSCRIBE_FAIL, which special users do not
     * receive. Otherwise the request is sent and a StreamHandlerInfo without a handler is added to
     * the list. A report is started and a timeout armed. streamId and sessionId arrive later in
     * onSubscribeResp.
     */
    public void subscribe(SubscribeConfig subConfig) {
        Log.I(TAG, "subscribe");
        if ((null != subConfig) && (null != subConfig.info)) {
            if (findStreamInfoForFeedId(subConfig.info.feedId) != null) {
                if (isNormalUser(subConfig.info.uid)){
                    if (eventListener != null) {
                        eventListener.onSubscribeEvent(subConfig.info, SubscribeEventCode.SUBSCRIBE_FAIL, "subscribe failed current feed is in subscribed status, please unsubscribe it and try again", null);
                    }
                }
                return;
            }

            SubscribeReqInfo subscribeReqInfo = new SubscribeReqInfo();
            subscribeReqInfo.feedId = subConfig.info.feedId;
            subscribeReqInfo.sessionId = currentSessionId;
            subscribeReqInfo.audioEnable = subConfig.options.recvAudio;
            subscribeReqInfo.videoEnable = subConfig.options.recvVideo;
            signalSender.subscribe(subscribeReqInfo);

            StreamHandlerInfo streamHandlerInfo = new StreamHandlerInfo();
            streamHandlerInfo.feedInfo = subConfig.info;
            streamHandlerInfo.subscribeConfig = subConfig;

            synchronized (subscriberStreamHandlerInfos) {
                subscriberStreamHandlerInfos.add(streamHandlerInfo);
            }

            if (roomReportInfo != null){
                SubscribeReportInfo subscribeReportInfo = new SubscribeReportInfo();
                // feedId is set before the copy, so the per-feed receive time can be found, and
                // set again afterwards.
                subscribeReportInfo.feedId = subConfig.info.feedId;
                subscribeReportInfo = roomReportInfo.setValuesToSubscribeReportInfo(subscribeReportInfo);
                if (subConfig.options != null){
                    subscribeReportInfo.recvVideo = subConfig.options.recvVideo ? 1 : 0;
                    subscribeReportInfo.recvAudio = subConfig.options.recvAudio ? 1 : 0;
                }
                subscribeReportInfo.feedId = subConfig.info.feedId;
                subscribeReportInfo.subscribe = (int) (System.currentTimeMillis() - roomReportInfo.beginTimestamp);

                streamHandlerInfo.subscribeReportInfo = subscribeReportInfo;
            }
            // The timeout comes from the subscribe options and is given in seconds.
            sendSubscribeTimeoutMsg(streamHandlerInfo, subConfig.options.timeout);
        }
    }

    /**
     * Switches only the publish stream's camera; nothing happens without one.
     */
    public void switchCamera() {
        Log.I(TAG, "switchCamera");
        if (publishStreamHandlerInfo != null && publishStreamHandlerInfo.handler != null) {
            publishStreamHandlerInfo.handler.switchCamera();
        }
    }

    /**
     * A null config becomes a default UnpublishConfig. The request is sent only when its sources
     * match the current publish, using that stream's session and stream ids. The stream is then
     * released at once, and the camera preview restarts when the video source was the camera. Any
     * mismatch reports UNPUBLISH_FAIL.
     */
    public void unpublish(UnpublishConfig unpublishConfig) {
        Log.I(TAG, "unpublish");
        if (unpublishConfig == null) {
            unpublishConfig = new UnpublishConfig();
        }

        UnpublishReqInfo unpublishReqInfo;
        if ((publishStreamHandlerInfo != null) && (publishStreamHandlerInfo.publishConfig != null) && (publishStreamHandlerInfo.publishConfig.videoSource == unpublishConfig.videoSource) && (publishStreamHandlerInfo.publishConfig.audioSource == unpublishConfig.audioSource)) {
            unpublishReqInfo = new UnpublishReqInfo();
            unpublishReqInfo.sessionId = publishStreamHandlerInfo.sessionId;
            unpublishReqInfo.streamId = publishStreamHandlerInfo.streamId;
            signalSender.unpublish(unpublishReqInfo);

            releasePublishSource(unpublishConfig.videoSource == PublishVideoSource.VIDEO_SOURCE_CAMERA);
        } else {
            if (eventListener != null) {
                eventListener.onUnpublishEvent(unpublishConfig, PublishEventCode.UNPUBLISH_FAIL, "unpublish config is invalid!");
            }
        }
    }

    /**
     * Moves the matching subscription to unsubscribeStreamHandlerInfos under the list lock, sends
     * the request and releases it locally without waiting. onUnsubscribeResp later reports success
     * and drops it from the pending list. An unknown feed gives UNSUBSCRIBE_FAIL, except for
     * special users.
     */
    public void unsubscribe(UnsubscribeConfig unsubConfig) {
        Log.I(TAG, "unsubscribe");
        if ((unsubConfig == null) || (unsubConfig.feedInfo == null)) {
            return;
        }

        StreamHandlerInfo streamHandlerInfoTmp = null;
        synchronized (subscriberStreamHandlerInfos) {
            for (final StreamHandlerInfo info : subscriberStreamHandlerInfos) {
                if (unsubConfig.feedInfo.equals(info.feedInfo)) {
                    streamHandlerInfoTmp = info;
                    // The break follows the removal, so the loop ends before the changed list is
                    // iterated again.
                    subscriberStreamHandlerInfos.remove(info);
                    unsubscribeStreamHandlerInfos.add(info);
                    break;
                }
            }
        }

        if (streamHandlerInfoTmp != null) {
            UnsubscribeReqInfo unsubscribeReqInfo = new UnsubscribeReqInfo();
            unsubscribeReqInfo.sessionId = streamHandlerInfoTmp.sessionId;
            unsubscribeReqInfo.streamId = streamHandlerInfoTmp.streamId;

            signalSender.unsubscribe(unsubscribeReqInfo);

            releaseResource(streamHandlerInfoTmp);
            if (streamHandlerInfoTmp.subscribeReportInfo != null) {
                streamHandlerInfoTmp.subscribeReportInfo.pcClosedCode = 0;
            }
        } else {
            if (isNormalUser(unsubConfig.feedInfo.uid)){
                if (eventListener != null) {
                    eventListener.onUnsubscribeEvent(unsubConfig.feedInfo, SubscribeEventCode.UNSUBSCRIBE_FAIL, "unsubscribe config is invalid");
                }
            }
        }
    }

    /**
     * Streams built earlier keep the CpuMonitor their statistics were created with.
     */
    public void updateMonitor(AppRTVCAudioManager audioManager, CpuMonitor cpuMonitor) {
        Log.I(TAG, "updateMonitor");
        this.audioManager = audioManager;
        this.cpuMonitor = cpuMonitor;
    }

    /**
     * Registers the same receiver on the new sender, so responses keep flowing into this client.
     */
    public void updateSignalSender(SignalSender signalSender) {
        Log.I(TAG, "updateSignalSender");
        this.signalSender = signalSender;
        this.signalSender.setSignalReceiver(signalReceiver);
    }

    /**
     * Nearly every callback posts its work to handler, so state changes run on the client thread
     * one at a time in posting order.
     */
    private SignalReceiver signalReceiver = new SignalReceiver() {

        @Override
        public void onBizMsg(final String msg) {
            Log.I(TAG, "onBizMsg, msg = " + msg);
        }

        @Override
        public void onCallQualityReportNotify(CallQualityReportNotifyInfo callQualityReportNotifyInfo) {
            Log.I(TAG, "onCallQualityReportNotify");
            // Creates the step 1 and step 2 receive reports once each, tagged with the udid of the
            // stream recorded for that step. It then adds 0x08 to the shared report flag.
            handler.post(new Runnable(){

                @Override
                public void run() {
                    if (StatisticsManager.qualityReport == null) {
                        return;
                    }
                    String udid = null;
                    if (StatisticsManager.reportInfoMap.get(StatisticsManager.qualityReport.step1Id) != null) {
                        if (StatisticsManager.reportInfoMap.get(StatisticsManager.qualityReport.step1Id).extra != null) {
                            udid = StatisticsManager.reportInfoMap.get(StatisticsManager.qualityReport.step1Id).extra.feedInfo.udid;
                        }
                    }
                    if (udid != null) {
                        if (StatisticsManager.qualityReport.receiveReport1 == null) {
                            StatisticsManager.qualityReport.receiveReport1 = new QualityReport.ReceiveReport();
                            StatisticsManager.qualityReport.receiveReport1.udid = udid;
                        }
                    }
                    // udid keeps the step 1 value when no step 2 stream is recorded, so
                    // receiveReport2 may take it.
                    if (StatisticsManager.reportInfoMap.get(StatisticsManager.qualityReport.step2Id) != null) {
                        if (StatisticsManager.reportInfoMap.get(StatisticsManager.qualityReport.step2Id).extra != null) {
                            udid = StatisticsManager.reportInfoMap.get(StatisticsManager.qualityReport.step2Id).extra.feedInfo.udid;
                        }
                    }
                    if (udid != null) {
                        if (StatisticsManager.qualityReport.receiveReport2 == null) {
                            StatisticsManager.qualityReport.receiveReport2 = new QualityReport.ReceiveReport();
                            StatisticsManager.qualityReport.receiveReport2.udid = udid;
                        }
                    }
                    StatisticsManager.qualityReportFlag += 0x08;
                }
            });
        }

        @Override
        public void onCallStatisticConfig(CallStatisticConfigInfo callStatisticConfigInfo) {
            // Parsing runs on the client thread and configures the shared StatisticsManager
            // instance.
            Log.I(TAG, "onCallStatisticConfig");
            final String msg = callStatisticConfigInfo.msg;

            handler.post(new Runnable() {
                @Override
                public void run() {
                    parseStatisticConfig(StatisticsManager.getInstance(), msg);
                }
            });
        }

        @Override
        public void onClientQualityReport(ClientQualityReportInfo info) {
            Log.I(TAG, "onClientQualityReport");
        }

        // Parsing runs on the client thread, where it also restarts the heartbeat.
        @Override
        public void onConfig(String config) {
            Log.I(TAG, "onConfig, " + config);
            final String msg = config;

            handler.post(new Runnable() {
                @Override
                public void run() {
                    parseConfig(msg);
                }
            });
        }

        @Override
        public void onConnected() {
            Log.I(TAG, "onConnected");
        }

        // All timers are cleared first, which also cancels the room timeout. On success the thread
        // priority is raised, the session and room timing recorded, participants reset and
        // onLocalRoomInfo fired. The heartbeat starts and auto publish is posted one second later.
        // A failure reports onLeaveRoom with the error code; a null response raises
        // ERROR_ROOM_CREATE_FAIL.
        @Override
        public void onCreateRoomResp(final CreateRoomReqInfo createRoomReqInfo) {
            Log.I(TAG, "onCreateRoomResp, " + (null != createRoomReqInfo ? createRoomReqInfo.toString() : null));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    clearAllTimeoutActions();

                    if (createRoomReqInfo != null) {
                        if (createRoomReqInfo.errorCode == ErrorCode.SUCCESS) {
                            handlerThread.setPriority(Thread.MAX_PRIORITY);

                            CreateRoomSuccInfo result = (CreateRoomSuccInfo)createRoomReqInfo.data;
                            LocalRoomInfo info = result.local;
                            List<ParticipantInfo> remoteFeeds = result.members;
                            isCreateOrJoin = true;
                            // The participant list is emptied; the response's members are used
                            // only for the subscribe maps below.
                            currentRoomParticipants.clear();

                            roomReportInfo.roomId = info.roomId;
                            // For example, a request sent at 10000 ms and answered at 10350 ms
                            // gives 350.
                            roomReportInfo.createOrJoinResponse = (int) (System.currentTimeMillis() - roomReportInfo.beginTimestamp);

                            currentSessionId = info.sessionId;

                            Map<FeedInfo, Boolean> audioSubscribe = null;
                            Map<FeedInfo, Boolean> videoSubscribe = null;
                            if ((autoSubscribe) && (remoteFeeds != null) && (!remoteFeeds.isEmpty())) {
                                audioSubscribe = new HashMap<>();
                                videoSubscribe = new HashMap<>();

                                for ( ParticipantInfo participantInfo: remoteFeeds) {
                                    for (FeedInfo feedInfo: participantInfo.feedList){
                                        audioSubscribe.put(feedInfo, true);
                                        videoSubscribe.put(feedInfo, true);
                                    }
                                }
                            }
                            if (eventListener != null) {
                                eventListener.onLocalRoomInfo(info, audioSubscribe, videoSubscribe);
                            }

                            // heartbeatInterval is whatever parseConfig last stored, 0 if no
                            // config has arrived.
                            handler.postDelayed(heartbeatRunnable, heartbeatInterval);

                            if ((autoPublish) && (autoPublishConfig != null)) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        publish(autoPublishConfig);
                                    }
                                }, 1000);
                            }
                        } else {
                            if (eventListener != null) {
                                eventListener.onLeaveRoom(createRoomReqInfo.errorCode);
                            }
                        }
                    } else {
                        if (eventListener != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString(AlipayRtcResultHandler.EXTRA_EVENT_ERROR_MSG, "onCreateRoomResp failed with result == null");
                            eventListener.onError(ErrorCode.ERROR_ROOM_CREATE_FAIL, "Create room reponse failure", bundle);
                        }
                    }
                }
            });
        }

        @Override
        public void onDisconnected() {
            Log.I(TAG, "onDisconnected");
            // After one second a leave request for the current session is sent from the client
            // thread; local streams are not released here.
            handler.postDelayed(disconnected, 1000);
        }

        // A socket read error runs the same leave as a disconnect. IM_DISCONNECT reports
        // onLeaveRoom with the code from the args bundle, only when one exists. Every other error
        // goes to onError with the type name appended, and a null errorInfo becomes
        // ERROR_SIGNAL_UNKNOWN.
        @Override
        public void onError(final ErrorEventEnum type, final BaseErrorReqInfo errorInfo) {
            Log.I(TAG, "onError, type = " + type + ", errorInfo = " + (null != errorInfo ? errorInfo.toString() : null));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (type == ErrorEventEnum.ERROR_READ_SOCKET) {
                        disconnected.run();
                    } else {
                        Bundle bundle = null;
                        if ((null != errorInfo) && (null != errorInfo.args)) {
                            bundle = errorInfo.args;
                        }
                        int errCode = (null != errorInfo) ? errorInfo.errCode : ErrorCode.ERROR_SIGNAL_UNKNOWN;
                        if (errCode == ImErrCode.IM_DISCONNECT) {
                            if (bundle != null && eventListener != null) {
                                eventListener.onLeaveRoom(bundle.getInt("code"));
                            }
                        } else {
                            String errorMsg = null != errorInfo ? errorInfo.errMsg : "NULL";
                            if (eventListener != null) {
                                eventListener.onError(errCode, errorMsg + " of " + type.name(), null);
                            }
                        }
                    }
                }
            });
        }

        // Status 200 turns the returned room data into a joinRoom call; other codes raise
        // ERROR_ROOM_ENTER_TIMEOUT with the code as text. Nothing happens without a listener.
        @Override
        public void onGetRoomInfo(final JoinRoomInfo joinRoomInfo) {
            Log.I(TAG, "onGetRoomInfo, " + (null != joinRoomInfo ? joinRoomInfo.toString() : null));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (joinRoomInfo != null) {
                        if (eventListener != null) {
                            if (joinRoomInfo.errorCode == 200) {
                                JoinRoomParams joinRoomParams = new JoinRoomParams();
                                joinRoomParams.uid = joinRoomInfo.uid;
                                joinRoomParams.bizName = joinRoomInfo.bizName;
                                joinRoomParams.subBiz = joinRoomInfo.subBiz;
                                joinRoomParams.roomId = joinRoomInfo.roomId;
                                joinRoomParams.rtoken = joinRoomInfo.rToken;
                                joinRoomParams.signature = joinRoomInfo.signature;
                                joinRoom(joinRoomParams);
                            } else {
                                eventListener.onError(ErrorCode.ERROR_ROOM_ENTER_TIMEOUT, "" + joinRoomInfo.errorCode, null);
                            }
                        }
                    }
                }
            });

        }

        // Copies the invitation into an InviteNotifyInfo. Flags equal to 1 become true; any other
        // value is false.
        @Override
        public void onInviteNotify(final InvitedInfo invitedInfo) {
            Log.I(TAG, "onInviteNotify, invitedInfo = " + (null != invitedInfo ? invitedInfo.toString() : null));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (invitedInfo != null) {
                        if (eventListener != null) {

                            String inviterUid = invitedInfo.inviterUid;
                            String roomId = invitedInfo.roomId;
                            String bizName = invitedInfo.bizName;
                            String subBiz = invitedInfo.sunBiz;
                            String inviteId = invitedInfo.inviteId;

                            boolean audioEnable = invitedInfo.enableAudio == 1;
                            boolean videoEnable = invitedInfo.enableVideo == 1;

                            InviteNotifyInfo inviteNotifyInfo = new InviteNotifyInfo();
                            inviteNotifyInfo.inviter = inviterUid;
                            inviteNotifyInfo.roomId = roomId;
                            inviteNotifyInfo.bizName = bizName;
                            inviteNotifyInfo.subBiz = subBiz;
                            inviteNotifyInfo.inviteTaskId = inviteId;
                            inviteNotifyInfo.audioEnable = audioEnable;
                            inviteNotifyInfo.videoEnable = videoEnable;

                            eventListener.onInviteNotify(inviteNotifyInfo);

                        }

                    }

                }
            });

        }

        // Success only marks the invite as answered and keeps its timer, so the invite later ends
        // through the timeout path with reply value 4. A failure cancels the timer and reports
        // ERROR_ROOM_INVITE_FAIL.
        @Override
        public void onInviteResp(final InviteRespInfo inviteRespInfo) {
            Log.I(TAG, "onInviteResp, inviteRespInfo = " + (null != inviteRespInfo ? inviteRespInfo.toString() : null));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (inviteRespInfo != null) {
                        if (eventListener != null) {
                            if (inviteRespInfo.errorCode == ErrorCode.SUCCESS) {
                                inviteTimerHasResponse(inviteRespInfo.inviteId);
                                eventListener.onInviteResponse(inviteRespInfo.inviteId, ErrorCode.SUCCESS, "");
                            } else {
                                removeInviteTimeoutMsg(inviteRespInfo.inviteId);
                                eventListener.onInviteResponse(inviteRespInfo.inviteId, ErrorCode.ERROR_ROOM_INVITE_FAIL, "");
                            }
                        }
                    }
                }
            });
        }

        // Same flow as onCreateRoomResp. A failed join fires onJoinRoom and then onLeaveRoom, both
        // with the server code.
        @Override
        public void onJoinRoomResp(final JoinRoomReqInfo joinRoomReqInfo) {
            Log.I(TAG, "onJoinRoomResp, " + (null != joinRoomReqInfo ? joinRoomReqInfo.toString() : null));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    clearAllTimeoutActions();

                    if (joinRoomReqInfo != null) {
                        if (joinRoomReqInfo.errorCode == ErrorCode.SUCCESS) {
                            JoinRoomSuccInfo result = ((JoinRoomSuccInfo)joinRoomReqInfo.data);
                            handlerThread.setPriority(Thread.MAX_PRIORITY);

                            LocalRoomInfo info = result.local;
                            List<ParticipantInfo> remoteFeeds = result.members;

                            isCreateOrJoin = true;
                            currentRoomParticipants.clear();

                            roomReportInfo.roomId = info.roomId;
                            roomReportInfo.createOrJoinResponse = (int) (System.currentTimeMillis() - roomReportInfo.beginTimestamp);

                            currentSessionId = info.sessionId;

                            Map<FeedInfo, Boolean> audioSubscribe = null;
                            Map<FeedInfo, Boolean> videoSubscribe = null;
                            if ((autoSubscribe) && (remoteFeeds != null) && (!remoteFeeds.isEmpty())) {
                                audioSubscribe = new HashMap<>();
                                videoSubscribe = new HashMap<>();

                                for ( ParticipantInfo participantInfo: remoteFeeds) {
                                    for (FeedInfo feedInfo: participantInfo.feedList){
                                        audioSubscribe.put(feedInfo, true);
                                        videoSubscribe.put(feedInfo, true);
                                    }

                                }
                            }
                            if (eventListener != null) {
                                eventListener.onLocalRoomInfo(info,audioSubscribe,videoSubscribe);
                            }

                            handler.postDelayed(heartbeatRunnable, heartbeatInterval);
                            if ((autoPublish) && (autoPublishConfig != null)) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        publish(autoPublishConfig);
                                    }
                                }, 1000);
                            }
                        } else {
                            if (eventListener != null) {
                                eventListener.onJoinRoom(joinRoomReqInfo.errorCode);
                                eventListener.onLeaveRoom(joinRoomReqInfo.errorCode);
                            }
                        }
                    } else {
                        if (eventListener != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString(AlipayRtcResultHandler.EXTRA_EVENT_ERROR_MSG, "onJoinRoomResp failed with result == null");
                            eventListener.onError(ErrorCode.ERROR_ROOM_ENTER_FAIL, "join room reponse failure", bundle);
                        }
                    }
                }
            });
        }

        // Any non-null response clears isCreateOrJoin. Success stops the heartbeat and reports
        // onLeaveRoom(0). Failure tears down locally: the publish stream is released, each
        // subscription gets an unsubscribe request and UNSUBSCRIBE_FAIL, and pending unsubscribes
        // are released. leaveRoomWithInterupt and ERROR_ROOM_LEAVE_FAIL then follow.
        @Override
        public void onLeaveRoomResp(final LeaveRoomReqInfo leaveRoomReqInfo) {
            Log.I(TAG, "onLeaveRoomResp, " + (null != leaveRoomReqInfo ? leaveRoomReqInfo.toString() : null));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (leaveRoomReqInfo != null) {
                        isCreateOrJoin = false;
                        if (leaveRoomReqInfo.errorCode == ErrorCode.SUCCESS) {
                            handler.removeCallbacks(heartbeatRunnable);
                            if (eventListener != null) {
                                eventListener.onLeaveRoom(0);
                            }
                        } else {

                            releasePublishSource(true);

                            synchronized (subscriberStreamHandlerInfos) {
                                for (StreamHandlerInfo streamHandlerInfo : subscriberStreamHandlerInfos) {
                                    UnsubscribeReqInfo unsubscribeReqInfo = new UnsubscribeReqInfo();
                                    unsubscribeReqInfo.sessionId = streamHandlerInfo.sessionId;
                                    unsubscribeReqInfo.streamId = streamHandlerInfo.streamId;
                                    signalSender.unsubscribe(unsubscribeReqInfo);

                                    if (eventListener != null) {
                                        eventListener.onUnsubscribeEvent(streamHandlerInfo.feedInfo, SubscribeEventCode.UNSUBSCRIBE_FAIL, "unsubscribe failed with leave room");
                                    }
                                    releaseResource(streamHandlerInfo);
                                }
                                subscriberStreamHandlerInfos.clear();
                            }

                            for (StreamHandlerInfo streamHandlerInfo : unsubscribeStreamHandlerInfos) {
                                releaseResource(streamHandlerInfo);
                            }

                            // isCreateOrJoin is already false, so this leave sends no request. It
                            // releases what remains, including a preview restarted above, and
                            // clears timers.
                            leaveRoomWithInterupt(ErrorEventEnum.ERROR_ON_LEAVE.getErrorCode());
                            notifyError(ErrorCode.ERROR_ROOM_LEAVE_FAIL, "leave room reponse failure!");
                        }
                    } else {
                        if (eventListener != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString(AlipayRtcResultHandler.EXTRA_EVENT_ERROR_MSG, "onLeaveRoomResp failed with result == null");
                            eventListener.onError(ErrorCode.ERROR_ROOM_LEAVE_FAIL, "leave room reponse failure!", bundle);
                        }
                    }
                }
            });
        }

        // Ignored outside a room or without a listener. Success gives the publish stream its
        // streamId when it has none. Failure reports PUBLISH_FAIL and leaves the room with the
        // local-ICE error code.
        @Override
        public void onLocalIceCandidate(final LocalIceCandidateRespInfo iceCandidateRespInfo) {
            Log.I(TAG, "onLocalIceCandidate, " + (null != iceCandidateRespInfo ? iceCandidateRespInfo.toString() : null));

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (isCreateOrJoin) {
                        if (iceCandidateRespInfo != null) {
                            if (eventListener != null) {
                                if (iceCandidateRespInfo.errorCode == ErrorCode.SUCCESS) {
                                    if (publishStreamHandlerInfo != null) {
                                        if (publishStreamHandlerInfo.streamId == null) {
                                            publishStreamHandlerInfo.streamId = iceCandidateRespInfo.streamId;
                                        }
                                    }
                                } else {
                                    if (publishStreamHandlerInfo != null) {
                                        eventListener.onPublishEvent(publishStreamHandlerInfo.publishConfig, PublishEventCode.PUBLISH_FAIL, "", null);
                                    }
                                    leaveRoomWithInterupt(ErrorEventEnum.ERROR_ON_LOCALICE.getErrorCode());
                                }
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onOther(final byte[] data) {
        }

        // Runs on the client thread; getRoomCodeRunnable is called directly there, not posted
        // again.
        @Override
        public void onReplyResp(final RegisterRespInfo registerRespInfo) {

            Log.I(TAG, "onReplyResp, " + (null != registerRespInfo ? registerRespInfo.toString() : null));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (registerRespInfo != null) {
                        // Fetch the room code once after device registration
                        if (needRoomCode) {
                            getRoomCodeRunnable.run();
                            needRoomCode = false;
                        }
                    }
                }
            });
        }

        // Only content types below 100 are handled. Type 1 is the publish result and type 2 an
        // unpublish success. Type 3 finishes the publish report on success, and on failure
        // releases the publish and reports UNPUBLISH_FAIL. Any other type goes to onRoomMsg as
        // text.
        @Override
        public void onRoomMsg(final RoomMessageInfo roomMessageInfo) {
            Log.I(TAG, "onRoomMsg, " + (null != roomMessageInfo ? roomMessageInfo.toString() : null));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventListener != null && roomMessageInfo != null && roomMessageInfo.contentType < 100) {
                        if (roomMessageInfo.contentType == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("videoSource", PublishVideoSource.VIDEO_SOURCE_CAMERA.ordinal());
                            bundle.putInt("audioSource", PublishAudioSource.AUDIO_SOURCE_MIC.ordinal());

                            // The publish timer is cancelled before the null check, so even a
                            // result that finds no stream stops it.
                            removePublishTimeoutMsg();
                            if (publishStreamHandlerInfo == null) {
                                return;
                            }
                            if (roomMessageInfo.code == ErrorCode.SUCCESS) {
                                if (roomMessageInfo.streamId != null) {
                                    publishStreamHandlerInfo.streamId = roomMessageInfo.streamId;
                                }
                                // Cached ICE messages for the new stream id are replayed now that
                                // the stream can be matched.
                                processCacheIceMsg(roomMessageInfo.streamId);
                                eventListener.onPublishEvent(publishStreamHandlerInfo.publishConfig, PublishEventCode.PUBLISH_SUCCESS, roomMessageInfo.msg, bundle);

                                if (publishStreamHandlerInfo.publishReportInfo != null) {
                                    publishStreamHandlerInfo.publishReportInfo.signalResult = roomMessageInfo.code;
                                    publishStreamHandlerInfo.publishReportInfo.recvSignal = (int) (System.currentTimeMillis() - publishStreamHandlerInfo.publishReportInfo.beginTimeStamp);
                                }

                            } else {
                                Bundle result = roomMessageInfo.errorCode;
                                if (result != null) {
                                    bundle.putInt("errorCode", result.getInt("code"));
                                    bundle.putString("errorMsg", result.getString("msg"));
                                }
                                eventListener.onPublishEvent(publishStreamHandlerInfo.publishConfig, PublishEventCode.PUBLISH_FAIL, roomMessageInfo.msg, bundle);
                                // A failed publish releases the stream without restarting the
                                // preview.
                                releaseResource(publishStreamHandlerInfo);
                                publishStreamHandlerInfo = null;
                            }
                        } else if (roomMessageInfo.contentType == 2) {
                            if (publishStreamHandlerInfo != null) {
                                eventListener.onUnpublishEvent(publishStreamHandlerInfo.publishConfig, PublishEventCode.UNPUBLISH_SUCCESS, roomMessageInfo.msg);
                            }
                        } else if (roomMessageInfo.contentType == 3) {
                            if (roomMessageInfo.code == ErrorCode.SUCCESS) {

                                if (publishStreamHandlerInfo != null && publishStreamHandlerInfo.publishReportInfo != null) {
                                    publishStreamHandlerInfo.publishReportInfo.signalResult = roomMessageInfo.code;
                                    publishStreamHandlerInfo.publishReportInfo.recvSignal = (int) (System.currentTimeMillis() - publishStreamHandlerInfo.publishReportInfo.beginTimeStamp);

                                    if (reportManager != null) {
                                        reportManager.reportData(0, publishStreamHandlerInfo.publishReportInfo);
                                    }
                                }
                            } else {
                                PublishConfig publishConfig = publishStreamHandlerInfo != null ? publishStreamHandlerInfo.publishConfig : null;
                                releasePublishSource(true);
                                eventListener.onUnpublishEvent(publishConfig, PublishEventCode.UNPUBLISH_FAIL, roomMessageInfo.msg);
                            }
                        } else {
                            String strContent = "";
                            byte[] content = roomMessageInfo.content;
                            if (content != null) {
                                // The content bytes are decoded with the platform default charset.
                                strContent = new String(content);
                            }
                            eventListener.onRoomMsg(roomMessageInfo.fromId, strContent);
                        }
                    }
                }
            });
        }

        // The subscribe timer is cleared whether or not the stream is still known. Success stores
        // the stream and session ids and replays cached ICE. Failure drops the stream from the
        // list and reports SUBSCRIBE_FAIL for normal users. It then closes any handler and view
        // and sends the report.
        @Override
        public void onSubscribeResp(final SubscribeRespInfo subscribeRespInfo) {
            Log.I(TAG, "onSubscribeResp, " + (null != subscribeRespInfo ? subscribeRespInfo.toString() : null));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (subscribeRespInfo != null) {
                        StreamHandlerInfo streamHandlerInfo = findStreamInfoForFeedId(subscribeRespInfo.feedId);

                        removeSubscribeTimeoutMsg(subscribeRespInfo.feedId);
                        if (streamHandlerInfo != null) {
                            if (subscribeRespInfo.errorCode == ErrorCode.SUCCESS) {
                                streamHandlerInfo.streamId = subscribeRespInfo.streamId;
                                streamHandlerInfo.sessionId = subscribeRespInfo.sessionId;
                                processCacheIceMsg(streamHandlerInfo.streamId);

                                if (streamHandlerInfo.subscribeReportInfo != null) {
                                    streamHandlerInfo.subscribeReportInfo.signalResult = subscribeRespInfo.errorCode;
                                    streamHandlerInfo.subscribeReportInfo.recvSignal = (int)(System.currentTimeMillis() - streamHandlerInfo.subscribeReportInfo.beginTimeStamp);
                                }
                            } else {
                                if (streamHandlerInfo.feedInfo != null) {
                                    synchronized (subscriberStreamHandlerInfos) {
                                        subscriberStreamHandlerInfos.remove(streamHandlerInfo);
                                    }
                                    if (isNormalUser(streamHandlerInfo.feedInfo.uid)){
                                        if (eventListener != null) {
                                            eventListener.onSubscribeEvent(streamHandlerInfo.feedInfo, SubscribeEventCode.SUBSCRIBE_FAIL, "", null);
                                        }
                                    }
                                }

                                if (streamHandlerInfo.handler != null) {
                                    streamHandlerInfo.handler.close();
                                }
                                if (streamHandlerInfo.artvcView != null) {
                                    ((ARTVCViewImpl) streamHandlerInfo.artvcView).release();
                                }

                                if (streamHandlerInfo.subscribeReportInfo != null) {
                                    streamHandlerInfo.subscribeReportInfo.signalResult = subscribeRespInfo.errorCode;
                                    streamHandlerInfo.subscribeReportInfo.recvSignal = (int)(System.currentTimeMillis() - streamHandlerInfo.subscribeReportInfo.beginTimeStamp);

                                    if (reportManager != null) {
                                        reportManager.reportData(1, streamHandlerInfo.subscribeReportInfo);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }

        // Success only records timing. Failure reads the config, releases the publish, restarts
        // the camera preview and reports UNPUBLISH_FAIL with the config read before release.
        @Override
        public void onUnpublishResp(final UnpublishRespInfo unpublishRespInfo) {
            Log.I(TAG, "onUnpublishResp, " + (null != unpublishRespInfo ? unpublishRespInfo.toString() : null));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (unpublishRespInfo != null) {
                        if (unpublishRespInfo.errorCode == ErrorCode.SUCCESS) {
                            if (publishStreamHandlerInfo != null && publishStreamHandlerInfo.publishReportInfo != null) {
                                publishStreamHandlerInfo.publishReportInfo.signalResult = unpublishRespInfo.errorCode;
                                publishStreamHandlerInfo.publishReportInfo.recvSignal = (int)(System.currentTimeMillis() - publishStreamHandlerInfo.publishReportInfo.beginTimeStamp);
                            }
                        } else {
                            PublishConfig publishConfig = publishStreamHandlerInfo != null ? publishStreamHandlerInfo.publishConfig : null;
                            releasePublishSource(true);
                            if (eventListener != null) {
                                eventListener.onUnpublishEvent(publishConfig, PublishEventCode.UNPUBLISH_FAIL, "");
                            }
                        }
                    }
                }
            });
        }

        // Matches the pending unsubscribe by streamId, sends its report, fires UNSUBSCRIBE_SUCCESS
        // and drops it. A failure reports UNSUBSCRIBE_FAIL with a null feed, since the response is
        // not matched to a stream.
        @Override
        public void onUnsubscribeResp(final UnsubscribeRespInfo unsubscribeRespInfo) {
            Log.I(TAG, "onUnsubscribeResp, " + (null != unsubscribeRespInfo ? unsubscribeRespInfo.toString() : null));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (unsubscribeRespInfo != null) {
                        if (unsubscribeRespInfo.errorCode == ErrorCode.SUCCESS){
                            synchronized (subscriberStreamHandlerInfos) {
                                for (final StreamHandlerInfo streamHandlerInfo : unsubscribeStreamHandlerInfos) {
                                    if (streamHandlerInfo.streamId != null) {
                                        if (streamHandlerInfo.streamId.equals(unsubscribeRespInfo.streamId)){
                                            if (streamHandlerInfo.subscribeReportInfo != null) {
                                                streamHandlerInfo.subscribeReportInfo.signalResult = unsubscribeRespInfo.errorCode;
                                                streamHandlerInfo.subscribeReportInfo.recvSignal = (int)(System.currentTimeMillis() - streamHandlerInfo.subscribeReportInfo.beginTimeStamp);

                                                if (reportManager != null) {
                                                    reportManager.reportData(1, streamHandlerInfo.subscribeReportInfo);
                                                }
                                            }

                                            if (eventListener != null) {
                                                eventListener.onUnsubscribeEvent(streamHandlerInfo.feedInfo, SubscribeEventCode.UNSUBSCRIBE_SUCCESS, "");
                                            }
                                            // Removal from both lists is followed by break, so the
                                            // loop never continues over the changed list.
                                            subscriberStreamHandlerInfos.remove(streamHandlerInfo);
                                            unsubscribeStreamHandlerInfos.remove(streamHandlerInfo);
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            if (eventListener != null) {
                                eventListener.onUnsubscribeEvent(null, SubscribeEventCode.UNSUBSCRIBE_FAIL,"");
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onPing(final PingPongRespInfo pingPongRespInfo) {
            Log.I(TAG, "onPing, " + (null != pingPongRespInfo ? pingPongRespInfo.toString() : null));
        }

        // Success cancels the reply timer. A failure leaves it running, so the same id stays
        // blocked in replyInvite until the timer fires.
        @Override
        public void onReplyOfInviteResp(final SInviteRespInfo sInviteRespInfo) {
            Log.I(TAG, "onReplyOfInviteResp, " + (null != sInviteRespInfo ? sInviteRespInfo.toString() : null));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (sInviteRespInfo != null) {
                        if (eventListener != null) {
                            if (sInviteRespInfo.errorCode == ErrorCode.SUCCESS) {
                                removeReplyTimeoutMsg(sInviteRespInfo.inviteId);
                                eventListener.onReplyResponse(sInviteRespInfo.inviteId, ErrorCode.SUCCESS, "");
                            } else {
                                eventListener.onReplyResponse(sInviteRespInfo.inviteId, ErrorCode.ERROR_ROOM_REPLY_FAIL, "");
                            }
                        }
                    }
                }
            });
        }
    };

    /**
     * Reschedules itself before sending, so one ping goes out every heartbeatInterval ms until
     * removeCallbacks stops it. With 15000, pings are 15 s apart. The leading removeCallbacks
     * stops a second chain from forming when it is also run directly.
     */
    Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            Log.I("Timeout", "heartbeatRunnable");
            handler.removeCallbacks(this);
            handler.postDelayed(this, heartbeatInterval);
            PingPongReqInfo pingPongReqInfo = new PingPongReqInfo();
            pingPongReqInfo.index = System.currentTimeMillis();
            signalSender.pingpong(pingPongReqInfo);
        }
    };

    Runnable deviceHeartbeatRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Requests a code with the identity saved by doRegister and a device id from
     * DevTool.randomDeviceId() taken on each run.
     */
    Runnable getRoomCodeRunnable = new Runnable() {
        @Override
        public void run() {
            GetVirutalCodeReq getVirutalCodeReq = new GetVirutalCodeReq();
            getVirutalCodeReq.bizName = bizName;
            getVirutalCodeReq.subBiz = subBiz;
            getVirutalCodeReq.uid = uid;
            getVirutalCodeReq.deviceId = DevTool.randomDeviceId();
            signalSender.getVirutalCode(getVirutalCodeReq);
        }
    };

    // Leaves the room on the signal server after the connection is lost
    private Runnable disconnected = new Runnable() {
        @Override
        public void run() {
            // The session id is not cleared here, and neither isCreateOrJoin nor any local stream
            // is changed.
            LeaveRoomReqInfo leaveRoomReqInfo = new LeaveRoomReqInfo();
            leaveRoomReqInfo.sessionId = currentSessionId;
            signalSender.leaveRoom(leaveRoomReqInfo);
        }
    };
}
