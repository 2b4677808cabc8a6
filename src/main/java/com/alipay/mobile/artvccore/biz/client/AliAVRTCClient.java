/*
 * Joins a WebRTC peer connection to a signaling channel for a one-to-one audio/video call, and
 * reports call statistics. The constructor registers this object as the signal receiver, starts
 * the audio manager, and builds the PeerConnectionHandler and StatisticsManager. createConnection
 * (caller) or replyConnection (callee) stores the session parameters and calls ready(), which
 * replays any ICE messages that arrived too early. recvICEServerInfo configures the ICE servers,
 * and a caller then creates the offer. Local SDP and candidates go out through signalSender;
 * remote offers, answers and candidates are queued in mIceQueue and applied once a remote SDP has
 * been seen. Most state changes run in Runnables posted to one Handler, so they run one after
 * another on that Looper's thread.
 */
package com.alipay.mobile.artvccore.biz.client;

import alipay.webrtc.CameraVideoCapturer;
import alipay.webrtc.EglBase;
import alipay.webrtc.IceCandidate;
import alipay.webrtc.PeerConnection;
import alipay.webrtc.SessionDescription;
import alipay.webrtc.StatsReport;
import alipay.webrtc.SurfaceViewRenderer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvccore.api.FunctionBaseInfo;
import com.alipay.mobile.artvccore.api.report.APStatsReport;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallExchangeReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallICESdpCandidateInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallICEServerInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallQualityStatisticReportReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallTimeCostStatisticReportReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.CreateSessionRespInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.FunctionCallInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionReplyInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionRespInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionUser;
import com.alipay.mobile.artvccore.api.signaltransfer.MessageReceiveInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.RecordMediaReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyFunctionCallInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalSender;
import com.alipay.mobile.artvccore.api.signaltransfer.UserExitSessionMessage;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.biz.config.ConfigMgr;
import com.alipay.mobile.artvccore.biz.handler.PeerConnectionHandler;
import com.alipay.mobile.artvccore.biz.mgr.ARTVCManager;
import com.alipay.mobile.artvccore.biz.mgr.AppRTVCAudioManager;
import com.alipay.mobile.artvccore.biz.mgr.QualityReport;
import com.alipay.mobile.artvccore.biz.mgr.SignalReceiverManager;
import com.alipay.mobile.artvccore.biz.mgr.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

public class AliAVRTCClient implements SignalReceiver, AppRTCClient {

    private static final String TAG = "AliRTCClient";

    /**
     * Set by createConnection or replyConnection; sessionId may also be filled later from the ICE
     * server info when it is still null or empty.
     */
    public FunctionBaseInfo.FunctionType functionType;
    public String sessionId;
    public String peerId;
    /**
     * Goes true in onIceConnected and false in onPeerConnectionClosed. It gates stats processing
     * and picks which StatisticsManager end call disconncetInternal makes.
     */
    boolean iceConnected = false;

    /**
     * Set to null by disconnect(), so public entry points null-check it before use.
     */
    PeerConnectionHandler peerConnectionHandler;
    SessionParameters sessionParam;
    /**
     * Raw ICE messages that arrive before ready(), keyed by roomId. ready() merges them under
     * sessionId. Being sets, they drop duplicate strings and do not keep arrival order.
     */
    final HashMap<String, Set<String>> iceMsgQueue = new HashMap<String, Set<String>>();
    /**
     * Starts as null. disconncetInternal sets CLOSED and reportError sets ERROR.
     */
    ConnectionState roomState;
    AVRTCEvents avrtcEvents;
    /**
     * False until ready() runs and again after disconncetInternal; while false, incoming ICE
     * messages are buffered in iceMsgQueue instead of parsed.
     */
    boolean isReady = false;
    /**
     * Latches true once a remote offer or answer is parsed and stays true for the life of this
     * object, so later candidates are applied right away.
     */
    private boolean bSDPRecved = false;
    /**
     * Parsed remote messages waiting to be applied. A remote SDP is inserted at index 0 so it is
     * applied before any candidate queued ahead of it.
     */
    private ArrayList<JSONObject> mIceQueue = new ArrayList<>();

    SignalSender signalSender = null;
    AppRTVCAudioManager mAudioMgr;

    boolean isCaller = false;

    StatisticsManager statisticsManager = null;

    /**
     * Set through setRecordMedia; when false, no record-media request is sent from the stats
     * callback.
     */
    boolean isNeedToRequestRecordMedia = true;
    // 一次呼叫中，对于一个session仅上传一次record media
    boolean isCurrentSessionHasRequest = false;
    /**
     * Last local offer/answer JSON and the host of the last ICE server entry. ready() clears both,
     * and both go into the record-media request.
     */
    String currentSdp = null;
    String currentServer = null;


