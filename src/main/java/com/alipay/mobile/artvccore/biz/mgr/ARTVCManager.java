/*
 * Coordinates one signalling session, at most one audio/video call inside it, text messaging,
 * session invitations and per-session call statistics, and reports every outcome to a single
 * APCallListener. A call starts with makeCall/createSession or joinCall/joinSession. initSession
 * builds the session client. Each default function value in range then goes through initAVCall,
 * which derives peer connection parameters and builds the AV client with both renderers.
 * createAVCall or replyAVCall then start the connection and arm a main-looper timeout. Callbacks
 * from the session client, invite handler, message client and AV client are anonymous objects that
 * turn events into codes for notifyCall or feed stats reports into mStatics. exitSession tears
 * down in a fixed order: the AV call, then messaging, the monitors and the session client, and
 * then it submits the statistics.
 */
package com.alipay.mobile.artvccore.biz.mgr;

import alipay.webrtc.CameraVideoCapturer;
import alipay.webrtc.DeviceWrapper;
import alipay.webrtc.EglBase;
import alipay.webrtc.IceCandidate;
import alipay.webrtc.Logging;
import alipay.webrtc.PeerConnection;
import alipay.webrtc.RendererCommon;
import alipay.webrtc.SessionDescription;
import alipay.webrtc.StatsReport;
import alipay.webrtc.SurfaceViewRenderer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alipay.mobile.artvccore.api.APCallListener;
import com.alipay.mobile.artvccore.api.APCalleeInfo;
import com.alipay.mobile.artvccore.api.APCallerInfo;
import com.alipay.mobile.artvccore.api.APSessionInviteListener;
import com.alipay.mobile.artvccore.api.BaseCallInfo;
import com.alipay.mobile.artvccore.api.FunctionBaseInfo;
import com.alipay.mobile.artvccore.api.TextMessage;
import com.alipay.mobile.artvccore.api.enums.APCallType;
import com.alipay.mobile.artvccore.api.report.APStatsReport;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalSender;
import com.alipay.mobile.artvccore.api.widget.ARTVCView;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.api.wrapper.log.Logger;
import com.alipay.mobile.artvccore.biz.client.AliAVRTCClient;
import com.alipay.mobile.artvccore.biz.client.AliRTCSessionClient;
import com.alipay.mobile.artvccore.biz.client.AliTextMessageClient;
import com.alipay.mobile.artvccore.biz.client.AppRTCClient;
import com.alipay.mobile.artvccore.biz.client.AudioVideoParams;
import com.alipay.mobile.artvccore.biz.client.PeerConnectionClient;
import com.alipay.mobile.artvccore.biz.client.SessionParameters;
import com.alipay.mobile.artvccore.biz.client.Status;
import com.alipay.mobile.artvccore.biz.config.ConfigMgr;
import com.alipay.mobile.artvccore.biz.config.item.ARTVCConfig;
import com.alipay.mobile.artvccore.biz.config.item.ARTVCDeviceConfig;
import com.alipay.mobile.artvccore.biz.config.item.AudioEffectsConfig;
import com.alipay.mobile.artvccore.biz.handler.SessionInvitedHandler;
import com.alipay.mobile.artvccore.biz.monitor.CpuMonitor;
import com.alipay.mobile.artvccore.biz.monitor.InterruptMonitor;
import com.alipay.mobile.artvccore.biz.monitor.NetMonitor;
import com.alipay.mobile.artvccore.biz.protocol.enums.ARTVCVideoProfile;
import com.alipay.mobile.artvccore.biz.statistic.ARTVCCallStatics;
import com.alipay.mobile.artvccore.biz.statistic.BitrateStatics;
import com.alipay.mobile.artvccore.biz.statistic.CallEndType;
import com.alipay.mobile.artvccore.biz.statistic.QpSumStatics;
import com.alipay.mobile.artvccore.biz.utils.AppRTVCUtils;
import com.alipay.mobile.artvccore.biz.utils.ContextUtils;
import com.alipay.mobile.artvccore.biz.widget.ARTVCViewImpl;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Process-wide singleton. It never holds more than one AV client, because initAVCall refuses while
 * mARTCClient is set, and initSession closes any existing session before it builds a new one. Most
 * state lives in plain fields shared by the public methods and the callback objects; only
 * initSession, initAVCall, exitSession and exitAVCall take the instance lock.
 */
public class ARTVCManager {
    private static final String     TAG                      = "ARTVCManager";

    /**
     * Names of entries that the stats parsers write into the real-time statistics table and the
     * statistics extras of mStatics.
     */
    public static final String KEY_CODEC_RECV_AUDIO = "audioRecvCodec";
    public static final String KEY_CODEC_RECV_VIDEO = "videoRecvCodec";
    public static final String KEY_CODEC_SEND_AUDIO = "audioSendCodec";
    public static final String KEY_CODEC_SEND_VIDEO = "videoSendCodec";
    public static final String KEY_SRTP_CIPHER = "srtpCipher";
    public static final String KEY_SRTP_RECV = "recvMasterSalt";
    public static final String KEY_SRTP_SEND = "sendMasterSalt";
    public static final String KEY_SSRC_RECV_AUDIO = "audioRecvSrrc";
    public static final String KEY_SSRC_RECV_VIDEO = "videoRecvSrrc";
    public static final String KEY_SSRC_SEND_AUDIO = "audioSendSrrc";
    public static final String KEY_SSRC_SEND_VIDEO = "videoSendSrrc";
    public static final String KEY_STATS_AUDIO_CURRENT_DEALY = "audioCurrentDelayMs";
    public static final String KEY_STATS_CPU_USAGE = "CPU";
    public static final String KEY_STATS_VIDEO_AVGQP = "avgQP";
    public static final String KEY_STATS_VIDEO_ENCODE_BITRATE = "actualEncBitrate";
    public static final String KEY_STATS_VIDEO_INPUT_FPS = "encodeInputFps";
    public static final String KEY_STATS_VIDEO_RECV_BITRATE = "videoRecvBitrate";
    public static final String KEY_STATS_VIDEO_SEND_BITRATE = "videoSendBitrate";

    /**
     * Report ids, report types and value names, matched case-insensitively against incoming
     * StatsReport objects.
     */
    private static final String ACTIVE_CONNECTION_KEY_STR = "googActiveConnection"; // 是否是选中的通道 value:true or false
    private static final String LOCAL_ADD_KEY_STR = "googLocalAddress"; // 本地Ip
    private static final String REMOTE_ADD_KEY_STR = "googRemoteAddress"; // 外网IP
    private static final String SENDT_RTT_KEY_STR = "googRtt";
    private static final String CANDIDATE_PAIR_KEY_STR = "googCandidatePair"; //CANDIDATE对象，Type为“googCandidatePair”
    private static final String VIDEOBWE_TYPE_KEY_STR = "VideoBwe"; // 视频控制类算法，可以用来统计带宽，码率等
    private static final String CHANNEL_AUDIO_KEY_STR = "Channel-audio-"; // chanel 中的音频对象
    private static final String SELECT_CD_ID_KEY_STR = "selectedCandidatePairId"; //选中的通道Id
    private static final String SSRC_KEY_STR = "ssrc"; //音视频数据流，有mediaType，可以用来区别音频和视频
    private static final String SRTP_CIPHER_KEY_STR = "srtpCipher";//媒体流加密算法
    private static final String ROUTE_KEY_STR = "googLocalCandidateType";
    private static final String ACTUAL_ENC_BITERATE_KEY_STR = "googActualEncBitrate";
    private static final String SEND_BANDWIDTH_KEY_STR = "googAvailableSendBandwidth";
    private static final String SRTP_SEND_MASTER_KEY_STR = "srtpSendMasterKey";
    private static final String SRTP_SEND_SALT_KEY_STR = "srtpSendSaltKey";
    private static final String SRTP_RECV_MASTER_KEY_STR = "srtpRecvMasterKey";
    private static final String SRTP_RECV_SALT_KEY_STR = "srtpRecvSaltKey";
    private static final String SEND_VIDEO_CODEC_IMPL_NAME = "codecImplementationName";

    /**
     * Created lazily by getInstance and never cleared in this class.
     */
    private static ARTVCManager     mInstance       = null;
    /**
     * Set by a successful initSession and cleared by exitSession. A second initSession calls
     * exitSession(true) first when this is non-null.
     */
    private AliRTCSessionClient     sessionClient;
    /**
     * Created in onSessionCreated and dropped by exitMessageTransfer. sendTextMessage uses it
     * without a null check, so text can only be sent after the session is created.
     */
    AliTextMessageClient            messageClient;
    /**
     * Shared EGL context for both renderers. The first of getLocalView or getRemoteView creates
     * it, and exitAVCall releases it.
     */
    private EglBase                 mRootEglBase;
    /**
     * Non-null only between a successful initAVCall and exitAVCall. Many controls, such as
     * switchCamera and switchSpeaker, do nothing while it is null.
     */
    AliAVRTCClient                  mARTCClient;
    /**
     * Rebuilt from the chosen profile on every initPeerConnectionParams call.
     */
    private VideoParameters         mVideoParamas;
    /**
     * Built in initPeerConnectionParams and handed to the AV client constructor. setLogLevel does
     * nothing until it is set.
     */
    private PeerConnectionClient.PeerConnectionParameters mPeerParams;
    private Context mContext                = null;
    /**
     * Wrapper views are created lazily by getLocalView/getRemoteView. exitAVCall releases them and
     * sets them to null, so the next call gets fresh views.
     */
    ARTVCView mLocalView;
    private ARTVCView mRemoteView;
    public static String AVCallExitType     = null;

    /**
     * Receives every dispatch made by notifyCall. The object is also the lock held around listener
     * calls. While it is null, notifications are dropped when their posted runnable runs.
     */
    APCallListener                  mCallListener   = null;
    APSessionInviteListener         inviteListener  = null;
    SessionParameters               mSessionParams;
    private SessionInvitedHandler   invitedHandler;
    private CpuMonitor              mCpuMonitor;

    /**
     * Stored by initSession before checkCallInfo runs, so rejected call info is kept here too.
     * isStockType reads its callType.
     */
    private BaseCallInfo            mBaseInfo       = null;
    /**
     * Bundle from the latest makeCall/joinCall/invite. inviteToJoinSession reads its
     * "extraBizInfo" entry.
     */
    private Bundle                  mExtraInfo      = null;

    /**
     * Static, so it keeps its value across sessions. It is written in initPeerConnectionParams
     * from cameraIndex, in the camera switch callback, and again when a connected answer arrives.
     */
    public static boolean           isFrontCamera   = true;
    private boolean bMute           = false;
    private ARTVCVideoProfile       mVideoProfile  = ARTVCVideoProfile.P360_1;

    /**
     * Session and call state. exitSession uses sessionStatus to ignore repeat calls, and
     * exitAVCall uses avCallStatus to decide whether the peer must be told.
     */
    Status.SessionStatus            sessionStatus;
    Status.AVCallStatus             avCallStatus;

    // statcs data
    private NetMonitor              mNetMonitor;
    private InterruptMonitor        mInterruptMonitor;
    /**
     * Both flags are read from config on first use. resetStatsValues clears mStatsSwitch so each
     * session reads it again, while statReportSwitch stays cached for the life of the singleton.
     */
    private Boolean                 statReportSwitch;
    private Boolean                 mStatsSwitch;
    /**
     * Created in initSession once the network check passes. It is submitted by exitSession and by
     * checkToCallStatics for some codes. Every stats writer checks it for null, because an AV call
     * can run before any session has created it.
     */
    private ARTVCCallStatics        mStatics;
    /**
     * Id of the stats report for the active candidate pair. Empty or null means it is not known
     * yet, and isSelectCanndidatePairId then searches for it again.
     */
    private String                  selectedCandidatePairId = "";
    /**
     * Each stream direction gets its own instance, so that byte counts from different streams
     * never feed the same calcBitrate state. resetStatsValues resets all of them at session exit.
     */
    private BitrateStatics          mAudioRecvBitrate   = new BitrateStatics();
    private BitrateStatics          mAudioSentBitrate   = new BitrateStatics();
    private BitrateStatics          mVideoRecvBitrate   = new BitrateStatics();
    private BitrateStatics          mVideoSentBitrate   = new BitrateStatics();
    private BitrateStatics          mTotalRecvBitrate   = new BitrateStatics();
    private BitrateStatics          mTotalSentBitrate   = new BitrateStatics();
    private QpSumStatics            mQpSumStatics       = new QpSumStatics();

    /**
     * Set true once createAVCall or replyAVCall has started a connection, and false when a
     * connected answer arrives. The interrupt listener reads it to decide whether to send
     * CALL_AV_CANCEL.
     */
    private boolean isAVCallStarted = false;
    public boolean isInviteMode = false;
    private String signature;
    /**
     * Function values given when the session was created or joined. reply reuses them when it
     * joins, inviteToJoinSession sends them, and onIceStatusChanged checks whether there is more
     * than one.
     */
    List<Integer> sessionDefaultFunctions = null;