    /**
     * Bound to the Looper of the thread that builds this object, so the client must be constructed
     * on a thread that has a Looper. Every posted Runnable below runs on that thread.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        public void handleMessage(Message msg) {
            Log.P(TAG, "handleMessage msg=" + msg.what);
            // Codes 18 and 19 are the only messages acted on; each passes a report string that is
            // posted again inside the send method.
            switch (msg.what) {
                case 18:
                    sendCallTimeCostInfo((String)msg.obj);
                    break;
                case 19:
                    sendCallQualityStatsticsInfo((String)msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * WebRTC callbacks from the PeerConnectionHandler; they turn local events into signaling
     * messages, state changes and statistics.
     */
    private PeerConnectionClient.PeerConnectionEvents mPeerConnectionEvents
            = new PeerConnectionClient.PeerConnectionEvents() {
        @Override
        public void onIceCandidate(final IceCandidate candidate) {
            Log.D(TAG, "PeerConnectionEvents onIceCandidate candidate=" + candidate);
            sendLocalIceCandidate(candidate);
        }

        @Override
        public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
            Log.D(TAG, "PeerConnectionEvents onIceCandidatesRemoved");
            sendLocalIceCandidateRemovals(candidates);
        }

        @Override
        public void onIceConnected() {
            Log.D(TAG, "PeerConnectionEvents onIceConnected");
            // The flag must be set before stats are enabled, because onPeerConnectionStatsReady
            // ignores reports while iceConnected is false.
            iceConnected = true;
            peerConnectionHandler.setStatsReportEnable();
            avrtcEvents.onConnected();
            peerConnectionHandler.setVideoMaxBitrate();
            statisticsManager.EndEstablishConnecting("connected");
        }

        @Override
        public void onIceDisconnected() {
            Log.D(TAG, "PeerConnectionEvents onIceDisconnected");
            ConfigMgr.getInstance().getCommonConfig();
        }

        @Override
        public void onLocalDescription(final SessionDescription sdp) {
            Log.D(TAG, "PeerConnectionEvents onLocalDescription sdp=" + sdp);
            // Same callback for both roles: the caller's local description is an offer, the
            // callee's is the answer to the remote offer.
            if (isCaller) {
                sendOfferSdp(sdp);
            } else {
                sendAnswerSdp(sdp);
            }
        }

        @Override
        public void onPeerConnectionClosed() {
            Log.D(TAG, "PeerConnectionEvents onPeerConnectionClosed");
            // Clearing iceConnected here stops further stats reports from being processed after
            // the close.
            avrtcEvents.onDisconnected();
            iceConnected = false;
            statisticsManager.stopReport();
        }

        @Override
        public void onPeerConnectionError(final String description) {
            Log.D(TAG, "PeerConnectionEvents onPeerConnectionError msg=" + description +
                    ";code=-609");
            // Goes through reportError, so it is delivered on the handler thread and only if no
            // earlier error is still in effect.
            reportError(-609, description);
        }