    /**
     * Describe the incoming function call that replyAVCall answers and that the PEER_CALL_EVENT
     * dispatch reports.
     */
    FunctionBaseInfo.FunctionType functionCallFunctionType;
    String functionCallPeerId;
    String functionCallSessionId;

    /**
     * Filled by inviteEvent. reply copies invitedRoomId and invitedRtoken into the callee info,
     * and replyToJoinSession sends invitedRoomId and invitedPeerId back.
     */
    String invitedRoomId;
    String invitedPeerId;
    String invitedRtoken;

    /**
     * Media options parsed from extras: camera index, profile number, start bitrate and timeout.
     * parseSessionExtraInfo writes it and initPeerConnectionParams reads it.
     */
    private AudioVideoParams        AVParams = new AudioVideoParams();
    /**
     * In seconds, and multiplied by 1000 when a timeout is armed, so the default 60 becomes a
     * 60000 ms delay. The parse methods and makeCall/joinCall overwrite it, and each new value
     * affects only timers armed after the change.
     */
    private int AV_TIMEOUT = 60;

    private boolean isForceRelay = false;
    private boolean isNeedRecord = false;

    // call join mode
    boolean isMakeJoinMode = false;

    /**
     * Message "what" values for mHandler. Only the two timeouts have a case in handleMessage; any
     * other value does nothing there.
     */
    private static final int MSG_AVCALL_TIMEOUT = 18;
    private static final int MSG_SESSION_TIMEOUT = 19;
    private static final int MSG_MIC_ERROR = 21;
    private static final int MSG_UI_REMOTE_FIRST_RENDERED = 22;
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Both timeouts reach the listener as CALL_TIMEOUT, and only the message text tells a
            // peer-reply timeout from a session timeout.
            switch (msg.what) {
                case MSG_AVCALL_TIMEOUT:
                    Log.D(TAG, "AV call timeout.");
                    notifyCall(ErrorCode.CALL_TIMEOUT, "PEER REPLY TIMEOUT");
                    break;
                case MSG_SESSION_TIMEOUT:
                    Log.D(TAG, "Session timeout.");
                    notifyCall(ErrorCode.CALL_TIMEOUT, "SESSION REPLY TIMEOUT");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Double-checked creation under the class lock. The first call runs the constructor, which
     * needs an application context from ContextUtils.
     */
    public static ARTVCManager getInstance() {
        if (mInstance == null) {
            synchronized (ARTVCManager.class) {
                if (mInstance == null) {
                    mInstance = new ARTVCManager();
                }
            }
        }
        return mInstance;
    }

    private ARTVCManager() {
        // The context is assigned before initMonitor, because NetMonitor is constructed with it.
        mContext = ContextUtils.getApplicationContext();
        initMonitor();
        DeviceWrapper.checkPcmDataNeedAGC();
        initLogger();
    }

    /**
     * Forwarded only while an AV call exists; otherwise the call only logs.
     */
    public void onResume()
    {
        Log.D(TAG, "onResume");
        if(mARTCClient != null)
        {
            mARTCClient.onResume();
        }
    }

    public void onPause()
    {
        Log.D(TAG, "onPause");
        if(mARTCClient != null)
        {
            mARTCClient.onPause();
        }
    }

    /**
     * Replaces the listener used by notifyCall. makeCall and joinCall also replace it when they
     * are given a non-null listener.
     */
    public void setCallListener(APCallListener listener) {
        mCallListener = listener;
    }

    public void  setInviteListener(APSessionInviteListener listener) {
        inviteListener = listener;
    }

    /*
     * Capture and encode settings for each video profile
     */
    private class VideoParameters {
        int                         videoWidth                  = 480;
        int                         videoHeight                 = 360;
        int                         previewVideoWidth                 = 640;

        int                         previewVideoHeight                = 480;
        int                         fps                     = 15;
        int                         videoBitrate            = 320;

        /**
         * Each camera profile sets its own encode size but the same 1280x720 preview and 15 fps.
         * P720_1, for instance, encodes at the preview size of 1280x720 with bitrate 1130.
         */
        public VideoParameters(ARTVCVideoProfile profile) {
            if(ARTVCVideoProfile.P360_1 == profile) {
                videoWidth = 480;
                videoHeight = 360;
                previewVideoWidth = 1280;
                previewVideoHeight = 720;
                fps = 15;
                videoBitrate = 400;
            } else if(ARTVCVideoProfile.P360_2 == profile) {
                videoWidth = 640;
                videoHeight = 360;
                previewVideoWidth = 1280;
                previewVideoHeight = 720;
                fps = 15;
                videoBitrate = 400;
            } else if(ARTVCVideoProfile.P480_1 == profile) {
                videoWidth = 640;
                videoHeight = 480;
                previewVideoWidth = 1280;
                previewVideoHeight = 720;
                fps = 15;
                videoBitrate = 500;
            } else if(ARTVCVideoProfile.P540_1 == profile) {
                videoWidth = 960;
                videoHeight = 540;
                previewVideoWidth = 1280;
                previewVideoHeight = 720;
                fps = 15;
                videoBitrate = 800;
            } else if(ARTVCVideoProfile.P720_1 == profile) {
                videoWidth = 1280;
                videoHeight = 720;
                previewVideoWidth = 1280;
                previewVideoHeight = 720;
                fps = 15;
                videoBitrate = 1130;
            } else if(ARTVCVideoProfile.PSCREEN_CAPTURE == profile) {
                // For screen capture, encode and preview both take the full physical display size
                // from getRealMetrics, which includes areas covered by system bars.
                DisplayMetrics dm = getDisplayMetrics();
                videoWidth = dm.widthPixels;
                videoHeight = dm.heightPixels;
                previewVideoWidth = videoWidth;
                previewVideoHeight = videoHeight;
                fps = 15;
                videoBitrate = 1200;
            }
        }
    }

    /**
     * getRealMetrics needs API 17, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private DisplayMetrics getDisplayMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) ContextUtils.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm;
    }

    /**
     * On failure it notifies code -110 itself, so callers only log and return.
     */
    private boolean checkNetWorkAvailable() {
        boolean available = true;
        if (!AppRTVCUtils.isNetworkAvailable(mContext)) {
            available = false;
            notifyCall(-110, "network is not available");
        }
        return available;
    }

    /**
     * Camera is checked before microphone. With both permissions missing, only -104 is reported.
     */
    private boolean checkPermission() {
        boolean bGranted = true;
        if (!AppRTVCUtils.hasPermission(Manifest.permission.CAMERA)) {
            bGranted = false;
            notifyCall(-104, "has no camera permission");
        } else if (!AppRTVCUtils.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            bGranted = false;
            notifyCall(-105, "has no audio permission");
        }
        return bGranted;
    }

    /**
     * Returns false for null info, for the LOOKBACK and WEBRTC call types, and for an empty
     * localUserId. Each case notifies -103 with its own message.
     */
    private boolean checkCallInfo(BaseCallInfo info) {
        boolean correctType = true;
        if ((info == null) || (info.callType == APCallType.CALL_TYPE_LOOKBACK.getType()) || (info.callType == APCallType.CALL_TYPE_WEBRTC.getType())) {
            correctType = false;
            notifyCall(-103, "callInfo cannot be null or type not support");
        } else if (TextUtils.isEmpty(info.localUserId)) {
            correctType = false;
            notifyCall(-103, "peerId in call info check error");
            Log.D(TAG, "Incorrect user id in callInfo!");
        }
        return correctType;
    }

    /**
     * Synchronized so that two session starts cannot interleave. A live session is closed with
     * notifyPeer true before any check runs. When the network is down, mStatics and mBaseInfo keep
     * their old values; past that check a fresh ARTVCCallStatics is created even if checkCallInfo
     * then fails. It returns false without creating a session client on either failure.
     */
    private synchronized boolean initSession(BaseCallInfo callInfo) {
        boolean preCheck = true;
        if (sessionClient != null) {
            Log.D(TAG, "exitSession from initSession");
            exitSession(true);
        }
        if (!checkNetWorkAvailable()) {
            preCheck = false;
            Log.D(TAG, "initSession error,network is not available");
        } else {
            mStatics = new ARTVCCallStatics();
            mBaseInfo = callInfo;

            if(!checkCallInfo(callInfo)) {
                preCheck = false;
                Log.D(TAG, "initSession error in checkCallInfo");
            } else {
                Log.D(TAG, "initSession start callInfo="+callInfo.toString());
                sessionClient = new AliRTCSessionClient(callInfo, sessionEvent, signalSender);
                sessionStatus = Status.SessionStatus.SessionInit;
            }
        }

        return preCheck;
    }

    /**
     * Checks run in order: an existing AV client (only logged), then network, then permissions,
     * and at most one of them notifies. On success the parameters are built first, then both views
     * are fetched, which also creates the shared EGL context, because the AV client constructor
     * takes their renderers and that context. The client then gets the record flag, and the status
     * becomes AVCallInit.
     */
    private synchronized boolean initAVCall(FunctionBaseInfo.FunctionType type, Boolean isCaller) {
        boolean preCheck = false;

        if (mARTCClient != null) {
            Log.D(TAG, "preCheckCall error,call already exist");
        } else if (!checkNetWorkAvailable()) {
            Log.D(TAG, "preCheckCall error,network is not available");
        } else if (!checkPermission()) {
            Log.D(TAG, "preCheckCall error in checkPermission");
        } else {
            preCheck = true;

            initPeerConnectionParams(type, isCaller);
            SurfaceViewRenderer localView = getLocalSurfaceViewRenderer();
            SurfaceViewRenderer remoteView = getRemoteSurfaceViewRenderer();

            mARTCClient = new AliAVRTCClient(mAVRTCEvents, signalSender, mContext, mRootEglBase, mPeerParams, localView, remoteView);

            mARTCClient.setRecordMedia(isNeedRecord);
            avCallStatus = Status.AVCallStatus.AVCallInit;
        }
        return preCheck;
    }

    private void initMonitor() {
        mNetMonitor = new NetMonitor(mContext);
        mInterruptMonitor = new InterruptMonitor();
    }

    /**
     * Takes the level from common config, replaced by the LS_INFO ordinal in debug builds. The
     * result is only written to the debug log. Nothing happens before mPeerParams exists.
     */
    private void setLogLevel() {
        if (mPeerParams != null) {
            int logLevel = ConfigMgr.getInstance().getCommonConfig().log.level;
            if (AppRTVCUtils.isDebug()) {
                logLevel = Logging.Severity.LS_INFO.ordinal();
            }
            Log.D(TAG, "setLogLevel logLevel=" + logLevel);
        }
    }

    /**
     * Maps the numeric profile from AVParams to a video profile: 0 to P360_1, 1 to P480_1, 2 to
     * P360_2, 4 to P540_1, 6 to P720_1, 8 to screen capture, and any other value, such as 3, to
     * P360_2. With the parse defaults, profile 2 gives 640x360 encode and 1280x720 preview at 15
     * fps, with start bitrate 400 from AVParams rather than from the profile.
     */
    private void initPeerConnectionParams(FunctionBaseInfo.FunctionType type, boolean isCaller) {

        AudioVideoParams mAVParams = this.AVParams;
        // AVParams starts non-null; this guard only rebuilds defaults when it has been cleared.
        if (mAVParams == null) {
            mAVParams = this.AVParams = new AudioVideoParams();
        }

        if (mAVParams.videoProfile == 0) {
            mVideoProfile = ARTVCVideoProfile.P360_1;
        } else if (mAVParams.videoProfile == 1) {
            mVideoProfile = ARTVCVideoProfile.P480_1;
        } else if (mAVParams.videoProfile == 2) {
            mVideoProfile = ARTVCVideoProfile.P360_2;
        } else if (mAVParams.videoProfile == 4) {
            mVideoProfile = ARTVCVideoProfile.P540_1;
        } else if (mAVParams.videoProfile == 6) {
            mVideoProfile = ARTVCVideoProfile.P720_1;
        } else if (mAVParams.videoProfile == 8) {
            mVideoProfile = ARTVCVideoProfile.PSCREEN_CAPTURE;
        } else {
            mVideoProfile = ARTVCVideoProfile.P360_2;
        }

        mVideoParamas = new VideoParameters(mVideoProfile);
        int videoWidth = mVideoParamas.videoWidth;
        int videoHeight = mVideoParamas.videoHeight;
        int localVideoWidth = mVideoParamas.previewVideoWidth;
        int localVideoHeight = mVideoParamas.previewVideoHeight;
        int videoFps = mVideoParamas.fps;
        int videoStartBitrate = mAVParams.bitrate;
        // Audio bitrate and both codec names come from config, not from extras, so they are the
        // same for every call.
        int getAudioStartBitrate = ConfigMgr.getInstance().getCommonConfig().artvcConfig.audioBitrate;
        String videoCodec = ConfigMgr.getInstance().getARTVCDeviceConfig().videoCodec;
        String audioCodec = ConfigMgr.getInstance().getARTVCDeviceConfig().audioCodec;

        AudioEffectsConfig aeConfig = ConfigMgr.getInstance().getAudioEffectsDevConfig();
        // The config holds enable switches while the parameters take disable flags, hence the
        // negation: an AEC switch that is on gives disableAec false.
        boolean disableAec = !aeConfig.getAudioAECSwitch();
        boolean disableAgc = !aeConfig.getAudioAGCSwitch();
        boolean disableNs  = !aeConfig.getAudioNSSwitch();

        boolean enableLevelControl = ConfigMgr.getInstance().getCommonConfig().artvcConfig.enableLevelControl == 1;

        // For the two stock call types, a zero width or height from the profile is replaced by the
        // config value; non-zero values are kept.
        if (isStockType()) {
            videoWidth = videoWidth == 0 ? ConfigMgr.getInstance().getCommonConfig().artvcConfig.width : videoWidth;
            videoHeight = videoHeight == 0 ? ConfigMgr.getInstance().getCommonConfig().artvcConfig.height : videoHeight;
        }

        // Only cameraIndex 1 selects the back camera. The default 0, and any other value, selects
        // the front one.
        isFrontCamera = mAVParams.cameraIndex != 1;

        // Function type letters are local video, local audio, remote video, remote audio from the caller's side;
        // the callee gets the local and remote halves swapped.
        boolean localVideo = false;
        boolean localAudio = false;
        boolean remoteVideo = false;
        boolean remoteAudio = false;
        // A type with no case leaves all four flags false. Worked example: for
        // FUNCTION_TYPE_X_A_V_X the caller branch sets localAudio and remoteVideo, while the
        // callee branch below sets localVideo and remoteAudio for the same type.
        if(isCaller) {
            switch (type) {
                case FUNCTION_TYPE_V_A_V_A:
                    localVideo = true;
                    localAudio = true;
                    remoteVideo = true;
                    remoteAudio = true;
                    break;
                case FUNCTION_TYPE_X_A_X_A:
                    localAudio = true;
                    remoteAudio = true;
                    break;
                case FUNCTION_TYPE_V_X_V_X:
                    localVideo = true;
                    remoteVideo = true;
                    break;
                case FUNCTION_TYPE_X_X_V_X:
                    remoteVideo = true;
                    break;
                case FUNCTION_TYPE_X_X_X_A:
                    remoteAudio = true;
                    break;
                case FUNCTION_TYPE_X_X_V_A:
                    remoteVideo = true;
                    remoteAudio = true;
                    break;
                case FUNCTION_TYPE_X_A_X_X:
                    localAudio = true;
                    break;
                case FUNCTION_TYPE_X_A_V_X:
                    localAudio = true;
                    remoteVideo = true;
                    break;
                case FUNCTION_TYPE_X_A_V_A:
                    localAudio = true;
                    remoteVideo = true;
                    remoteAudio = true;
                    break;
                case FUNCTION_TYPE_V_X_X_X:
                    localVideo = true;
                    break;
                case FUNCTION_TYPE_V_X_X_A:
                    localVideo = true;
                    remoteAudio = true;
                    break;
                case FUNCTION_TYPE_V_X_V_A:
                    localVideo = true;
                    remoteVideo = true;
                    remoteAudio = true;
                    break;
                case FUNCTION_TYPE_V_A_X_X:
                    localVideo = true;
                    localAudio = true;
                    break;
                case FUNCTION_TYPE_V_A_V_X:
                    localVideo = true;
                    localAudio = true;
                    remoteVideo = true;
                    break;
                case FUNCTION_TYPE_V_A_X_A:
                    localVideo = true;
                    localAudio = true;
                    remoteAudio = true;
                    break;
                default:
                    break;
            }
        } else {
            switch (type) {
                case FUNCTION_TYPE_V_A_V_A:
                    localVideo = true;
                    localAudio = true;
                    remoteVideo = true;
                    remoteAudio = true;
                    break;
                case FUNCTION_TYPE_X_A_X_A:
                    localAudio = true;
                    remoteAudio = true;
                    break;
                case FUNCTION_TYPE_V_X_V_X:
                    localVideo = true;
                    remoteVideo = true;
                    break;
                case FUNCTION_TYPE_X_X_V_X:
                    localVideo = true;
                    break;
                case FUNCTION_TYPE_X_X_X_A:
                    localAudio = true;
                    break;
                case FUNCTION_TYPE_X_X_V_A:
                    localVideo = true;
                    localAudio = true;
                    break;
                case FUNCTION_TYPE_X_A_X_X:
                    remoteAudio = true;
                    break;
                case FUNCTION_TYPE_X_A_V_X:
                    localVideo = true;
                    remoteAudio = true;
                    break;
                case FUNCTION_TYPE_X_A_V_A:
                    localVideo = true;
                    localAudio = true;
                    remoteAudio = true;
                    break;
                case FUNCTION_TYPE_V_X_X_X:
                    remoteVideo = true;
                    break;
                case FUNCTION_TYPE_V_X_X_A:
                    localAudio = true;
                    remoteVideo = true;
                    break;
                case FUNCTION_TYPE_V_X_V_A:
                    localVideo = true;
                    localAudio = true;
                    remoteVideo = true;
                    break;
                case FUNCTION_TYPE_V_A_X_X:
                    remoteVideo = true;
                    remoteAudio = true;
                    break;
                case FUNCTION_TYPE_V_A_V_X:
                    localVideo = true;
                    remoteVideo = true;
                    remoteAudio = true;
                    break;
                case FUNCTION_TYPE_V_A_X_A:
                    localAudio = true;
                    remoteVideo = true;
                    remoteAudio = true;
                    break;
                default:
                    break;
            }
        }
        // Near the end the flags are passed as localVideo, remoteVideo, localAudio, remoteAudio,
        // which groups by media rather than by direction, followed by the camera facing and the
        // relay flag. Keep this order if the flag computation above changes.
        mPeerParams = new PeerConnectionClient.PeerConnectionParameters(
                false, false,
                localVideoWidth,
                localVideoHeight,
                videoWidth,
                videoHeight,
                videoFps,
                videoStartBitrate,
                videoCodec,
                true,
                false,
                getAudioStartBitrate,
                audioCodec,
                false,
                false,
                false,
                false,
                disableAec,
                disableAgc,
                disableNs,
                enableLevelControl,
                false,
                false,
                null,
                localVideo,
                remoteVideo,
                localAudio,
                remoteAudio,
                isFrontCamera,
                isForceRelay);
        // Runs after mPeerParams is assigned, because setLogLevel returns early while it is null.
        setLogLevel();

        // mStatics is null when no session has been started. Otherwise it records preview size,
        // profile fps as maximum, start bitrate as maximum, encode size, and a fixed minimum fps
        // of 5.
        if (mStatics != null) {
            mStatics.preWidth = localVideoWidth;
            mStatics.preHeight = localVideoHeight;
            mStatics.maxFps = videoFps;
            mStatics.maxBitrate = videoStartBitrate;

            mStatics.encodeWidth = videoWidth;
            mStatics.encodeHeight = videoHeight;
            mStatics.minFps = 5;
        }
        Log.D(TAG, "initPeerConnectionParams params="+mPeerParams.toString());
    }

    /**
     * Also captures the current signature field, so parseSessionExtraInfo must run before this to
     * supply it.
     */
    private void initSessionConnectionParams(String userId,
                                             Map<String, String> extraInfos,
                                             String bizName, String subBiz,
                                             BaseCallInfo.RoomType roomType, BaseCallInfo.AppType appType,
                                             List<Integer> defaultFunction) {
        mSessionParams = new SessionParameters(userId, extraInfos, bizName, subBiz, roomType, appType, defaultFunction, signature);
    }

    /**
     * With no stored call info the type defaults to WEBRTC, which is not a stock type, so the
     * method returns false.
     */
    private boolean isStockType() {
        int type = APCallType.CALL_TYPE_WEBRTC.getType();
        if (mBaseInfo != null) {
            type = mBaseInfo.callType;
        }
        return (type == APCallType.CALL_TYPE_STOCK_CALLER.getType() || type == APCallType.CALL_TYPE_STOCK_CALLEE.getType());
    }

    /**
     * Loads a logger class by name and builds it with its no-argument constructor. Each listed
     * reflective failure prints the trace and installs a null logger instead.
     */
    @SuppressWarnings("unchecked")
    private void initLogger() {
        try {
            Class<Logger> clazz = (Class<Logger>)Class.forName("com.alipay.mobile.artvccore.biz.log.AlipayLog");
            Log.setLogger(clazz.getConstructor().newInstance());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Log.setLogger(null);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            Log.setLogger(null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            Log.setLogger(null);
        } catch (InstantiationException e) {
            e.printStackTrace();
            Log.setLogger(null);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            Log.setLogger(null);
        }
    }

    /**
     * The order matters. The session check comes first, then the extras are parsed, which sets
     * timeout, signature, relay and record flags, then the monitors start, then the parameters are
     * built with that signature and the session is created. Only after that are the default
     * functions turned into AV calls as caller.
     */
    public void createSession(APCallerInfo callerInfo, List<Integer> defaultFunction, Bundle extraInfo) {

        isMakeJoinMode = false;
        if (!initSession(callerInfo)) {
            Log.D(TAG, "createSession preCheck failed!");
            return ;
        }

        parseSessionExtraInfo(extraInfo);

        startMonitor();
        initSessionConnectionParams(callerInfo.localUserId, callerInfo.extInfos, callerInfo.bizName, callerInfo.subBiz, callerInfo.roomType, callerInfo.appType, defaultFunction);
        sessionClient.createSession(mSessionParams);

        sessionStatus = Status.SessionStatus.SessionConnecting;
        sessionDefaultFunctions = defaultFunction;

        // Values outside the getVal range of FUNCTION_TYPE_V_A_V_A through FUNCTION_TYPE_V_A_X_A
        // are skipped without notice. Because initAVCall refuses once a client exists, a second
        // in-range value fails and reports -101.
        if (sessionDefaultFunctions != null && sessionDefaultFunctions.size() > 0) {
            for (Integer functionVal : defaultFunction) {
                if (functionVal >= FunctionBaseInfo.FunctionType.FUNCTION_TYPE_V_A_V_A.getVal()
                        && functionVal <= FunctionBaseInfo.FunctionType.FUNCTION_TYPE_V_A_X_A.getVal()) {
                    FunctionBaseInfo.FunctionType type = FunctionBaseInfo.FunctionType.fromVal(functionVal);
                    boolean bSuc = initAVCall(type, true);
                    if (!bSuc) {
                        notifyCall(-101, "initAVCall failed!");
                        continue;
                    }
                    // Each successful AV init arms the session timeout; with AV_TIMEOUT 60 it
                    // fires after 60000 ms unless exitSession or notifyCallConnectState removes it
                    // first.
                    mHandler.sendEmptyMessageDelayed(MSG_SESSION_TIMEOUT, AV_TIMEOUT * 1000);
                }
            }
        }
    }

    /**
     * Mirrors createSession for the callee side. The session parameters get null default functions
     * and instead carry the roomId and rtoken from calleeInfo. AV calls are initialised with
     * isCaller false, so the media directions are swapped.
     */
    public void joinSession(APCalleeInfo calleeInfo, List<Integer> defaultFunction, Bundle extraInfo) {

        isMakeJoinMode = false;
        if (!initSession(calleeInfo)) {
            Log.D(TAG, "createSession preCheck failed!");
            return;
        }

        parseSessionExtraInfo(extraInfo);

        startMonitor();
        initSessionConnectionParams(calleeInfo.localUserId,
                                    calleeInfo.extInfos,
                                    calleeInfo.bizName,
                                    calleeInfo.subBiz,
                                    calleeInfo.roomType,
                                    calleeInfo.appType,
                                    null);
        mSessionParams.roomId = calleeInfo.roomId;
        mSessionParams.rtoken = calleeInfo.rtoken;
        sessionDefaultFunctions = defaultFunction;
        sessionClient.joinSession(mSessionParams);

        sessionStatus = Status.SessionStatus.SessionConnecting;
        if (sessionDefaultFunctions != null && sessionDefaultFunctions.size() > 0) {
            for (Integer functionVal : sessionDefaultFunctions) {
                if (functionVal >= FunctionBaseInfo.FunctionType.FUNCTION_TYPE_V_A_V_A.getVal()
                        && functionVal <= FunctionBaseInfo.FunctionType.FUNCTION_TYPE_V_A_X_A.getVal()) {
                    FunctionBaseInfo.FunctionType type = FunctionBaseInfo.FunctionType.fromVal(functionVal);
                    boolean bSuc = initAVCall(type, false);
                    if (!bSuc) {
                        notifyCall(-101, "initAVCall failed!");
                        continue;
                    }
                    mHandler.sendEmptyMessageDelayed(MSG_SESSION_TIMEOUT, AV_TIMEOUT * 1000);
                }
            }
        }
    }

    /**
     * Synchronized, and repeat calls do nothing: a closing or closed session returns at once,
     * although the session timeout is still removed first. Teardown runs in order: end type, AV
     * call, which may signal the peer, message client, monitors, session client, stats submit,
     * counter reset. Only after that are invite mode, status and the 207 notification updated.
     * initSession calls this while holding the same lock, which Java monitors allow.
     */
    public synchronized void exitSession(boolean notifyPeer) {
        if(mHandler.hasMessages(MSG_SESSION_TIMEOUT)) {
            mHandler.removeMessages(MSG_SESSION_TIMEOUT);
        }

        if(this.sessionStatus == Status.SessionStatus.SessionClosing ||
                this.sessionStatus == Status.SessionStatus.SessionClosed) {
            return;
        }

        this.sessionStatus = Status.SessionStatus.SessionClosing;

        if(mStatics != null) {
            mStatics.endType = CallEndType.CALLER_EXIT;
        }

        if (mARTCClient != null) {
            Log.D(TAG, "exitAVCall from exitSession");
            exitAVCall(notifyPeer);
        }

        if (messageClient != null) {
            exitMessageTransfer();
        }

        stopMonitor();
        if (sessionClient != null) {
            sessionClient.exitSession();
        }

        if (mStatics != null) {
            mStatics.submit();
        }
        sessionClient = null;
        resetStatsValues();
        this.isInviteMode = false;
        sessionStatus = Status.SessionStatus.SessionClosed;
        notifyCall(207, "Session Eixt!");
    }

    /**
     * Only acts while a session exists. It needs mExtraInfo to be non-null then, because the biz
     * info is read from it without a check.
     */
    public void inviteToJoinSession(String peerId, List<Integer> defaultFunction) {
        if (sessionClient != null) {
            String bizInfo = mExtraInfo.getString("extraBizInfo");
            sessionClient.inviteToJoinSession(peerId, defaultFunction, bizInfo);
        }
    }

    /**
     * The reply is always sent first. On Accept the callee info gets the room id and rtoken saved
     * from the invite and the session is joined with the stored default functions. Any other reply
     * clears those functions.
     */
    public void reply(APCalleeInfo calleeInfo, FunctionBaseInfo.CallReplyType replyType, Bundle extraInfo) {
        replyToJoinSession(replyType);
        if (replyType.getVal() == FunctionBaseInfo.CallReplyType.Accept.getVal()) {
            calleeInfo.roomId = invitedRoomId;
            calleeInfo.rtoken = invitedRtoken;
            this.joinSession(calleeInfo, sessionDefaultFunctions, extraInfo);
        } else {
            sessionDefaultFunctions = null;
        }
    }

    /**
     * Nothing is sent until initUserInfo has created the invite handler.
     */
    public void replyToJoinSession(FunctionBaseInfo.CallReplyType replyType) {
        if (invitedHandler != null) {
            invitedHandler.replyInviteToJoinSesseion(invitedRoomId, invitedPeerId, replyType);
        }
    }

    /**
     * On Accept, the callee AV client is created before replying. If initAVCall fails, this
     * returns with no reply sent at all. On other reply types only the reply is sent. Only on
     * Accept is an AV timeout scheduled after the reply.
     */
    public void replyAVCall(FunctionBaseInfo.CallReplyType type, Bundle extraInfo) {
        if (type.getVal() == FunctionBaseInfo.CallReplyType.Accept.getVal()) {
            // Parsed before the timeout is armed below, so a timeout given in these extras applies
            // to this call.
            parseFunctonExtraInfo(extraInfo);

            if(!initAVCall(functionCallFunctionType, false)) {
                Log.D(TAG, "replyFunctionCall preCheck failed!");
                return ;
            }
            mARTCClient.replyConnection(mSessionParams, functionCallFunctionType, functionCallPeerId, functionCallSessionId);
            isAVCallStarted = true;
        }
        // sessionClient is used without a null check, so an active session is required for every
        // reply type.
        sessionClient.replyFunctionCall(functionCallPeerId, functionCallFunctionType, type, functionCallSessionId);
        if (type.getVal() == FunctionBaseInfo.CallReplyType.Accept.getVal()) {
            mHandler.sendEmptyMessageDelayed(MSG_AVCALL_TIMEOUT, AV_TIMEOUT * 1000);
        }
    }

    /**
     * Requires an active session, since sessionClient and mSessionParams are used unguarded. A
     * null peerId falls back to the first entry of otherIds. When none is available the freshly
     * initialised call is torn down without signalling: its status is still AVCallInit, so
     * exitAVCall would not notify the peer anyway. Otherwise the session client names the function
     * call and its sessionId is handed to the connection, then the status, the 203 notification
     * and the timeout follow.
     */
    public void createAVCall(FunctionBaseInfo.FunctionType type, String peerId, Bundle extraInfo) {
        parseFunctonExtraInfo(extraInfo);

        if(!initAVCall(type, true)) {
            Log.D(TAG, "createFunctionCall preCheck failed!");
            return;
        }

        if(peerId == null) {
            if(mSessionParams.otherIds != null && mSessionParams.otherIds.size() > 0) {
                peerId = mSessionParams.otherIds.get(0);
            }

            if(peerId == null) {
                notifyCall(-103, "peerId is null!");
                exitAVCall(false);
                return;
            }
        }

        String sessionId = sessionClient.createFunctionCall(peerId, type);
        mARTCClient.createConnection(mSessionParams, type, peerId, sessionId);
        avCallStatus = Status.AVCallStatus.AVCallConnecting;
        notifyCall(203, null);
        isAVCallStarted = true;
        mHandler.sendEmptyMessageDelayed(MSG_AVCALL_TIMEOUT, AV_TIMEOUT * 1000);
    }

    /**
     * needSendPeer is read before the status is overwritten; that order is what lets a connecting
     * or connected call still signal the peer. Signalling uses mARTCClient's fields, so it relies
     * on the client still being present. The EGL context is released after the views that were
     * initialised with it. Calling this with no client still sets the status to closed and
     * notifies 122.
     */
    public synchronized void exitAVCall(boolean notifyPeer) {

        Log.D(TAG, "AVCall exit!");

        boolean needSendPeer = avCallStatus == Status.AVCallStatus.AVCallConnecting || avCallStatus == Status.AVCallStatus.AVCallConnected;
        avCallStatus = Status.AVCallStatus.AVCallClosing;

        if(mHandler.hasMessages(MSG_AVCALL_TIMEOUT)) {
            mHandler.removeMessages(MSG_AVCALL_TIMEOUT);
        }

        if(notifyPeer && needSendPeer) {
            sessionClient.exitFunctionCall(this.mARTCClient.peerId,
                    this.mARTCClient.functionType,
                    this.mARTCClient.sessionId);
        }

        if (mARTCClient != null) {
            mARTCClient.disconnect();
            mARTCClient = null;
        }
        if (mLocalView != null) {
            ((ARTVCViewImpl)mLocalView).release();
            mLocalView = null;
        }
        if (mRemoteView != null) {
            ((ARTVCViewImpl)mRemoteView).release();
            mRemoteView = null;
        }

        if(mRootEglBase != null) {
            mRootEglBase.release();
            mRootEglBase = null;
        }

        avCallStatus = Status.AVCallStatus.AVCallClosed;
        notifyCall(122, "AVCall exit!");
    }

    /**
     * Called from exitSession; startMonitor starts both monitors again for the next session.
     */
    private void stopMonitor() {
        if (mNetMonitor != null) {
            mNetMonitor.stopMonitor();
        }
        if (mInterruptMonitor != null) {
            mInterruptMonitor.stopMonitor();
        }
    }

    /**
     * The result arrives through the switch handler, which updates the static facing flag and
     * notifies FRONT_CAMERA or BACK_CAMERA. A switch error produces no notification.
     */
    public void switchCamera() {
        if (mARTCClient != null) {
            mARTCClient.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {

                @Override
                public void onCameraSwitchDone(boolean bFrontCamera) {
                    isFrontCamera = bFrontCamera;
                    notifyCall(bFrontCamera ? ErrorCode.FRONT_CAMERA : ErrorCode.BACK_CAMERA, null);
                }

                @Override
                public void onCameraSwitchError(String string) {

                }
            });
        }
    }

    /**
     * The parameter shadows the bMute field, which this method leaves unchanged.
     */
    public void switchMicMute(boolean bMute) {
        if (mARTCClient != null) {
            mARTCClient.setMicMute(bMute);
        }
    }

    public void switchSpeaker(boolean bEnable) {
        if (mARTCClient != null) {
            mARTCClient.switchSpeaker(bEnable);
        }
    }

    public void setCameraEnabled(boolean enable) {
        if (mARTCClient != null) {
            mARTCClient.setCameraEnable(enable);
        }
    }

    /**
     * Builds the handler that sends and receives session invitations under this user's id and biz
     * names, using the signal sender set at that moment. replyToJoinSession sends nothing before
     * this has run.
     */
    public void initUserInfo(BaseCallInfo info) {
        invitedHandler = new SessionInvitedHandler(info.localUserId, info.bizName, info.subBiz, signalSender, inviteEvent);
    }

    /*
     * For session join in mode
     */
    public void joinCall(APCalleeInfo calleeInfo, APCallListener listener, Bundle bundle) {

        String brokerID = null;

        if(calleeInfo.subBiz != null) {
            brokerID = calleeInfo.subBiz;
        } else if(calleeInfo.extInfos != null && calleeInfo.extInfos.containsKey("brokerId")) {
            brokerID = calleeInfo.extInfos.get("brokerId");
        }

        mExtraInfo = bundle;
        calleeInfo.subBiz = brokerID;
        calleeInfo.roomType = BaseCallInfo.RoomType.Double;
        calleeInfo.appType = BaseCallInfo.AppType.Alipay;

        if(listener != null) {
            mCallListener = listener;
        }

        List<Integer> defaultFuncArr = new ArrayList<Integer>();
        defaultFuncArr.add(FunctionBaseInfo.FunctionType.FUNCTION_TYPE_V_A_V_A.getVal());

        joinSession(calleeInfo, defaultFuncArr, bundle);

        if(bundle != null) {
            AV_TIMEOUT = AVParams.timeout = bundle.getInt("com.alipay.mrtvc.TIMEOUT", 60);
        }
        // Set after joinSession, because joinSession resets this flag to false.
        isMakeJoinMode = true;
    }

    /**
     *  For session create in mode
     * @param callerInfo
     * @param listener
     * @param extraInfo
     */
    public void makeCall(APCallerInfo callerInfo, APCallListener listener, Bundle extraInfo) {
        String brokerID = null;

        if(callerInfo.subBiz != null) {
            brokerID = callerInfo.subBiz;
        } else if(callerInfo.extInfos != null && callerInfo.extInfos.containsKey("brokerId")) {
            brokerID = callerInfo.extInfos.get("brokerId");
        }

        mExtraInfo = extraInfo;
        callerInfo.subBiz = brokerID;
        callerInfo.roomType = BaseCallInfo.RoomType.Double;
        callerInfo.appType = BaseCallInfo.AppType.Alipay;

        if(listener != null) {
            mCallListener = listener;
        }

        List<Integer> defaultFuncArr = new ArrayList<Integer>();
        defaultFuncArr.add(FunctionBaseInfo.FunctionType.FUNCTION_TYPE_V_A_V_A.getVal());

        createSession(callerInfo, defaultFuncArr, mExtraInfo);

        if(mExtraInfo != null) {
            AV_TIMEOUT = AVParams.timeout = mExtraInfo.getInt("com.alipay.mrtvc.TIMEOUT", 60);
        }
        isMakeJoinMode = true;
    }

    /**
     * The session client and invite handler receive the sender when they are constructed, so this
     * must be called before initSession or initUserInfo.
     */
    public void setSignalSender(SignalSender sender) {
        this.signalSender = sender;
    }

    /**
     * Created once per call and bound to the shared EGL context; the local view gets no renderer
     * events.
     */
    public ARTVCView getLocalView() {

        if (mLocalView == null) {
            mLocalView = new ARTVCViewImpl(mContext);

            if(mRootEglBase == null) {
                mRootEglBase = EglBase.create();
            }
            // Local view Settings
            ((ARTVCViewImpl)mLocalView).init(mRootEglBase.getEglBaseContext(), null);
        }

        return mLocalView;
    }

    /**
     * The remote view reports its first rendered frame as UI_REMOTE_FIRST_RENDERED, which the
     * listener receives as onRemoteViewFirstRendered.
     */
    public ARTVCView getRemoteView() {
        if (mRemoteView == null) {

            mRemoteView = new ARTVCViewImpl(mContext);

            if(mRootEglBase == null) {
                mRootEglBase = EglBase.create();
            }

            ((ARTVCViewImpl)mRemoteView).init(mRootEglBase.getEglBaseContext(), new RendererCommon.RendererEvents() {
                @Override
                public void onFirstFrameRendered() {
                    Log.D(TAG, "onFirstFrameRendered");
                    notifyCall(ErrorCode.UI_REMOTE_FIRST_RENDERED, null);
                }

                @Override
                public void onFrameResolutionChanged(int i, int i1, int i2) {
                }
            });
        }

        return mRemoteView;
    }

    /**
     * The session is created with the second bundle, while mExtraInfo is then set to the first
     * one, whose "extraBizInfo" a later inviteToJoinSession sends. exitSession resets invite mode.
     */
    public void invite(APCallerInfo callerInfo, String inviteePeerId, Bundle extraInfo, List<Integer> defaultFunction, Bundle bundle) {
        createSession(callerInfo, defaultFunction, bundle);
        this.isInviteMode = true;
        this.invitedPeerId = inviteePeerId;
        this.mExtraInfo = extraInfo;
    }

    /**
     * mExtraInfo is set first, because inviteToJoinSession reads the biz info from it.
     */
    public void invite(String inviteeId, Bundle bundle) {
        this.mExtraInfo = bundle;
        inviteToJoinSession(inviteeId, sessionDefaultFunctions);
    }

    SignalSender signalSender;

    /**
     * Session client callbacks. Each one updates status or statistics as needed and turns the
     * event into a listener code through notifyCall.
     */
    private AliRTCSessionClient.SessionEvent sessionEvent = new AliRTCSessionClient.SessionEvent() {
        // Records the protocol error only in the statistics; the listener is not notified here.
        public void onCreateSession(ProtocolError error, String message) {
            Log.D(TAG, "onCreateSession error=" + error + "  message=" + message);
            callProtocolErrorStatics(error.getCode(), error.getMsg());
        }

        public void onSessionCreated() {
            Log.D(TAG, "-----> onSessionCreated");
            sessionStatus = Status.SessionStatus.SessionConnected;
            // Any earlier message client is dropped before the new one is created. The new one
            // uses the first self id, so selfIds must not be empty here.
            exitMessageTransfer();
            messageClient = new AliTextMessageClient(messageEvents,
                    signalSender,
                    mSessionParams.selfIds.get(0),
                    mSessionParams.bizName,
                    mSessionParams.subBiz);

            messageClient.listen();
            notifyCall(ErrorCode.PEER_JOINED_EVENT, null);
        }

        public void onSessionJointOrLeave(String peerId, boolean isEnter) {
            Log.D(TAG, "-----> onSessionJointOrLeave isEnter="+isEnter+",peerId="+peerId);
            // When the peer leaves, a connecting or connected AV call is closed without
            // signalling, because there is no peer left to tell, and messaging is dropped.
            if (!isEnter) {
                if(avCallStatus == Status.AVCallStatus.AVCallConnecting || avCallStatus == Status.AVCallStatus.AVCallConnected) {
                    // force to exit
                    exitAVCall(false);
                }
                exitMessageTransfer();
                notifyCall(ErrorCode.PEER_LEAVE_EVENT, null);
            } else {
                notifyCall(ErrorCode.PEER_JOINED_EVENT, null);
            }
        }

        public void onReceiveTextMessage(AliTextMessage msg) {
            Log.D(TAG, "onCreateSession msg=" + msg);
            notifyCall(ErrorCode.RECV_TEXT_MESSAGE, null, msg.toBundle());
        }

        // States with no branch here produce no notification.
        public void onRemoteFuntionStateChange(String peerId, FunctionBaseInfo.FunctionType type, AVCallState state) {
            Log.D(TAG, "onRemoteFuntionStateChange peerId=" + peerId + " funType=" + type + " state=" + state);
            if (state == AVCallState.AVCallConnected) {
                notifyCall(ErrorCode.PEER_ACCEPTED, null);
            } else if (state == AVCallState.AVCallRefused) {
                notifyCall(ErrorCode.CALL_BUSY, null);
            } else if (state == AVCallState.AVCallCancel) {
                notifyCall(ErrorCode.CALL_CANCELLED, null);
            } else if (state == AVCallState.AVCallTimeout) {
                notifyCall(ErrorCode.CALL_TIMEOUT, "PEER REPLAY TIMEOUT");
            } else if( state == AVCallState.AVCallAlerting) {
                notifyCall(ErrorCode.PEER_ALERTING, null);
            } else if(state == AVCallState.AVCallNetworkError) {
                notifyCall(ErrorCode.CALL_NETWORK_ERROR, "CALL Network error!");
            } else if(state == AVCallState.AVCallInterrupt) {
                notifyCall(ErrorCode.CALL_INTERRUPT, "CALL HAS INTERRUPT!");
            } else if (state == AVCallState.AVCallPredialFail){
                notifyCall(ErrorCode.CALL_PREDIAL_ERRROR, "CALL PREDIAL FALUIED!");
            } else if (state == AVCallState.AVCallNetworkChanged){
                notifyCall(ErrorCode.CALL_NETWORK_CHANGE, "CALL NETWORK CHANGE!");
            } else if (state == AVCallState.AVCallEngineNotSupport){
                notifyCall(ErrorCode.CALL_ENGINE_NOT_SUPPORT, "CALL ENGINE NOT SUPPORT!");
            }
        }

        public void onRemoteStateChange(String peerId, RemoteState state) {
            Log.D(TAG, "onRemoteStateChange");
            // Remote state changes are ignored while the AV call has only been initialised and not
            // yet started.
            if(Status.AVCallStatus.AVCallInit == avCallStatus) {
                return;
            }

            if(state == RemoteState.RemoteBackForeground) {
                notifyCall(ErrorCode.PEER_BACKWARD, null);
            } else if(state == RemoteState.RemotePause) {
                notifyCall(ErrorCode.PEER_PAUSE, null);
            } else if(state == RemoteState.RemoteMediaServerBroken) {
                callProtocolErrorStatics(ARTVCError.MEDIA_SERVER_BROKEN.getCode(), "Media server broken");
                notifyCall(ErrorCode.PEER_MS_BROKEN, "MEDIA_SERVER_ERROR");
            } else if(state == RemoteState.RemoteOfflineError) {
                notifyCall(ErrorCode.PEER_OFFLINE, null);
            } else if(state == RemoteState.RemoteRecover) {
                notifyCall(ErrorCode.PEER_RECOVER, null);
            } else if (state == RemoteState.RemoteForegroundBack){
                notifyCall(ErrorCode.PEER_BACK_FOREGROUND, null);
            }
        }

        @Override
        public void onInviteToJoinTimeout(String peerId) {
            Log.D(TAG, "onInviteToJoinTimeout");
            notifyCall(ErrorCode.CALL_TIMEOUT, "PEER REPLYT TIMEOUT");
        }

        @Override
        public void onCallPreExit(String roomId, String peerId) {

            Log.D(TAG, "onCallPreExit, roomId = " + roomId + " peerId = " + peerId);
            // Session status moves to pre-closing, and the AV client is told the remote user left,
            // but nothing is torn down here.
            sessionStatus = Status.SessionStatus.SessionPreClosing;

            if (mARTCClient != null) {
                mARTCClient.onRemoteUserExited();
            }

            notifyCall(ErrorCode.PEER_CALL_PRE_EXIT, null);
        }

        @Override
        public void onCallExited(String callFeedBack) {
            Log.D(TAG, "onCallExited, callFeedBack = " + callFeedBack);

            // Both "conversationDone" and "callDone" end as CALL_HANGUP. Any unlisted or null
            // feedback becomes CALL_DISCONNECTED, because equals is called on the literal.
            if ("conversationDone".equals(callFeedBack)) {
                notifyCall(ErrorCode.CALL_HANGUP, null);
            }
            else if ("cancel".equals(callFeedBack)) {
                notifyCall(ErrorCode.CALL_CANCELLED, null);
            }
            else if ("reject".equals(callFeedBack)) {
                notifyCall(ErrorCode.CALL_REFUSED, null);
            }
            else if ("busy".equals(callFeedBack)) {
                notifyCall(ErrorCode.CALL_BUSY, null);
            }
            else if ("timeout".equals(callFeedBack)) {
                notifyCall(ErrorCode.CALL_TIMEOUT, "PEER REPLY TIMEOUT");
            }
            else if ("callDone".equals(callFeedBack)) { // 对方主动退出
                notifyCall(ErrorCode.CALL_HANGUP, null);
            }
            else {
                notifyCall(ErrorCode.CALL_DISCONNECTED, "UNKNOW ERROR");
            }
        }
    };

    /**
     * Invite handler callbacks. They store the room and peer that reply and replyToJoinSession
     * later use.
     */
    private SessionInvitedHandler.InviteEvent inviteEvent = new SessionInvitedHandler.InviteEvent() {
        public void onReceiveInvite(String invitePeerId, String bizInfo, String roomId) {
            invitedPeerId = invitePeerId;
            invitedRoomId = roomId;

            if(inviteListener != null) {
                Bundle extraInfo = new Bundle();
                // The room id reaches the listener under the "sessionId" key.
                extraInfo.putString("sessionId", roomId);
                extraInfo.putString("extraBizInfo", bizInfo);

                inviteListener.onInvite(invitePeerId, extraInfo);
            } else {
                Log.D(TAG, "onReceiveInvite failed for inviteListener is null");
            }
        }

        @Override
        public void onReceiveJoinSessionReply(String invitePeerId, FunctionBaseInfo.CallReplyType type) {
            if(inviteListener != null) {
                inviteListener.onInviteReply(invitePeerId, type);
            }
        }

        // Overwrites the room id with the verified session id and stores the rtoken; reply copies
        // both into the callee info before joining.
        public void onInviteVerifyResult(String sessionId, String rtoken) {
            invitedRoomId = sessionId;
            invitedRtoken = rtoken;
        }
    };


    /**
     * Message client callbacks, passed through to the listener with the message as a Bundle.
     */
    AliTextMessageClient.MessageEvents messageEvents = new AliTextMessageClient.MessageEvents() {
        public void onSendTextMessage(AliTextMessage msg) {
            Log.D(TAG, "onSendTextMessage msg=" + msg);
            notifyCall(ErrorCode.SEND_TEXT_MESSAGE, null, msg.toBundle());
        }

        public void onReceiveTextMessage(AliTextMessage msg) {
            Log.D(TAG, "onReceiveTextMessage msg=" + msg.getContent());
            notifyCall(ErrorCode.RECV_TEXT_MESSAGE, null, msg.toBundle());
        }
    };

    /**
     * A null peerId is filled in only when there is exactly one other participant; with zero or
     * several the message is dropped silently. A zero timestamp is replaced by the current time.
     */
    public void sendTextMessage(TextMessage message) {
        if(message.peerId == null) {
            if(mSessionParams.otherIds.size() != 1) {
                return;
            } else {
                message.peerId = mSessionParams.otherIds.get(0);
            }
        }

        if(message.timestamp == 0) {
            message.timestamp = System.currentTimeMillis();
        }

        messageClient.sendTextMessage(message);
    }

    /**
     * Only drops the reference; nothing is called on the old client.
     */
    public void exitMessageTransfer() {
        if (messageClient != null) {
            messageClient = null;
        }
    }

    public boolean isAlive() {
        boolean alive = false;
        if (sessionClient != null) {
            alive = sessionClient.isAlive();
        }
        return alive;
    }

    /**
     * AV client callbacks covering call answers, connection state, rendering and stats reports.
     */
    private AppRTCClient.AVRTCEvents mAVRTCEvents = new AppRTCClient.AVRTCEvents() {

        @Override
        public void onPeerConnectionClosed(FunctionBaseInfo.FunctionType type) {
            Log.D(TAG, "onPeerConnectionClosed");
            // Returns early when there is no client or the call is already closing or closed, so a
            // close that arrives during or after exitAVCall does not run teardown a second time.
            if(mARTCClient == null) {
                return ;
            }

            if(avCallStatus == Status.AVCallStatus.AVCallClosing || avCallStatus == Status.AVCallStatus.AVCallClosed) {
                return ;
            }
            checkToCallStatics(ErrorCode.CALL_DISCONNECTED, "CALL connected one");
            exitAVCall(true);

            mCpuMonitor = null;
        }

        public void onReceiveInvite(String peerId, String sessionID, FunctionBaseInfo.FunctionType functionType, int timeout) {
        }

        public void onError(int err, String msg) {
            Log.D(TAG, "onError");
            callProtocolErrorStatics(err, msg);
            // A pending timeout means the call is still being set up, so the error is reported as
            // a failed call with its message; otherwise it is reported as a media server error.
            if(mHandler.hasMessages(MSG_AVCALL_TIMEOUT) || mHandler.hasMessages(MSG_SESSION_TIMEOUT)) {
                notifyCall(ErrorCode.APP_AVCALL_FAILD, msg);
            } else {
                notifyCall(ErrorCode.MEDIA_SERVER_ERROR, "MEDIA_SERVER_ERROR");
            }
        }

        @Override
        public void onReceiveAnswer(String peerId, String sessionId, FunctionBaseInfo.FunctionType functionType, String rebackValue) {
            Log.D(TAG, "onReceiveAnswer rebackValue:" + rebackValue);

            // The reback string is mapped to a call state. Alerting is ignored, and busy is
            // reported as refused.
            AVCallState state = AVCallState.valueForReback(rebackValue);

            if (state == AVCallState.AVCallConnected) {
                // Here the front camera is assumed only for cameraIndex 0. The CPU monitor starts
                // only if one has been set.
                isFrontCamera = AVParams.cameraIndex == 0;
                isAVCallStarted = false;
                if(mCpuMonitor != null) {
                    mCpuMonitor.start();
                }
                notifyCall(ErrorCode.CALL_CONNECTED, null);
                callRecvAnswerStatics();
            } else if (state == AVCallState.AVCallRefused) {
                notifyCall(ErrorCode.CALL_REFUSED, null);
            } else if (state == AVCallState.AVCallCancel) {
                notifyCall(ErrorCode.PEER_CALL_CANCEL, null);
            } else if (state == AVCallState.AVCallBusy) {
                notifyCall(ErrorCode.CALL_REFUSED, null);
            } else if(state == AVCallState.AVCallAlerting) {
                // ignore
            } else if(state == AVCallState.AVCallTimeout) {
                notifyCall(ErrorCode.CALL_TIMEOUT, "PEER REPLY TIMEOUT");
            } else if(state == AVCallState.AVCallNetworkError) {
                callProtocolErrorStatics(ARTVCError.NETWORK_ERROR.getCode(), "Network error");
                notifyCall(ErrorCode.CALL_NETWORK_ERROR, "CALL Network error!");
            } else if (state == AVCallState.AVCallPredialFail){
                callProtocolErrorStatics(ARTVCError.PREDIAL_ERROR.getCode(), "Predial error");
                notifyCall(ErrorCode.CALL_PREDIAL_ERRROR, "CALL PREDIAL FALUIED!");
            }
        }

        public void onCallTransfer() {
            Log.D(TAG, "onCallTransfer-----");
            notifyCall(ErrorCode.CALL_TRANSFER, null);
        }

        public void onLocalDescription(SessionDescription sdp) {
            Log.D(TAG, "onLocalDescription-----");
        }

        public void onICECandidate(IceCandidate candidate) {
            Log.D(TAG, "onICECandidate-----");
        }

        // On disconnect the end type becomes NET_DISCONNECT, and an earlier message is kept. With
        // more than one default function only CALL_AV_CANCEL is sent and the call is kept;
        // otherwise the call is closed without signalling. makeCall passes one function, so it
        // takes the exit path.
        public void onIceStatusChanged(PeerConnection.IceConnectionState state) {
            if (state == PeerConnection.IceConnectionState.CONNECTED) {
                checkToCallStatics(ErrorCode.CALL_AV_READY, null);
            } else if (state == PeerConnection.IceConnectionState.DISCONNECTED) {
                ARTVCCallStatics staticsData = mStatics;
                if(staticsData != null) {
                    staticsData.endType = CallEndType.NET_DISCONNECT;
                    if(staticsData.msg == null) {
                        staticsData.msg = "Net disconnect";
                    }
                }

                if (sessionDefaultFunctions != null && sessionDefaultFunctions.size() > 1) {
                    notifyCall(ErrorCode.CALL_AV_CANCEL, null); // 异常断开，如果有双向视频，则取消小屏视频
                } else {
                    exitAVCall(false);
                    notifyCall(ErrorCode.CALL_DISCONNECTED, "CALL disconnected four");
                }
            }
        }

        public void onChangeToCallAudio() {
            Log.D(TAG, "onChangeToCallAudio");
        }

        public void onRenderedFirstFrame() {
            Log.D(TAG, "onRenderedFirstFrame on remote.");
            checkToCallStatics(ErrorCode.CALL_REMOTE_READY, null);
        }

        public void onLocalRenderedFirstFrame() {
            Log.D(TAG, "onRenderedFirstFrame on local");
            checkToCallStatics(ErrorCode.CALL_LOCAL_READY, null);
        }

        public void onRenderStat(RendererCommon.RenderReportDetail data) {
        }

        public void onReportError(int errCode, String errMsg) {
            checkToCallStatics(errCode, errMsg);
        }

        // Each report is first checked against the selected candidate pair, which may also
        // discover that pair, then parsed by value, by APStatsReport value and by ssrc. It is
        // passed to the listener on its own. Stats delivery calls the listener directly on the
        // thread of this callback, not through the handler.
        @Override
        public void onStatsReport(StatsReport[] reports) {
            for (StatsReport report : reports) {

                double timestamp = report.timestamp;

                boolean isSelectChannel = isSelectCanndidatePairId(report);

                APStatsReport apStatsReport = new APStatsReport(report);

                for (StatsReport.Value value: report.values) {

                    if(isSelectChannel) {
                        parseSelectChannelValues(getStatsSwitch(), value, timestamp);
                    }

                    if(isVideoBweType(report)) {
                        parseVideoBweInfo(getStatsSwitch(), value);
                    }
                }

                for (APStatsReport.Value value: apStatsReport.values) {
                    parseValueWithSelectCandidatePairId(getStatsSwitch(), value);
                }

                parseValueWithSSRC(report);

                notifyStatsReport(new APStatsReport[] { apStatsReport });
            }
        }

        @Override
        public void onInviteResult(boolean success) {
            if(!success) {
                notifyCall(ErrorCode.INVITE_CALL_FAIL, null);
            }
        }

        @Override
        public void onRemoteVideoSizeChange(int width, int height) {
            notifyCall(ErrorCode.UI_REMOTE_VIDEO_SIZE_CHANGE, null);
        }

        @Override
        public void onLocalVideoSizeChange(int width, int height) {
            notifyCall(ErrorCode.UI_LOCAL_VIDEO_SIZE_CHANGE, null);
        }
    };

    private boolean isChannelAudio(StatsReport report) {
        return (report.id.startsWith(CHANNEL_AUDIO_KEY_STR) && report.type.equalsIgnoreCase("googComponent"));
    }

    private boolean isVideoBweType(StatsReport report) {
        return VIDEOBWE_TYPE_KEY_STR.equalsIgnoreCase(report.type);
    }

    /**
     * A report matches when its id equals the cached pair id. While no id is cached, a
     * candidate-pair report decides by its first googActiveConnection value: "true" caches its id
     * and returns true, anything else clears the cache and returns false. A null cache after reset
     * never equals an id but counts as empty, so the search starts again.
     */
    private boolean isSelectCanndidatePairId(StatsReport report) {
        boolean isSelect = false;
        if(report.id.equalsIgnoreCase(selectedCandidatePairId)) {
            isSelect = true;
        } else if(TextUtils.isEmpty(selectedCandidatePairId)  && CANDIDATE_PAIR_KEY_STR.equalsIgnoreCase(report.type)) {
            StatsReport.Value[] values = report.values;
            for (StatsReport.Value value : values) {
                if (ACTIVE_CONNECTION_KEY_STR.equalsIgnoreCase(value.name)) {
                    selectedCandidatePairId = "true".equalsIgnoreCase(value.value) ? report.id:"";
                    Log.D(TAG,"isSelectCanndidatePairId val="+value.value+";id="+report.id);
                    return "true".equalsIgnoreCase(value.value);
                }
            }
        }
        return isSelect;
    }

    /**
     * Local and remote addresses are stored only once each. The cumulative byte counters and the
     * report timestamp feed the total bitrate calculators. A non-numeric RTT is caught and logged,
     * while non-numeric byte counts throw NumberFormatException to the caller.
     */
    private void parseSelectChannelValues(boolean statsSwitch, StatsReport.Value value, double timestamp) {
        if (statsSwitch && mStatics != null && getStatsSwitch()) {
            if(TextUtils.isEmpty(mStatics.getStatisticsData().localIp) && LOCAL_ADD_KEY_STR.equalsIgnoreCase(value.name)) {
                mStatics.getStatisticsData().localIp = value.value;
            } else if(TextUtils.isEmpty(mStatics.getStatisticsData().remoteIp) &&  REMOTE_ADD_KEY_STR.equalsIgnoreCase(value.name)) {
                mStatics.getStatisticsData().remoteIp = value.value;
            } else if ("bytesReceived".equalsIgnoreCase(value.name)) {
                long bytesReceived = Long.parseLong(value.value);
                recordRealTimeBitrateStats("totalRecvBitrate", mTotalRecvBitrate.calcBitrate(bytesReceived, timestamp));
            } else if ("bytesSent".equalsIgnoreCase(value.name)) {
                long bytesSent = Long.parseLong(value.value);
                recordRealTimeBitrateStats("totalSendBitrate", mTotalSentBitrate.calcBitrate(bytesSent, timestamp));
            } else if (SENDT_RTT_KEY_STR.equalsIgnoreCase(value.name)) {
                try {
                    int rttVal = Integer.parseInt(value.value);
                    mStatics.getStatisticsData().setSentRtt(rttVal);
                    recordRealTimeStats("RTT", value.value);
                } catch (Exception e) {
                    Log.D(TAG, "parseSelectChannelValues exp value="+value.value);
                }
            }
        }
    }

    /**
     * The available send bandwidth is divided by 1000 with integer truncation, so "1500000" is
     * stored as "1500". The encoder bitrate is stored as it arrives.
     */
    private void parseVideoBweInfo(boolean statsSwitch, StatsReport.Value value) {
        if (statsSwitch && mStatics != null) {
            if(SEND_BANDWIDTH_KEY_STR.equalsIgnoreCase(value.name)) {
                long availableSendBandwidth = Long.parseLong(value.value);
                mStatics.addRealTimeStatsValToTable("availableSendBwe",
                        String.valueOf((int)(availableSendBandwidth/ 1000l)));
            } else if (ACTUAL_ENC_BITERATE_KEY_STR.equalsIgnoreCase(value.name)) {
                mStatics.addRealTimeStatsValToTable(KEY_STATS_VIDEO_ENCODE_BITRATE,
                        value.value);
            }
        }
    }

    /**
     * A selectedCandidatePairId value replaces the cached pair id. Each SRTP field keeps the first
     * non-empty value seen, and the else-if chain stores at most one of them per value. Only the
     * cipher key leads recordRealTimeSrtpStats to write a table entry.
     */
    private void parseValueWithSelectCandidatePairId(boolean statsSwitch, APStatsReport.Value value) {
        if (statsSwitch && getStatsSwitch() && mStatics != null) {
            if (SELECT_CD_ID_KEY_STR.equalsIgnoreCase(value.name)) {
                selectedCandidatePairId = value.value;
            }
            if(TextUtils.isEmpty(mStatics.srtpCipher) && SRTP_CIPHER_KEY_STR.equalsIgnoreCase(value.name)) {
                mStatics.srtpCipher = value.value;
                recordRealTimeSrtpStats(KEY_SRTP_CIPHER);
            } else if(TextUtils.isEmpty(mStatics.srtpSendMaster) && SRTP_SEND_MASTER_KEY_STR.equalsIgnoreCase(value.name)) {
                mStatics.srtpSendMaster = value.value;
                recordRealTimeSrtpStats(KEY_SRTP_SEND);
            } else if(TextUtils.isEmpty(mStatics.srtpSendSalt) && SRTP_SEND_SALT_KEY_STR.equalsIgnoreCase(value.name)) {
                mStatics.srtpSendSalt = value.value;
                recordRealTimeSrtpStats(KEY_SRTP_SEND);
            } else if(TextUtils.isEmpty(mStatics.srtpRecvMaster) && SRTP_RECV_MASTER_KEY_STR.equalsIgnoreCase(value.name)) {
                mStatics.srtpRecvMaster = value.value;
                recordRealTimeSrtpStats(KEY_SRTP_RECV);
            } else if(TextUtils.isEmpty(mStatics.srtpRecvSalt) && SRTP_RECV_SALT_KEY_STR.equalsIgnoreCase(value.name)) {
                mStatics.srtpRecvSalt = value.value;
                recordRealTimeSrtpStats(KEY_SRTP_RECV);
            }
        }
    }

    /**
     * Handles ssrc reports only. Direction comes from the id: "recv" is tested before "send".
     * mediaType is 0 for "audio" and 1 for any other value, and a report with no mediaType records
     * nothing. The loops stop early once every field the media type needs has been seen, and
     * otherwise run over all values.
     */
    private void parseValueWithSSRC(StatsReport report) {
        if(getStatsSwitch()) {
            if (report.type.equalsIgnoreCase(SSRC_KEY_STR) && mStatics != null) {
                int mediaType = -1;
                long bytes = -1;
                long packets = -1;

                String codecName = null;
                String ssrc = null;
                String currDelay = null;

                int width = 0;
                int height = 0;
                String fps = null;
                String codecImplName = null;
                String sendFramrInput = null;

                int qpSum = 0;
                int framesEncoded = 0;

                long packetsLost = -1;
                if (report.id.contains("recv")) {
                    for (StatsReport.Value value : report.values) {
                        if ("mediaType".equalsIgnoreCase(value.name)) {
                            mediaType = "audio".equalsIgnoreCase(value.value) ? 0 : 1;
                        } else if ("bytesReceived".equalsIgnoreCase(value.name)) {
                            bytes = Long.parseLong(value.value);
                        } else if ("packetsReceived".equalsIgnoreCase(value.name)) {
                            packets = Long.parseLong(value.value);
                        } else if ("googFrameHeightReceived".equalsIgnoreCase(value.name)) {
                            height = Integer.parseInt(value.value);
                        } else if ("googFrameWidthReceived".equalsIgnoreCase(value.name)) {
                            width = Integer.parseInt(value.value);
                        } else if ("googFrameRateReceived".equalsIgnoreCase(value.name)) {
                            fps = value.value;
                        } else if ("googCodecName".equalsIgnoreCase(value.name)) {
                            codecName = value.value;
                        } else if ("ssrc".equalsIgnoreCase(value.name)) {
                            ssrc = value.value;
                        } else if ("googCurrentDelayMs".equalsIgnoreCase(value.name)) {
                            currDelay = value.value;
                        }

                        // Audio needs bytes, packets, ssrc, codec and current delay; video also
                        // needs fps and a positive size. Until all are seen the loop keeps
                        // scanning.
                        if (mediaType == 0 && (bytes != -1 && packets != -1 && ssrc != null && codecName != null && currDelay != null)) {
                            break;
                        } else if (mediaType == 1 && (bytes != -1 && packets != -1 && fps != null && height > 0 && width > 0 && ssrc != null && codecName != null)) {
                            break;
                        }
                    }

                    if (mediaType == 0) {
                        mStatics.getStatisticsData().recvAudioPackgs = packets;
                        mStatics.getStatisticsData().recvAudioBytes = bytes;
                        recordRealTimeBitrateStats("audioRecvBitrate", mAudioRecvBitrate.calcBitrate(bytes, report.timestamp));
                        recordRealTimeStats(KEY_SSRC_RECV_AUDIO, ssrc);
                        recordRealTimeStats(KEY_CODEC_RECV_AUDIO,  codecName);
                        recordRealTimeStats(KEY_STATS_AUDIO_CURRENT_DEALY,  currDelay);

                        recordStatsDataExtra(KEY_SSRC_RECV_AUDIO, ssrc);
                        recordStatsDataExtra(KEY_CODEC_RECV_AUDIO,  codecName);
                    } else if (mediaType == 1) {
                        mStatics.getStatisticsData().recvVideoPackgs = packets;
                        mStatics.getStatisticsData().recvVideoBytes = bytes;
                        recordRealTimeBitrateStats(KEY_STATS_VIDEO_RECV_BITRATE, mVideoRecvBitrate.calcBitrate(bytes, report.timestamp));
                        recordRealTimeStats(KEY_SSRC_RECV_VIDEO, ssrc);
                        recordRealTimeStats(KEY_CODEC_RECV_VIDEO,  codecName);

                        recordStatsDataExtra(KEY_SSRC_RECV_VIDEO, ssrc);
                        recordStatsDataExtra(KEY_CODEC_RECV_VIDEO,  codecName);

                        recordRealTimeStats("videoRecvResolution",  width+"x"+height);
                        recordRealTimeStats("videoRecvFps",  fps);
                    }
                } else if (report.id.contains("send")) {
                    for (StatsReport.Value value: report.values) {
                        if("mediaType".equalsIgnoreCase(value.name)) {
                            mediaType = "audio".equalsIgnoreCase(value.value) ? 0 : 1;
                        } else if("bytesSent".equalsIgnoreCase(value.name)) {
                            bytes = Long.parseLong(value.value);
                        } else if("packetsSent".equalsIgnoreCase(value.name)) {
                            packets = Long.parseLong(value.value);
                        } else if("googFrameHeightSent".equalsIgnoreCase(value.name)) {
                            height = Integer.parseInt(value.value);
                        } else if("googFrameWidthSent".equalsIgnoreCase(value.name)) {
                            width = Integer.parseInt(value.value);
                        } else if("googCodecName".equalsIgnoreCase(value.name)) {
                            codecName = value.value;
                            // Written as soon as googCodecName is seen, whatever the mediaType:
                            // "VP8" gives 0 and any other codec 1.
                            recordRealTimeStats("videoEncodeType",  String.valueOf("VP8".equalsIgnoreCase(value.value) ? 0: 1));
                        } else if("googFrameRateSent".equalsIgnoreCase(value.name)) {
                            fps = value.value;
                        } else if("googFrameRateInput".equalsIgnoreCase(value.name)) {
                            sendFramrInput = value.value;
                        } else if("packetsLost".equalsIgnoreCase(value.name)) {
                            packetsLost = Long.parseLong(value.value);
                        } else if(SSRC_KEY_STR.equalsIgnoreCase(value.name)) {
                            ssrc = value.value;
                        } else if(SEND_VIDEO_CODEC_IMPL_NAME.equalsIgnoreCase(value.name)) {
                            codecImplName = value.value;
                        } else if ("qpSum".equalsIgnoreCase(value.name)) {
                            qpSum = Integer.parseInt(value.value);
                        } else if ("framesEncoded".equalsIgnoreCase(value.name)) {
                            framesEncoded = Integer.parseInt(value.value);
                        }
                        if (mediaType == 0 && bytes != -1 && packets != -1 && ssrc != null && codecName != null) {
                            break;
                        } else if (mediaType == 1 && bytes != -1
                                && packets != -1 && fps != null && height > 0 && width > 0
                                && codecName != null && ssrc != null && codecImplName != null && sendFramrInput != null) {
                            break;
                        }
                    }

                    if (mediaType == 0) {
                        mStatics.getStatisticsData().sentAudioPackgs = packets;
                        mStatics.getStatisticsData().sentAudioBytes = bytes;
                        recordRealTimeBitrateStats("audioSendBitrate", mAudioSentBitrate.calcBitrate(bytes, report.timestamp));
                        // Loss is computed on deltas from the counters stored by the previous
                        // report. Example: previous lost 10 of 1000 sent, now 13 of 1300, gives 3
                        // of 300, recorded as "0.010". The counters are then updated for the next
                        // report.
                        recordPacketsLossRate("audioLossRate", packetsLost - mStatics.audioPacketsLost, packets - mStatics.audioPacketsSent);
                        recordRealTimeStats(KEY_SSRC_SEND_AUDIO, ssrc);
                        recordRealTimeStats(KEY_CODEC_SEND_AUDIO, codecName);

                        recordStatsDataExtra(KEY_SSRC_SEND_AUDIO, ssrc);
                        recordStatsDataExtra(KEY_CODEC_SEND_AUDIO, codecName);

                        mStatics.audioPacketsLost = packetsLost;
                        mStatics.audioPacketsSent = packets;
                    } else if (mediaType == 1) {
                        mStatics.getStatisticsData().sentVideoPackgs = packets;
                        mStatics.getStatisticsData().sentVideoBytes = bytes;
                        mStatics.codecImplName = codecImplName;
                        recordRealTimeBitrateStats(KEY_STATS_VIDEO_SEND_BITRATE, mVideoSentBitrate.calcBitrate(bytes, report.timestamp));
                        recordRealTimeStats("videoSendResolution",  width+"x"+height);
                        recordRealTimeStats("videoSendFps",  fps);
                        recordRealTimeStats(KEY_STATS_VIDEO_INPUT_FPS,  sendFramrInput);
                        recordRealTimeStats(KEY_SSRC_SEND_VIDEO, ssrc);
                        recordRealTimeStats(KEY_CODEC_SEND_VIDEO, codecName);
                        // The average QP comes from the cumulative framesEncoded and qpSum, both
                        // of which default to 0 when absent.
                        recordRealTimeStats(KEY_STATS_VIDEO_AVGQP,  String.valueOf(mQpSumStatics.calAvgQpSum(framesEncoded, qpSum)));

                        recordStatsDataExtra(KEY_SSRC_SEND_VIDEO, ssrc);
                        recordStatsDataExtra(KEY_CODEC_SEND_VIDEO, codecName);

                        recordPacketsLossRate("videoLossRate", packetsLost - mStatics.videoPacketsLost, packets - mStatics.videoPacketsSent);
                        mStatics.videoPacketsLost = packetsLost;

                        mStatics.videoPacketsSent = packets;
                    }
                }
            }
        }
    }

    /**
     * The defaults are the same with and without extras: camera 0, profile 2 (P360_2), bitrate
     * 400, timeout 60, signature "invalid", no forced relay, no recording. A missing key in a
     * non-null bundle also falls back to these values.
     */
    private void parseSessionExtraInfo(Bundle extraInfo) {
        if(extraInfo != null) {
            AVParams.cameraIndex = extraInfo.getInt("com.alipay.artvccore.camera", 0);
            AVParams.videoProfile = extraInfo.getInt("com.alipay.artvccore.videoProfile", 2);
            AVParams.bitrate = extraInfo.getInt("com.alipay.artvccore.bitrate", 400);

            AV_TIMEOUT = AVParams.timeout = extraInfo.getInt("com.alipay.artvccore.timeout", 60);

            signature = extraInfo.getString("com.alipay.artvccore.signature", "invalid");

            this.isForceRelay = extraInfo.getBoolean("com.alipay.artvccore.forceRelay", false);
            this.isNeedRecord = extraInfo.getBoolean("com.alipay.artvccore.record", false);
        } else {
            AVParams.cameraIndex = 0;
            AVParams.videoProfile = 2;
            AVParams.bitrate = 400;

            AVParams.timeout = 60;
            AV_TIMEOUT = 60;

            signature = "invalid";

            this.isForceRelay = false;
            this.isNeedRecord = false;
        }
    }

    /**
     * Only the timeout and record flag are refreshed for a function call; camera, profile, bitrate
     * and signature keep their session values.
     */
    private void parseFunctonExtraInfo(Bundle extraInfo) {
        if(extraInfo != null) {
            AV_TIMEOUT = AVParams.timeout = extraInfo.getInt("com.alipay.artvccore.timeout", 60);

            this.isNeedRecord = extraInfo.getBoolean("com.alipay.artvccore.record", false);
        } else {
            AVParams.timeout = 60;
            AV_TIMEOUT = 60;
            this.isNeedRecord = false;
        }
    }

    /**
     * Null gives false. Otherwise mSessionParams and its roomId must be non-null.
     */
    final boolean isRoomIdValid(String sessionId) {
        return (sessionId != null) ?  mSessionParams.roomId.contentEquals(sessionId) : false;
    }

    /**
     * Fetching the renderer creates the wrapper view and EGL context on first use.
     */
    final SurfaceViewRenderer getLocalSurfaceViewRenderer()
    {
        return ((ARTVCViewImpl)getLocalView()).getSurfaceViewRenderer();
    }

    private SurfaceViewRenderer getRemoteSurfaceViewRenderer()
    {
        return ((ARTVCViewImpl)getRemoteView()).getSurfaceViewRenderer();
    }

    /**
     * Network changes are forwarded straight to the listener on the monitor's callback thread. For
     * an outside interrupt, a pending timeout means the call is still being set up: the AV call is
     * cancelled if started and the interrupt reported, but nothing is torn down. Otherwise the
     * call is closed with peer signalling and reported as disconnected.
     */
    private void startMonitor() {
        mNetMonitor.setNetworkChangeListener(new NetWorkChangeListener() {
            @Override
            public void onNetWorkChange(int netState) {
                notifyNetStateChange(netState);
            }
        });

        mNetMonitor.startMonitor();

        mInterruptMonitor.setListener(new OutInterruptListener() {
            @Override
            public void onOutCallStart(int interruptType) {
                if(mHandler.hasMessages(MSG_AVCALL_TIMEOUT) || mHandler.hasMessages(MSG_SESSION_TIMEOUT)) {
                    if (isAVCallStarted) {
                        notifyCall(ErrorCode.CALL_AV_CANCEL, null);
                    }
                    notifyOutInterrupt(interruptType);
                } else {
                    notifyOutInterrupt(interruptType);
                    exitAVCall(true);
                    notifyCall(ErrorCode.CALL_DISCONNECTED, "CALL disconnected three");
                }
            }

            @Override
            public void onOutCallStop(int interruptType) {
                notifyOutInterrupt(interruptType);
            }
        });

        mInterruptMonitor.startMonitor();
    }

    /**
     * Only debug builds forward the message to the listener, as code 101.
     */
    private void logAndToast(String msg) {
        Log.D(TAG, "logAndToast msg=" + msg);
        if (AppRTVCUtils.isDebug()) {
            notifyCall(101, msg);
        }
    }

    final void notifyCall(int almizErrrCode, String msg) {
        notifyCall(almizErrrCode, msg, null);
    }

    /**
     * Posted to the main looper, so the listener is checked when the runnable runs rather than
     * when it is posted. A listener set in between receives the event. Codes with no case below
     * are dropped.
     */
    final void notifyCall(final int almizErrrCode, final String msg, final Bundle args) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    return ;
                }

                synchronized (mCallListener) {
                    switch (almizErrrCode) {
                        case ErrorCode.APP_AVCALL_FAILD:
                            mCallListener.onError(almizErrrCode, msg);
                            break;
                        case ErrorCode.PEER_JOINED_EVENT:
                            mCallListener.onPeerJoined();
                            break;
                        case ErrorCode.PEER_LEAVE_EVENT:
                            mCallListener.onPeerLeft();
                            break;
                        case ErrorCode.PEER_CALL_CANCEL:
                        case ErrorCode.CALL_CANCELLED:
                            mCallListener.onCallCancelled();
                            break;
                        case ErrorCode.CALL_REFUSED:
                            mCallListener.onCallRefused(msg);
                            break;
                        case ErrorCode.CALL_BUSY:
                            mCallListener.onCallBusy();
                            break;
                        case ErrorCode.CALL_TIMEOUT:
                            mCallListener.onCallTimeout(msg);
                            break;
                        case ErrorCode.CALL_NETWORK_ERROR:
                            mCallListener.onCallNetError();
                            break;
                        case ErrorCode.CALL_PREDIAL_ERRROR:
                            mCallListener.onCallPredialError();
                            break;
                        case ErrorCode.CALL_NETWORK_CHANGE:
                            mCallListener.onCallNetChanged();
                            break;
                        case ErrorCode.CALL_ENGINE_NOT_SUPPORT:
                            mCallListener.onCallEngineNotSupport();
                            break;
                        case ErrorCode.CALL_INTERRUPT:
                            mCallListener.onCallInterrupt();
                            break;
                        case ErrorCode.CALL_ALERTING:
                            mCallListener.onCallAlerting();
                            break;
                        case ErrorCode.PEER_CALL_EVENT:
                            mCallListener.onFunctionRequest(functionCallPeerId, functionCallFunctionType);
                            break;
                        case ErrorCode.PEER_ACCEPTED:
                        case ErrorCode.CALL_CONNECTED:
                            mCallListener.onCallConnected();
                            break;
                        case ErrorCode.CALL_TRANSFER:
                            mCallListener.onCallTransfer();
                            break;
                        case ErrorCode.CALL_HANGUP:
                            mCallListener.onCallHangup();
                            break;
                        case ErrorCode.CALL_CAMERA_CLOSED:
                            mCallListener.onCameraLose();
                            break;
                        case ErrorCode.CALL_CAMERA_OPENED:
                            mCallListener.onCameraReady();
                            break;
                        case ErrorCode.BACK_CAMERA:
                            mCallListener.onCameraBack();
                            break;
                        case ErrorCode.FRONT_CAMERA:
                            mCallListener.onCameraFront();
                            break;
                        case ErrorCode.PHONE_CALL_COMING:
                            mCallListener.onPhoneCallComing();
                            break;
                        case ErrorCode.CREPEERATE_SESSION_FAIL :
                            mCallListener.onCreateSessionFaild();
                            break;
                        case ErrorCode.APP_INTERNAL_SERVER_ERROR :
                            mCallListener.onAppServerError();
                            break;
                        case ErrorCode.MEDIA_SERVER_ERROR:
                            mCallListener.onMediaServerError();
                            break;
                        case ErrorCode.CALL_SIGNATURE_FAILED:
                            mCallListener.onSignatureError();
                            break;
                        case ErrorCode.PEER_CANCEL:
                        case ErrorCode.CALL_DISCONNECTED:
                            mCallListener.onDisconnect(msg);
                            break;
                        case ErrorCode.UI_REMOTE_VIDEO_SIZE_CHANGE:
                            mCallListener.onRemoteVideoSizeChanged();
                            break;
                        case ErrorCode.UI_LOCAL_VIDEO_SIZE_CHANGE:
                            mCallListener.onLocalVideoSizeChanged();
                            break;
                        case ErrorCode.PEER_CALL_PRE_EXIT:
                            mCallListener.onCallPreExit();
                            break;
                        case ErrorCode.INVITE_CALL_FAIL:
                            mCallListener.onInviteFaild();
                            break;
                        case ErrorCode.UI_LOCAL_VIEW_CLICKED:
                            mCallListener.onLocalViewCicked();
                            break;
                        case ErrorCode.UI_REMOTE_VIEW_CLICKED:
                            mCallListener.onRemoteViewClicked();
                            break;
                        case ErrorCode.UI_REMOTE_FIRST_RENDERED:
                            mCallListener.onRemoteViewFirstRendered();
                            break;
                        case ErrorCode.CAMERA_UNGRANT :
                            mCallListener.onCameraError();
                            break;
                        case ErrorCode.NETWORK_UNAVAILABLE :
                            mCallListener.onNetworkError();
                            break;
                        case ErrorCode.CALL_BLACK_USER_FAILED:
                            mCallListener.onLoginByBlackUser(msg);
                            break;
                        case ErrorCode.CALL_SIGNATURE_EXPIRE:
                            mCallListener.onSignatureExpire(msg);
                            break;
                        case ErrorCode.APP_TOKEN_VERXY_ERROR:
                            mCallListener.onTokenVerfiyError(msg);
                            break;
                        case ErrorCode.APP_CALL_LIMITED:
                            mCallListener.onLimithCall(msg);
                            break;
                        case ErrorCode.CALL_WEBSOCKET_ERROR:
                            mCallListener.onWebsocketError();
                            break;
                        case ErrorCode.SPEAKER_OPEN:
                            mCallListener.onSpeakerOpen();
                            break;
                        case ErrorCode.SPEAKER_CLOSED:
                            mCallListener.onSpeakerClose();
                            break;
                        case ErrorCode.PEER_PAUSE:
                            mCallListener.onPeerPause();
                            break;
                        case ErrorCode.PEER_BACKWARD:
                        case ErrorCode.PEER_BACK_FOREGROUND:
                            mCallListener.onPeerBackground();
                            break;
                        case ErrorCode.PEER_OFFLINE:
                            mCallListener.onPeerOffLine();
                            break;
                        case ErrorCode.PEER_RECOVER:
                        case ErrorCode.PEER_BACK_FOREGROUND_ONLINE:
                            mCallListener.onPeerBackOnline();
                            break;
                        case ErrorCode.INIT_CALLER_FAIL:
                            mCallListener.onInitCallerFaild();
                            break;
                        case ErrorCode.INIT_CALLEE_FAIL:
                            mCallListener.onInitCalleeFaild();
                            break;
                        case ErrorCode.PEER_MS_BROKEN:
                            mCallListener.onPeerMSBroken();
                            break;
                        case ErrorCode.APP_SERVER_ERROR:
                            mCallListener.onAppServerError();
                            break;
                        case ErrorCode.CALL_AV_CANCEL:
                            mCallListener.onAVCallCancel();
                            break;
                        case ErrorCode.CREATE_CALLEE_CALL:
                            mCallListener.onCreateCallerCall();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Clears both pending timeouts before notifying, so a timeout cannot fire after the state it
     * guarded has been reported.
     */
    final void notifyCallConnectState(int almizErrrCode, String msg) {
        Log.D(TAG, "notifyCallConnectState status=" + almizErrrCode);
        if (mHandler.hasMessages(MSG_AVCALL_TIMEOUT)) {
            mHandler.removeMessages(MSG_AVCALL_TIMEOUT);
        }
        if (mHandler.hasMessages(MSG_SESSION_TIMEOUT)) {
            mHandler.removeMessages(MSG_SESSION_TIMEOUT);
        }
        notifyCall(almizErrrCode, msg, null);
    }

    /**
     * Unlike notifyCall, this calls the listener synchronously on the caller's thread.
     */
    final void notifyNetStateChange(int netState) {
        if (mCallListener != null) {
            synchronized (mCallListener) {
                Log.D(TAG, "notifyNetStateChange netState=" + netState);
                mCallListener.onNetworkChanged(netState);
            }
        }
    }

    final void notifyOutInterrupt(final int interruptType) {
        if (mCallListener != null) {
            synchronized (mCallListener) {
                Log.D(TAG, "notifyOutInterrupt type="+interruptType);
                mCallListener.onOuterInterrupt(interruptType);
            }
        }
    }

    /**
     * Codes fall into three groups. -601, -609, -602 and -603 set result and message. -604, -608
     * and -610 also stamp iceTime. -611 and -607 stamp exitTime and keep any earlier message. Any
     * other code is ignored.
     */
    final void callProtocolErrorStatics(int errorCode, String msg) {
        if(mStatics != null) {
            if(errorCode == -601 || errorCode == -609 ||
                    errorCode == -602 || errorCode == -603) {
                mStatics.result = errorCode;
                mStatics.msg = msg;
            } else if (errorCode == -604 || errorCode == -608 || errorCode == -610) {
                mStatics.iceTime = System.currentTimeMillis();
                mStatics.result = errorCode;
                mStatics.msg = msg;
            } else if(errorCode == -611 || errorCode == -607) {
                mStatics.exitTime = System.currentTimeMillis();
                mStatics.msg = TextUtils.isEmpty(mStatics.msg)? msg : mStatics.msg;
            }
        }
    }

    /**
     * The first group of codes sets result and message and submits at once. 204 stamps joinTime,
     * 205 stamps iceTime and sets result 0, and 207 stamps exitTime, keeps any earlier message and
     * submits. Other codes are ignored.
     */
    final void checkToCallStatics(int almizErrrCode, String msg) {
        if(mStatics != null) {
            if(almizErrrCode == -104 || almizErrrCode == -105 ||
                    almizErrrCode == -103 || almizErrrCode == -106 ||
                    almizErrrCode == -107 || almizErrrCode == -101 ||
                    almizErrrCode == -108) {
                mStatics.result = almizErrrCode;
                mStatics.msg = msg;
                mStatics.submit();
            } else if (almizErrrCode == 204) {
                mStatics.joinTime = System.currentTimeMillis();
            } else if ( almizErrrCode == 205) {
                mStatics.iceTime = System.currentTimeMillis();
                mStatics.result = 0;
            } else if(almizErrrCode == 207) {
                mStatics.exitTime = System.currentTimeMillis();
                mStatics.msg = TextUtils.isEmpty(mStatics.msg)? msg : mStatics.msg;
                mStatics.submit();
            }
        }
    }

    private void recordStatsDataExtra(String key, String value) {
        if (mStatics != null) {
            mStatics.addStatisticsDataExtras(key, value);
        }
    }

    private void recordExtraInfo(Map<String, String> extraInfo) {
        if(extraInfo != null) {
            if(mStatics != null) {
                mStatics.brokerId = extraInfo.get("brokerId");
                Log.D(TAG, "extraInfo certifyUUID="+extraInfo.get("certifyUUID")+";brokerId="+mStatics.brokerId);
            }
        }
    }

    /**
     * The report switch is read from config once and then cached for the life of the singleton.
     * When it is off, or there is no listener, reports are dropped.
     */
    private void notifyStatsReport(final APStatsReport[] reports) {

        if(statReportSwitch == null) {
            statReportSwitch = ConfigMgr.getInstance().getCommonConfig().artvcConfig.statReportSwitch == 1;
        }

        if(mCallListener != null && statReportSwitch) {
            synchronized (mCallListener) {
                mCallListener.onStatsReport(reports);
            }
        }
    }

    private void callRecvAnswerStatics() {
        if(mStatics != null) {
            mStatics.answerTime = System.currentTimeMillis();
        }
    }

    /**
     * The rate stays 0 unless both counts are positive, so a negative or zero delta records
     * "0.000". Otherwise it is formatted to three decimals, for example 3 lost of 300 as "0.010".
     */
    private void recordPacketsLossRate(String type, long packetLost, long packets) {
        float lossRate = 0;
        if (packets > 0 && packetLost > 0) {
            lossRate = packetLost * 1f / packets;
        }
        if (mStatics != null) {
            mStatics.addRealTimeStatsValToTable(type, String.format("%.3f", lossRate));
        }
    }

    /**
     * Cached until resetStatsValues clears it at session exit.
     */
    private boolean getStatsSwitch() {

        if(mStatsSwitch == null) {
            mStatsSwitch = ConfigMgr.getInstance().getCommonConfig().artvcConfig.statisticSwitch == 1;
        }

        return mStatsSwitch;
    }

    private void recordRealTimeStats(String key, String value) {
        if (mStatics != null) {
            mStatics.addRealTimeStatsValToTable(key, value);
        }
    }

    /**
     * Negative rates are not recorded.
     */
    private void recordRealTimeBitrateStats(String key, int rate) {
        if (mStatics != null && rate >= 0) {
            mStatics.addRealTimeStatsValToTable(key, String.valueOf(rate));
        }
    }

    /**
     * Only the cipher type writes to the table and extras; the send and receive key types pass
     * through without writing.
     */
    private void recordRealTimeSrtpStats(String type) {
        if(mStatics != null && !TextUtils.isEmpty(type)) {
            if(KEY_SRTP_CIPHER.equalsIgnoreCase(type)) {
                mStatics.addRealTimeStatsValToTable(type, mStatics.srtpCipher);

                recordStatsDataExtra(type, mStatics.srtpCipher);
            }
        }
    }

    /**
     * Leaves the selected pair id null, which isSelectCanndidatePairId treats as empty, so the
     * next session searches for the pair again.
     */
    private void resetStatsValues() {
        mAudioRecvBitrate.reset();
        mAudioSentBitrate.reset();
        mVideoRecvBitrate.reset();
        mVideoSentBitrate.reset();
        mTotalRecvBitrate.reset();
        mTotalSentBitrate.reset();
        mQpSumStatics.reset();
        mStatsSwitch = null;
        selectedCandidatePairId = null;
    }

    /**
     * Removes any queued message of the same kind first, so at most one stays pending and its
     * delay starts again from now.
     */
    final void sendEmptyMessageDelay(int what, long delay) {
        if (mHandler != null) {
            mHandler.removeMessages(what);
            mHandler.sendEmptyMessageDelayed(what, delay);
        }
    }

    private ARTVCConfig getARTVCConfig() {
        return ConfigMgr.getInstance().getCommonConfig().artvcConfig;
    }

    private ARTVCDeviceConfig getARTVCDeviceConfig() {
        return ConfigMgr.getInstance().getARTVCDeviceConfig();
    }

}