        @Override
        public void onPeerConnectionStatsReady(final StatsReport[] reports) {
            // Reports are processed only after ICE connects and only when at least one report
            // exists.
            if (iceConnected && reports != null && reports.length > 0 ) {
                try {
                    int i = 0;
                    APStatsReport nativeaps[] = new APStatsReport[reports.length];
                    if (statisticsManager != null) {
                        statisticsManager.startReport();
                    }
                    for (StatsReport report : reports) {
                        APStatsReport.Value values[] = new APStatsReport.Value[report.values.length];
                        int j = 0;
                        // These three checks are made once per report, before its values are
                        // walked; isSelectCanndidatePairId may also cache the active pair id as a
                        // side effect.
                        boolean isChannelAudio = isChannelAudio(report);
                        boolean isSelectedCanndidatePairId = isSelectCanndidatePairId(report);
                        boolean isVideoBwe = isVideoBweType(report);
                        statisticsManager.parseValueWithSSRC(report);
                        for (StatsReport.Value val : report.values) {
                            APStatsReport.Value value = new APStatsReport.Value(val.name, val.value);
                            values[j++] = value;

                            statisticsManager.parseValueWithSelectCandidatePairId(isChannelAudio, value);
                            // collect the selected candidate pair's channel values
                            statisticsManager.parseSelectChannelValues(isSelectedCanndidatePairId, val, report.timestamp);

                            statisticsManager.parseVideoBweInfo(isVideoBwe, val);

                            // The route is the local candidate type of the selected pair, recorded
                            // once; later reports do not overwrite a non-empty static route.
                            if (isSelectedCanndidatePairId
                                    && "googLocalCandidateType".equals(val.name)) {
                                if (TextUtils.isEmpty(StatisticsManager.route)){
                                    Log.D(TAG, "onPeerConnectionStatsReady route=" + val.value);
                                    StatisticsManager.route = val.value;
                                }
                            }
                        }
                        nativeaps[i++] = new APStatsReport(report.id, report.type, report.timestamp, values);
                    }
                    statisticsManager.recordCpuUsage();

                    // report
                    if (isNeedToRequestRecordMedia && !isCurrentSessionHasRequest) {
                        isCurrentSessionHasRequest = true;
                        Log.D(TAG, "report mediaRecord, server = " + currentServer + ", sdp = " + currentSdp
                                + ", cs = " + statisticsManager.srtpCipher);
                        RecordMediaReqInfo recordMediaReqInfo = new RecordMediaReqInfo();
                        recordMediaReqInfo.bizName = sessionParam.bizName;
                        recordMediaReqInfo.subBiz = sessionParam.subBiz;
                        recordMediaReqInfo.roomId = sessionParam.roomId;
                        recordMediaReqInfo.uid = sessionParam.uid;
                        recordMediaReqInfo.token = sessionParam.token;
                        recordMediaReqInfo.sessionId = sessionId;
                        recordMediaReqInfo.server = currentServer;
                        recordMediaReqInfo.sdp = currentSdp;
                        recordMediaReqInfo.sendMasterKey = statisticsManager.srtpSendMaster;
                        recordMediaReqInfo.sendSaltKey = statisticsManager.srtpSendSalt;
                        recordMediaReqInfo.recvMasterKey = statisticsManager.srtpRecvMaster;
                        recordMediaReqInfo.recvSaltKey = statisticsManager.srtpRecvSalt;
                        recordMediaReqInfo.cipherSuite = statisticsManager.srtpCipher;
                        signalSender.reportRecordMedia(recordMediaReqInfo);
                    }
                } catch (Throwable exc_ne) {
                    Log.D(TAG, "onPeerConnectionStatsReady exp=" + exc_ne.toString());
                }


            }
            Log.D(TAG, "onPeerConnectionStatsReady");
        }
    };

    private Runnable disconnected = new Runnable() {
        @Override
        public void run() {
            if (roomState != ConnectionState.CONNECTED) {
                avrtcEvents.onDisconnected();
            }
        }
    };

    /**
     * signalSender must be assigned before initServerMessageListener, which calls
     * setSignalReceiver on it.
     */
    public AliAVRTCClient(
            AVRTCEvents avrtcEvents,
            SignalSender signalSender,
            Context context,
            EglBase eglBase,
            PeerConnectionClient.PeerConnectionParameters peerConnectionParameters,
            SurfaceViewRenderer localRender,
            SurfaceViewRenderer remoteRender
            ){
        this.avrtcEvents = avrtcEvents;
        this.signalSender = signalSender;
        initServerMessageListener();
        mAudioMgr = AppRTVCAudioManager.create(context);
        Log.D(TAG, "Initializing the audio manager...");
        mAudioMgr.start(new AppRTVCAudioManager.AudioManagerEvents() {
            @Override
            public void onAudioDeviceChanged(AppRTVCAudioManager.AudioDevice selectedAudioDevice, Set<AppRTVCAudioManager.AudioDevice> availableAudioDevices) {
                Log.D(TAG, "onAudioDeviceChanged selectedAudioDevice=" + selectedAudioDevice);
            }
        });

        // mPeerConnectionEvents is passed in here, which connects all WebRTC callbacks above to
        // this client.
        peerConnectionHandler = new PeerConnectionHandler(context, eglBase, peerConnectionParameters,
                localRender, remoteRender, mPeerConnectionEvents);
        statisticsManager = new StatisticsManager(context, handler, signalSender, peerConnectionParameters);
    }

    /**
     * Registers this client with the shared SignalReceiverManager under TypeVCRTC, and gives the
     * sender that manager so server replies come back through it.
     */
    private void initServerMessageListener() {
        SignalReceiverManager manager = SignalReceiverManager.getInstance();
        manager.registerReceiver(SignalReceiverManager.BIZTYPE.TypeVCRTC, this);
        signalSender.setSignalReceiver(manager);
    }

    /**
     * With first true the item goes to the front. For example, queue [c1, c2] plus an answer
     * becomes [answer, c1, c2]. The list is locked because it is also drained under the same lock.
     */
    private void addToIceQueue(JSONObject o, boolean first) {
        synchronized (mIceQueue) {
            if (first) {
                mIceQueue.add(0, o);
            } else {
                mIceQueue.add(o);
            }
        }
    }

    /**
     * An empty remote id is always rejected. An empty local id accepts any id; otherwise the ids
     * must match ignoring case. With local "r1", "R1" passes and "R2" fails. sessionParam must
     * already be set.
     */
    final boolean checkRoomId(String remoteRoomId) {
        return !TextUtils.isEmpty(remoteRoomId) && (TextUtils.isEmpty(sessionParam.roomId)
                || remoteRoomId.equalsIgnoreCase(sessionParam.roomId));
    }

    /**
     * Marks the room closed, drops buffered messages and clears isReady, so any later incoming ICE
     * message is buffered again instead of applied. The statistics end call depends on whether ICE
     * had connected.
     */
    final void disconncetInternal() {
        Log.D(TAG, "Disconnect. Room state: " + roomState);
        if (roomState == ConnectionState.CONNECTED) {
            Log.D(TAG, "Closing room.");
        }
        roomState = ConnectionState.CLOSED;
        if (iceMsgQueue != null) {
            iceMsgQueue.clear();
        }

        isReady = false;
        if (iceConnected) {
            statisticsManager.conferenceDisconnectiong(ARTVCManager.AVCallExitType);
        } else {
            statisticsManager.EndEstablishConnecting(ARTVCManager.AVCallExitType);
        }
    }

    /**
     * True for audio channel component reports, whose id starts with "Channel-audio-" and whose
     * type is googComponent.
     */
    final boolean isChannelAudio(StatsReport report) {
        return (report.id.startsWith("Channel-audio-") &&
            report.type.equalsIgnoreCase("googComponent"));
    }

    /**
     * Matches against the static selected-pair id cached in StatisticsManager. While that cache is
     * empty, a googCandidatePair report is checked for googActiveConnection: "true" caches this
     * report id and returns true, anything else stores "" and returns false. The cache is static,
     * so it is shared by all instances.
     */
    final boolean isSelectCanndidatePairId(StatsReport report){
        boolean isSelectedCanndidatePairId = false;
        if (report.id.equalsIgnoreCase(StatisticsManager.selectedCandidatePairId)) {
            isSelectedCanndidatePairId = true;
        } else {
            if (TextUtils.isEmpty(StatisticsManager.selectedCandidatePairId) && "googCandidatePair".equalsIgnoreCase(report.type)) {
                for (StatsReport.Value val : report.values) {
                    if ("googActiveConnection".equalsIgnoreCase(val.name)) {
                        StatisticsManager.selectedCandidatePairId = "true".equalsIgnoreCase(val.value) ? report.id : "";
                        isSelectedCanndidatePairId = "true".equalsIgnoreCase(val.value);
                        Log.D(TAG, "isSelectCanndidatePairId val=" + val.value + ";id=" + report.id);
                        break;
                    }
                }
            }
        }
        return isSelectedCanndidatePairId;
    }

    final boolean isVideoBweType(StatsReport report){
        return "VideoBwe".equalsIgnoreCase(report.type);
    }

    /**
     * Turns org.json's checked JSONException into an unchecked one so the Runnables below can
     * build JSON without try blocks.
     */
    static void jsonPut(org.json.JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Offer and answer go to the front of mIceQueue and candidate messages to the back; any other
     * type is ignored. Until a remote SDP has been seen nothing is applied, so candidates wait for
     * the remote description. Malformed JSON throws fastjson's JSONException to the caller.
     */
    final void parseIceMsg(String iceMsg) {
        if (!TextUtils.isEmpty(iceMsg)) {
            JSONObject ice = JSON.parseObject(iceMsg);
            String tp = ice.getString("type");
            Log.D(TAG, "procIceMsg ice:" + iceMsg + ";type=" + tp);
            if ("answer".equals(tp) || "offer".equals(tp)) {
                bSDPRecved = true;
                addToIceQueue(ice, true);
            } else if ("candidate".equals(tp) || "remove-candidates".equals(tp)) {
                addToIceQueue(ice, false);
            }
            // process queued messages once the remote sdp has been received
            if (bSDPRecved) {
                procIceMsgQueue();
            }
        }
    }

    /**
     * Only messages whose type matched in parseIceMsg are queued, so tp is one of the four handled
     * values. A remote offer is answered right away; a remote answer just completes the caller's
     * negotiation.
     */
    private void procIceMsg(JSONObject ice) {
        if (ice != null) {
            String tp = ice.getString("type");
            Log.D(TAG, "procIceMsg ice:" + ice.toJSONString() + ";type=" + tp);
            if (tp.equals("candidate")) {
                if (peerConnectionHandler != null) {
                    peerConnectionHandler.addRemoteCandidate(toJavaCandidate(ice));
                }
            } else if (tp.equals("remove-candidates")) {
                JSONArray candidateArray = ice.getJSONArray("candidates");
                IceCandidate[] candidates = new IceCandidate[candidateArray.size()];
                for (int i = 0; i < candidateArray.size(); ++i) {
                    candidates[i] = toJavaCandidate(candidateArray.getJSONObject(i));
                }
                if (peerConnectionHandler != null) {
                    peerConnectionHandler.removeRemoteCandidates(candidates);
                }
            } else if (tp.equals("answer")) {
                SessionDescription sdp = new SessionDescription(SessionDescription.Type.fromCanonicalForm("answer"),
                        ice.getString("sdp"));
                if (peerConnectionHandler != null) {
                    peerConnectionHandler.setRemoteDescription(sdp);
                }
            } else if (tp.equals("offer")) {
                SessionDescription sdp = new SessionDescription(SessionDescription.Type.fromCanonicalForm("offer"),
                        ice.getString("sdp"));
                if (peerConnectionHandler != null) {
                    peerConnectionHandler.setRemoteDescription(sdp);
                    // createAnswer must follow setRecordMedia… rather, setRemoteDescription: the
                    // answer is built against the offer just applied, and the connection timer
                    // starts on the callee side here.
                    peerConnectionHandler.createAnswer();
                    statisticsManager.startEstablishConnecting();
                }
            }
        }
    }

    /**
     * Applies queued messages in list order while holding the lock, then empties the list.
     */
    private void procIceMsgQueue() {
        synchronized (mIceQueue) {
            for (JSONObject ice : mIceQueue) {
                procIceMsg(ice);
            }
            mIceQueue.clear();
        }
    }

    /**
     * Starts a session: resets the once-per-session record flag and the recorded SDP/server, then
     * replays buffered messages.
     */
    private void ready(){
        // clear stat report flag
        isCurrentSessionHasRequest = false;
        currentSdp = null;
        currentServer = null;
        // gather saved icemsg for the session
        if (!iceMsgQueue.isEmpty()) {
            Set<String> msgSet = new HashSet<String>();
            for (Set<String> saved : iceMsgQueue.values()) {
                msgSet.addAll(saved);
            }
            iceMsgQueue.clear();
            iceMsgQueue.put(sessionId, msgSet);
        }

        // Set before replay so that messages arriving from now on are parsed directly rather than
        // buffered.
        isReady = true;
        if (!iceMsgQueue.isEmpty()) {
            Log.D(TAG, "proc saved ice:" + iceMsgQueue.get(sessionId).size());
            for (final String ice : iceMsgQueue.get(sessionId)) {
                // Each replay is posted, so it runs after the current handler task. Set order is
                // not kept, but parseIceMsg puts the SDP first and holds candidates until it
                // arrives.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            parseIceMsg(ice);
                        } catch (com.alibaba.fastjson.JSONException je) {
                            Log.D(TAG, "ready JSONException e=" + je.toString());
                        }
                    }
                });
            }
            iceMsgQueue.clear();
        }
    }

    /**
     * Runs on the handler thread and reports only the first error: after a -604, a later -609 is
     * dropped because the state is already ERROR.
     */
    private void reportError(final int errCode, final String errorMessage) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (roomState != ConnectionState.ERROR) {
                    roomState = ConnectionState.ERROR;
                    avrtcEvents.onError(errCode, errorMessage);
                }
            }
        });
    }

    /**
     * Posts the report so it is built on the handler thread; it reads sessionParam directly, so a
     * connection must have been set up first.
     */
    final void sendCallQualityStatsticsInfo(final String qualityMsg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AVCallQualityStatisticReportReqInfo info_a = new AVCallQualityStatisticReportReqInfo();
                info_a.bizName = sessionParam.bizName;
                info_a.subBiz = sessionParam.subBiz;
                info_a.roomId = sessionParam.roomId;
                info_a.uid = sessionParam.uid;
                info_a.token = sessionParam.token;
                info_a.sessionId = sessionId;
                info_a.report = qualityMsg;
                signalSender.reportAVCallQualityStatistic(info_a);
            }
        });
    }

    /**
     * Unlike the quality report, this skips sending when no session parameters have been set yet.
     */
    final void sendCallTimeCostInfo(final String  timeCostMsg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (sessionParam != null) {
                    AVCallTimeCostStatisticReportReqInfo info_a = new AVCallTimeCostStatisticReportReqInfo();
                    info_a.bizName = sessionParam.bizName;
                    info_a.subBiz = sessionParam.subBiz;
                    info_a.roomId = sessionParam.roomId;
                    info_a.uid = sessionParam.uid;
                    info_a.token = sessionParam.token;
                    info_a.sessionId = sessionId;
                    info_a.report = timeCostMsg;
                    signalSender.reportAVCallTimeCostStatistics(info_a);
                }
            }
        });
    }

    /**
     * Uses the keys label, id and candidate, the same keys toJavaCandidate reads, so a candidate
     * survives a round trip.
     */
    final org.json.JSONObject toJsonCandidate(final IceCandidate candidate) {
        org.json.JSONObject json = new org.json.JSONObject();
        jsonPut(json, "label", candidate.sdpMLineIndex);
        jsonPut(json, "id", candidate.sdpMid);
        jsonPut(json, "candidate", candidate.sdp);
        return json;
    }

    /**
     * Caller role. No offer is created here; that happens once recvICEServerInfo has set the ICE
     * servers.
     */
    public void createConnection(SessionParameters sessionParameters, FunctionBaseInfo.FunctionType functionType, String peerId, String sessionId) {
        this.sessionParam = sessionParameters;
        this.functionType = functionType;
        this.peerId = peerId;
        this.sessionId = sessionId;
        this.isCaller = true;
        ready();
    }

    /**
     * Posted so teardown runs after any queued handler work. The audio manager and peer connection
     * are nulled, so later guarded calls do nothing.
     */
    public void disconnect() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                disconncetInternal();
                if (mAudioMgr != null) {
                    mAudioMgr.stop();
                    mAudioMgr = null;
                }
                if (peerConnectionHandler != null) {
                    peerConnectionHandler.close();
                    peerConnectionHandler = null;
                }

            }
        });
    }

    /**
     * True only while roomState is CONNECTED.
     */
    public boolean isSignalParametersSetAlready() {
        return roomState == ConnectionState.CONNECTED;
    }

    public void onPause() {
        if (peerConnectionHandler != null )
            peerConnectionHandler.onPause();
    }

    public void onResume() {
        if (peerConnectionHandler != null )
            peerConnectionHandler.onResume();
    }

    /**
     * Runs on the handler thread. Messages for another room are dropped. Before ready() they are
     * buffered per roomId, and duplicate strings collapse into one entry.
     */
    public void recvAVCallConnectionInfo(final AVCallICESdpCandidateInfo info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (null != info && checkRoomId(info.roomId)) {
                    Log.D(TAG, "handleRecvDataExchange DataExchangeCmd=" + info.toString());
                    if (isReady) {
                        parseIceMsg(info.iceMsg);
                    } else {
                        if (!iceMsgQueue.containsKey(info.roomId)) {
                            iceMsgQueue.put(info.roomId, new HashSet<String>());
                        }
                        Set<String> msgSet = iceMsgQueue.get(info.roomId);
                        msgSet.add(info.iceMsg);
                    }
                } else {
                    Log.D(TAG, "recvAVCallConnectionInfo error!");
                }
            }
        });
    }

    @Override
    public void recvAVCallQualityReportReply(boolean b) {
        Log.D(TAG, "recvAVCallQualityReportReply: " + b);
    }

    @Override
    public void recvAVCallTimeCostReportReply(boolean b) {
        Log.D(TAG, "recvAVCallTimeCostReportReply: " + b);
    }

    @Override
    public void recvCreateFunctionCallReply(boolean b) {

    }

    @Override
    public void recvCreateSessionReply(CreateSessionRespInfo info) {

    }

    /**
     * A failed ICE exchange reply becomes error -604.
     */
    @Override
    public void recvExchangeAVCallConnectionInfoReply(boolean b) {
        if (b == false){
            reportError(-604,"reportIce error!");
        }
    }

    @Override
    public void recvExitFunctionCallInfo(FunctionCallInfo functionCallInfo) {

    }

    @Override
    public void recvExitFunctionCallReply(boolean b) {

    }

    @Override
    public void recvExitSessionReply(boolean b) {

    }

    @Override
    public void recvFunctionCallInfo(FunctionCallInfo functionCallInfo) {

    }

    @Override
    public void recvFunctionCallReplyInfo(ReplyFunctionCallInfo replyFunctionCallInfo) {

    }

    @Override
    public void recvHeartbeatReply(boolean b) {

    }

    /**
     * Parses iceServerInfos as a JSON array of objects with server, username and password. A
     * missing key throws, which skips the remaining entries, setICEServers and the caller's offer.
     */
    @Override
    public void recvICEServerInfo(final AVCallICEServerInfo info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (info != null) {
                    if (info.iceServerInfos != null) {
                        try {
                            org.json.JSONArray iceinfos = new org.json.JSONArray(info.iceServerInfos);
                            List<PeerConnection.IceServer> iceServers = new ArrayList<PeerConnection.IceServer>();
                            for (int i = 0; i < iceinfos.length(); i++) {
                                org.json.JSONObject iceinfo = iceinfos.getJSONObject(i);
                                iceServers.add(PeerConnection.IceServer.builder(iceinfo.getString("server"))
                                        .setUsername(iceinfo.getString("username"))
                                        .setPassword(iceinfo.getString("password"))
                                        .createIceServer());
                                Log.D("iceServer",  iceinfo.getString("server") + ":" + iceinfo.getString("username"));
                                // currentServer ends up holding the last entry's server.
                                currentServer = iceinfo.getString("server");
                                // for turn servers keep only the host part
                                if (currentServer.contains("turn")) {
                                    try {
                                        currentServer = currentServer.substring(currentServer.indexOf(":") + 1);
                                        currentServer = currentServer.substring(0, currentServer.indexOf(":"));
                                    } catch (StringIndexOutOfBoundsException e) {
                                        Log.D("iceServer", "find turn server failed, " + e.getMessage());
                                        currentServer = null;
                                    }
                                }
                            }
                            // Only the iceServers field of this object is used below.
                            SignalingParameters sp = new SignalingParameters(iceServers, true,
                                    null,
                                    null, null,
                                    null,
                                    null);
                            if (sessionId == null || sessionId.isEmpty()) {
                                sessionId = info.sessionId;
                            }
                            // Servers must be set before the caller's createOffer. A callee
                            // instead answers when the remote offer is applied in procIceMsg.
                            peerConnectionHandler.setICEServers(sp.iceServers);

                            if (isCaller) {
                                peerConnectionHandler.createOffer();
                                statisticsManager.startEstablishConnecting();
                            }
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The config must hold a qualityReport object with all six integer keys. A
                    // missing key aborts the whole block, so StatisticsManager keeps its earlier
                    // config.
                    if (info.config != null) {
                        try {
                            org.json.JSONObject config = new org.json.JSONObject(info.config);
                            org.json.JSONObject qualityReport = config.getJSONObject("qualityReport");
                            QualityReport qreport = new QualityReport();
                            qreport.step1StartTime = qualityReport.getInt("step1Ts");
                            qreport.interval1 = qualityReport.getInt("rpcInterval1");
                            qreport.sampleInterval1 = qualityReport.getInt("sampleInterval1");
                            qreport.step2StartTime = qualityReport.getInt("step2Ts");
                            qreport.interval2 = qualityReport.getInt("rpcInterval2");
                            qreport.sampleInterval2 = qualityReport.getInt("sampleInterval2");

                            if (statisticsManager != null) {
                                statisticsManager.setConfig(qreport);
                            }
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void recvInviteToJoinSessionInfo(InviteToJoinSessionInfo inviteToJoinSessionInfo) {

    }

    @Override
    public void recvInviteToJoinSessionReply(boolean b) {

    }

    @Override
    public void recvInviteToJoinSessionReplyInfo(InviteToJoinSessionReplyInfo inviteToJoinSessionReplyInfo) {

    }

    @Override
    public void recvJoinSessionReply(JoinSessionRespInfo joinSessionRespInfo) {

    }

    @Override
    public void recvJoinSessionUser(JoinSessionUser joinSessionUser) {

    }


    @Override
    public void recvMessage(MessageReceiveInfo info) {

    }

    @Override
    public void recvMessageSendReply(boolean b) {

    }

    @Override
    public void recvRecordMediaReplay(boolean b) {
        Log.D(TAG, "recvRecordMediaReplay: " + b);
    }

    @Override
    public void recvReplyFunctionCallReply(boolean b) {

    }

    @Override
    public void recvReplyInviteToJoinSessionReply(boolean b) {

    }

    @Override
    public void recvUserExitSessionInfo(UserExitSessionMessage userExitSessionMessage) {

    }

    /**
     * Callee role. The answer is created only when the remote offer is processed from the ICE
     * queue.
     */
    public void replyConnection(SessionParameters sessionParameters, FunctionBaseInfo.FunctionType functionType, String peerId, String sessionId) {
        this.sessionParam = sessionParameters;
        this.functionType = functionType;
        this.peerId = peerId;
        this.isCaller = false;
        this.sessionId = sessionId;
        ready();
    }

    /**
     * Sends {"sdp":…, "type":"answer"}, the shape parseIceMsg reads on the other side. The JSON is
     * also kept as currentSdp for the record-media request.
     */
    public void sendAnswerSdp(final SessionDescription sdp) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                org.json.JSONObject json = new org.json.JSONObject();
                jsonPut(json, "sdp", sdp.description);
                jsonPut(json, "type", "answer");

                // record answer sdp for media record request
                currentSdp = json.toString();

                AVCallExchangeReqInfo exchangeReq = new AVCallExchangeReqInfo();
                exchangeReq.uid = sessionParam.uid;
                exchangeReq.roomId = sessionParam.roomId;
                exchangeReq.token = sessionParam.token;
                exchangeReq.iceMsg = json.toString();
                exchangeReq.bizName = sessionParam.bizName;
                exchangeReq.subBiz = sessionParam.subBiz;
                exchangeReq.sessionId = sessionId;
                exchangeReq.peerId = peerId;
                signalSender.exchangeAVCallConnectionInfo(exchangeReq);
            }
        });
    }

    @Override
    public void sendJoinCallAck() {

    }

    /**
     * Sends type "candidate" with label, id and candidate, the fields toJavaCandidate reads on the
     * receiving end.
     */
    public void sendLocalIceCandidate(final IceCandidate candidate) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                org.json.JSONObject json = new org.json.JSONObject();
                jsonPut(json, "type", "candidate");
                jsonPut(json, "label", candidate.sdpMLineIndex);
                jsonPut(json, "id", candidate.sdpMid);
                jsonPut(json, "candidate", candidate.sdp);
                AVCallExchangeReqInfo exchangeReq = new AVCallExchangeReqInfo();
                exchangeReq.uid = sessionParam.uid;
                exchangeReq.roomId = sessionParam.roomId;
                exchangeReq.token = sessionParam.token;
                exchangeReq.iceMsg = json.toString();
                exchangeReq.bizName = sessionParam.bizName;
                exchangeReq.subBiz = sessionParam.subBiz;
                exchangeReq.sessionId = sessionId;
                exchangeReq.peerId = peerId;
                signalSender.exchangeAVCallConnectionInfo(exchangeReq);
            }
        });
    }

    /**
     * Sends type "remove-candidates" with a candidates array, which procIceMsg turns back into an
     * IceCandidate array.
     */
    public void sendLocalIceCandidateRemovals(final IceCandidate[] candidates) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                org.json.JSONObject json = new org.json.JSONObject();
                jsonPut(json, "type", "remove-candidates");
                org.json.JSONArray jsonArray = new org.json.JSONArray();
                for (IceCandidate candidate : candidates) {
                    jsonArray.put(toJsonCandidate(candidate));
                }
                jsonPut(json, "candidates", jsonArray);
                AVCallExchangeReqInfo exchangeReq = new AVCallExchangeReqInfo();
                exchangeReq.uid = sessionParam.uid;
                exchangeReq.roomId = sessionParam.roomId;
                exchangeReq.token = sessionParam.token;
                exchangeReq.iceMsg = json.toString();
                exchangeReq.bizName = sessionParam.bizName;
                exchangeReq.subBiz = sessionParam.subBiz;
                exchangeReq.sessionId = sessionId;
                exchangeReq.peerId = peerId;
                signalSender.exchangeAVCallConnectionInfo(exchangeReq);
            }
        });
    }

    /**
     * Same message shape as the answer, with type "offer"; the caller's offer becomes currentSdp.
     */
    public void sendOfferSdp(final SessionDescription sdp) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                org.json.JSONObject json = new org.json.JSONObject();
                jsonPut(json, "sdp", sdp.description);
                jsonPut(json, "type", "offer");

                // record offer sdp for media record request
                currentSdp = json.toString();

                AVCallExchangeReqInfo exchangeReq = new AVCallExchangeReqInfo();
                exchangeReq.uid = sessionParam.uid;
                exchangeReq.roomId = sessionParam.roomId;
                exchangeReq.token = sessionParam.token;
                exchangeReq.iceMsg = json.toString();
                exchangeReq.bizName = sessionParam.bizName;
                exchangeReq.subBiz = sessionParam.subBiz;
                exchangeReq.sessionId = sessionId;
                exchangeReq.peerId = peerId;
                signalSender.exchangeAVCallConnectionInfo(exchangeReq);
            }
        });
    }

    public void setCameraEnable(boolean enable) {
        if (peerConnectionHandler != null) {
            peerConnectionHandler.setCameraEnable(enable);
        }
    }

    /**
     * The handler takes an enable flag, so mute is inverted: mute true disables audio.
     */
    public void setMicMute(boolean mute) {
        if (peerConnectionHandler != null) {
            peerConnectionHandler.setAudioEnable(!mute);
        }
    }

    /**
     * Takes effect at the next stats report of a session that has not yet sent its record-media
     * request.
     */
    public void setRecordMedia(final boolean enableSubmitRecord) {
        isNeedToRequestRecordMedia = enableSubmitRecord;
    }

    /**
     * The parameter hides the Looper handler field; here it is the camera switch callback passed
     * through.
     */
    public void switchCamera(CameraVideoCapturer.CameraSwitchHandler handler) {
        if (peerConnectionHandler != null) {
            peerConnectionHandler.switchCamera(handler);
        }
    }

    /**
     * true selects the speakerphone and false the earpiece as the default audio device.
     */
    public void switchSpeaker(boolean enable) {
        if (mAudioMgr != null) {
            mAudioMgr.setDefaultAudioDevice(enable
                    ? AppRTVCAudioManager.AudioDevice.SPEAKER_PHONE
                    : AppRTVCAudioManager.AudioDevice.EARPIECE);
        }
    }

    /**
     * Reads the id, label and candidate keys written by toJsonCandidate and sendLocalIceCandidate.
     */
    IceCandidate toJavaCandidate(JSONObject json) {
        return new IceCandidate(json.getString("id"), json.getIntValue("label"), json.getString("candidate"));
    }

    enum ConnectionState {NEW, CONNECTED, CLOSED, ERROR}
}
