/*
 * Hosts a one-to-one video call inside an Android FrameLayout: it drives the RTC engine through
 * RTCUtils and forwards engine events to a registered INativeMessageReceiver as (type, result,
 * action, Bundle) messages. configRoom must run before anything else, because it initialises the
 * engine, registers the inner TinyRtcListener with a main-looper Handler and optionally calls
 * start, which publishes and then creates or joins a room. The local camera view and a single
 * remote view are split between a big and a small container, with isSmallRemote deciding which
 * goes where, and tapping the small one swaps them. Pending callbacks for sent messages,
 * invitations and snapshots wait in maps keyed by msgId, taskId and feedId, and each is removed
 * when its engine callback arrives. Join time, first-frame cost and stuck counts are gathered
 * during the call and reported when the room is left.
 */
package com.alipay.mobile.beehive.rtcroom.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaCacheService;
import com.alipay.android.phone.mobilecommon.multimedia.api.cache.APCacheInfo;
import com.alipay.android.phone.mobilecommon.multimedia.api.cache.APCacheSource;
import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvc.constants.PublishAudioSource;
import com.alipay.mobile.artvc.constants.PublishEventCode;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.constants.SubscribeEventCode;
import com.alipay.mobile.artvc.constants.VideoProfile;
import com.alipay.mobile.artvc.engine.AlipayRtcEngineEventListener;
import com.alipay.mobile.artvc.engine.AlipayRtcEngineIMListener;
import com.alipay.mobile.artvc.engine.AlipayRtcEngineInviteListener;
import com.alipay.mobile.artvc.params.CreateRoomParams;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.JoinRoomParams;
import com.alipay.mobile.artvc.params.Msg4Receive;
import com.alipay.mobile.artvc.params.Msg4Send;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.ParticipantLeaveInfo;
import com.alipay.mobile.artvc.params.PublishConfig;
import com.alipay.mobile.artvc.params.ReplyOfInviteInfo;
import com.alipay.mobile.artvc.params.RoomInfo;
import com.alipay.mobile.artvc.params.UnpublishConfig;
import com.alipay.mobile.artvc.params.UnsubscribeConfig;
import com.alipay.mobile.artvc.statistic.RealTimeStatisticReport;
import com.alipay.mobile.artvc.statistic.StatisticInfoForDebug;
import com.alipay.mobile.artvccore.api.enums.APScalingType;
import com.alipay.mobile.beehive.plugins.utils.PathToLocalUtil;
import com.alipay.mobile.beehive.rtcroom.R;
import com.alipay.mobile.beehive.rtcroom.RTCUtils;
import com.alipay.mobile.beehive.rtcroom.config.LayoutConfig;
import com.alipay.mobile.beehive.rtcroom.constants.RoomConfig;
import com.alipay.mobile.beehive.rtcroom.report.RtcReportObj;
import com.alipay.mobile.beehive.rtcroom.utils.BehaviorReporter;
import com.alipay.mobile.beehive.rtcroom.utils.DefaultAlipayRtcEngineInviteListener;
import com.alipay.mobile.beehive.rtcroom.utils.InviteUserListener;
import com.alipay.mobile.beehive.rtcroom.utils.KeepAliveHelper;
import com.alipay.mobile.beehive.rtcroom.utils.LogUtils;
import com.alipay.mobile.beehive.rtcroom.utils.MessageSendResultListener;
import com.alipay.mobile.beehive.rtcroom.utils.SnapShotListener;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.resourcehandler.H5ResourceHandlerUtil;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * RTC房间视图
 *
 */
public class BeeRtcRoomView extends FrameLayout implements IRtcRoomView {
    /**
     * Used as the room bizName when RoomConfig carries no externalBizName, and always passed as
     * the biz name in every BehaviorReporter call in this class.
     */
    public static final String DEFAULT_BIZ_NAME = "tinyapp";
    private static final String TAG = "BeeRtcRoomView";

    /**
     * Receives every event sent through sendNativeMessage; while it is null, those events are
     * dropped without any log.
     */
    private INativeMessageReceiver mMessageReceiver;
    //大小画面的容器
    private FrameLayout bigContainer;
    /**
     * Each container holds at most one child, because addSingleViewWithFullLayout removes all
     * children before adding.
     */
    private FrameLayout smallContainer;

    private RtcReportObj mReportObj = new RtcReportObj();

    /**
     * Starts as a fresh instance so getRoomId, start and the listeners can read it before
     * configRoom runs; configRoom replaces it, and onRoomInfo writes the server-assigned roomId
     * and token back into it.
     */
    RoomConfig mRoomConfig = new RoomConfig();
    /**
     * True means the local view sits in bigContainer and the remote view in smallContainer; only
     * switchVideoView flips it.
     */
    private boolean isSmallRemote = true;//是否小图显示远端
    private final static String EVENT_ERROR = "error";
    /**
     * Only one remote stream is tracked: each remote first frame replaces this reference, and
     * doRemoveRemoteView clears it.
     */
    private ARTVCView remoteView = null; //远端view
    private ARTVCView localView = null; //本地view
    /**
     * 发送消息后，按msgId缓存发送结果回调。
     */
    Map<Long, MessageSendResultListener> mMessageSenderRecorder = new HashMap<>();

    /**
     * inviteUser后，通过回调设置ResultListener形式获取结果。
     * 其中key为taskId，value为listener。
     */
    Map<String, InviteUserListener> mInviteUserRecorder = new HashMap<>();

    /**
     * 缓存各个snapshot listener。
     */
    private Map<String, SnapShotListener> mSnapShotListeners = new HashMap<>();

    /**
     * 记录远端人员
     */
    Set<String> mRemoteUser = new HashSet<>();

    //音视频质量信息
    int videoPushStuckCount;
    /**
     * These counters, together with videoPushStuckCount above, are zeroed by resetQualityInfo,
     * increased by onRealTimeStatisticInfo and sent once by onLeaveRoom.
     */
    int videoReceiveStuckCount;
    boolean isContainVideo;
    /**
     * Milliseconds from startTime to the first remote subscribe success or remote first frame,
     * whichever was recorded last.
     */
    long firstFrameCost;
    /**
     * Set to the wall-clock time in resetQualityInfo; onLeaveRoom reports a duration of "0" while
     * it is still 0.
     */
    long startTime;

    //消息接收监听
    private AlipayRtcEngineIMListener mRemoteMsgListener = new AlipayRtcEngineIMListener() {
        @Override
        public void onMsgReceive(Msg4Receive msg) {
            // Forwards each incoming message as a "receiveMessage" event carrying sender, text, id
            // and timestamp.
            LogUtils.d(TAG, "onMsgReceive### msg: " + msg);
            Bundle params = new Bundle();
            params.putString("userId", msg.user);
            params.putString("message", msg.msg);
            params.putLong("messageId", msg.msgId);
            params.putLong("timestamp", msg.timestamp);
            sendNativeMessage(101, 0, "receiveMessage", params);
        }

        @Override
        public void onMsgSend(int error, String errorMessage, long msgId) {
            // The listener is removed from the map before it is called, so each sendMessage result
            // is delivered at most once; a result for an unknown msgId is only logged.
            boolean hasDispatched = false;
            LogUtils.d(TAG, "onMsgSend### error = " + error + ",msgId = " + msgId);
            //Just dispatch msg-result callback.
            if (mMessageSenderRecorder != null && !mMessageSenderRecorder.isEmpty()) {
                MessageSendResultListener sendListener = mMessageSenderRecorder.remove(msgId);
                if (sendListener != null) {
                    hasDispatched = true;
                    sendListener.onMessageSendResult(error, errorMessage, msgId);
                }
            }
            if (!hasDispatched) {
                LogUtils.d(TAG, "onMsgSend dispatch callback ,but no sender found");
            }
        }
    };

    /**
     * 邀请回调监听器
     */
    private AlipayRtcEngineInviteListener mInviteListener = new DefaultAlipayRtcEngineInviteListener() {
        @Override
        public void onInviteResponse(String taskId, int code, String message) {
            LogUtils.d(TAG, "onInviteResponse, taskId=" + taskId + ", code=" + code + ", message=" + message);
            // An empty taskId is mapped to the same placeholder key that inviteUser stores under,
            // so listeners registered without a task id can still be matched.
            if (TextUtils.isEmpty(taskId)) {
                taskId = "DEFAULT_TASK_ID";
            }

            // When no invitation is pending, the response is dropped without the "no taskId found"
            // log.
            if (!mInviteUserRecorder.isEmpty()) {
                InviteUserListener listener = mInviteUserRecorder.remove(taskId);
                if (listener != null) {
                    listener.onInviteUserResponse(taskId, code, message);
                } else {
                    LogUtils.e(TAG, "onInviteResponse dispatch callback ,but no taskId found");
                }
            }
        }

        @Override
        public void onReplyOfInviteNotify(ReplyOfInviteInfo replyOfInviteInfo) {
            LogUtils.d(TAG, "onReplyOfInviteNotify, replyOfInviteInfo:" + replyOfInviteInfo);
            Bundle params = new Bundle();
            params.putString("inviteId", replyOfInviteInfo.inviteeUid);
            // Engine reply codes are re-coded for the receiver: 0 becomes "1", 1 and 2 become "2",
            // 4 becomes "3"; any other code leaves replyType out of the bundle.
            switch (replyOfInviteInfo.reply) {
                case 0:
                    params.putString("replyType", "1");
                    break;
                case 1:
                case 2:
                    params.putString("replyType", "2");
                    break;
                case 4:
                    params.putString("replyType", "3");
                    break;
                default:
                    break;
            }
            sendNativeMessage(101, 0, "reply", params);
        }
    };

    /**
     * serviceId is a random UUID per view instance and serverType is set in configRoom; both are
     * attached to every behavior report.
     */
    String serviceId;
    String serverType;

    /**
     * 应用AppId
     */
    String mAppId;
    /**
     * Used as the "title" field of invitation parameters in inviteUser.
     */
    private String mAppName;

    /**
     * Created in configRoom and released in destroy.
     */
    private KeepAliveHelper mKeepAliveHelper;

    /**
     * 用于承接截屏的H5BridgeContext引用信息。
     */
    private H5BridgeContext mScreedCaptureBridgeContext;

    /**
     * 本地发布对应的feedInfo。
     */
    private FeedInfo mSelfFeedInfo;

    /**
     * Only clicks on the small container are handled, and each one swaps which stream fills the
     * big container.
     */
    private View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.small_view) {
                switchVideoView();
            }
        }
    };

    /**
     * Every constructor delegates to initViews, so the layout and debug panel exist as soon as
     * construction finishes.
     */
    public BeeRtcRoomView(Context context) {
        super(context, null);
        initViews(context);
    }

    public BeeRtcRoomView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initViews(context);
    }

    public BeeRtcRoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates the room layout into this view, looks up both video containers and the debug panel,
     * and wires the small-container tap and the panel close button.
     */
    private void initViews(Context context) {
        try {
            // Generated once per view; on failure serviceId stays null and reports carry null.
            serviceId = UUID.randomUUID().toString();
        } catch (Throwable e) {
            LogUtils.e(TAG, e);
        }

        // Passing this as the root attaches the inflated layout directly as a child of this
        // FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_bee_rtc_room, this);

        this.bigContainer = (FrameLayout) findViewById(R.id.big_view);
        this.smallContainer = (FrameLayout) findViewById(R.id.small_view);
        (findViewById(R.id.small_view)).setOnClickListener(mListener);

        mDebugPanel = findViewById(R.id.fl_debug_panel);
        // Closing the panel also clears its text, so reopening it with enableDebug starts from an
        // empty log.
        findViewById(R.id.tv_close_debug_panel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDebugPanel.setVisibility(View.GONE);
                mDebugInfoContent.setText("");
            }
        });
        mDebugInfoContent = (TextView) findViewById(R.id.tv_debug_info);
        mDebugInfoContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * Called when the camera preview view arrives; the current remoteView may still be null, and
     * addSingleViewWithFullLayout simply skips a null view.
     */
    private void attachLocalView(ARTVCView v) {
        LogUtils.d(TAG, "attachLocalView###" + v);
        if (v == null) {
            LogUtils.e(TAG, "attachLocalView v is:" + v);
        } else {
            this.localView = v;
            // Both containers are refilled so the pair stays consistent with isSmallRemote
            // whichever view arrives first.
            if (isSmallRemote) {//远端视频为小图，则本地视频为大图
                LogUtils.d(TAG, "Add localView as big.");
                attachBigViewThenSmallView(localView, remoteView);
            } else {//远端视频为大图，则本地视频为小图
                LogUtils.d(TAG, "Add localView as small.");
                attachBigViewThenSmallView(remoteView, localView);
            }
        }
    }

    /**
     * Fills the big container first and then the small one; each call clears its container, so a
     * view can't end up in both.
     */
    private void attachBigViewThenSmallView(View bigView, View smallView) {
        addSingleViewWithFullLayout(bigContainer, bigView);
        addSingleViewWithFullLayout(smallContainer, smallView);
    }

    /**
     * With the initial isSmallRemote of true, the remote view is first attached small and then
     * switchVideoView flips the flag and moves it to the big container; with false, it is attached
     * big and no switch happens.
     */
    private void attachRemoteView(final ARTVCView v) {
        LogUtils.d(TAG, "attachRemoteView###" + v);
        if (v != null) {
            this.remoteView = v;
            if (isSmallRemote) {//远端画面为小
                LogUtils.d(TAG, "Add remoteView as small.");
                attachBigViewThenSmallView(localView, remoteView);
            } else {//远端为大图
                LogUtils.d(TAG, "Add remoteView as big.");
                attachBigViewThenSmallView(remoteView, localView);
            }
            if (isSmallRemote) {
                // When remote connected, always show remote as big view.
                // Between local and remote view, use remote as big is equals to allow local as small view.
                // So, we should always switch the view when remote view added.
                LogUtils.d(TAG, "Switch to small local view.");
                switchVideoView();
            }
        }
    }

    /**
     * Replaces whatever the container holds with the view at full size; only the view placed in
     * smallContainer gets the media-overlay z-order flag, and the other gets it cleared.
     */
    private void addSingleViewWithFullLayout(ViewGroup parentContainer, View view) {
        if (parentContainer != null && view != null) {
            parentContainer.removeAllViews();
            if (view instanceof ARTVCView) {
                ((ARTVCView) view).setZOrderMediaOverlay(parentContainer == smallContainer);
            }
            parentContainer.addView(view, new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Clears both containers, flips isSmallRemote and refills them from localView and remoteView;
     * if one of them is null, its container stays empty.
     */
    final void switchVideoView() {
        smallContainer.removeAllViews();
        bigContainer.removeAllViews();
        isSmallRemote = !isSmallRemote;
        if (isSmallRemote) {
            addSingleViewWithFullLayout(bigContainer, localView);
            addSingleViewWithFullLayout(smallContainer, remoteView);
        } else {
            addSingleViewWithFullLayout(bigContainer, remoteView);
            addSingleViewWithFullLayout(smallContainer, localView);
        }
    }

    /**
     * Order matters here: the engine is initialised with the message and invite listeners, the
     * server URL is applied, and the event listener is registered before autoPlay may call start.
     */
    @Override
    public void configRoom(RoomConfig roomConfig, LayoutConfig layoutConfig) {
        LogUtils.d(TAG, "configRoom roomConfig=" + roomConfig + ", layoutConfig=" + layoutConfig);
        this.mRoomConfig = roomConfig;

        //初始化rtc
        RTCUtils.init(getContext(), mRemoteMsgListener, mInviteListener);

        if (!TextUtils.isEmpty(roomConfig.serverUrl)) {
            RTCUtils.setServerUrl(roomConfig.serverUrl);
        }
        //设置rtc
        RTCUtils.setRtcListenerAndHandler(new TinyRtcListener(), new Handler(Looper.getMainLooper()));

        //自动开启视频推拉流
        if (mRoomConfig.autoPlay) {
            start();
        }

        // Chooses the server-type label used in reports from isEnvAlipay.
        serverType = mRoomConfig.isEnvAlipay ? "AliPay" : "AliYun";

        // Captures mAppId at this moment, so setAppInfo has to be called before configRoom for the
        // helper to get the app id; it reports alive while at least one remote participant is
        // recorded in mRemoteUser.
        mKeepAliveHelper = new KeepAliveHelper(this.mAppId, "rtc-room") {
            @Override
            public boolean isAlive() {
                return !mRemoteUser.isEmpty();
            }
        };
        mKeepAliveHelper.active();
    }

    /**
     * Falls back to an empty string only while mRoomConfig is null.
     */
    final String getRoomId() {
        return mRoomConfig != null ? mRoomConfig.roomId : "";
    }

    /**
     * Runs on the IO executor and always ends by calling the listener exactly once from that
     * background thread: code 0 with a local URL on success, or -2 with no URL when caching fails.
     */
    private void saveBitmapToDiskCacheThenReturnAPFilePath(final Bitmap bitmap, final FeedInfo info,
                                                           final SnapShotListener listener) {
        LogUtils.d(TAG, "saveBitmapToDiskCacheThenReturnAPFilePath### trigger.");
        TaskScheduleService taskScheduleService = (TaskScheduleService)
            LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName());

        // Compressing and writing the bitmap happen off the main thread that delivered the
        // snapshot callback.
        taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO)
            .execute(new Runnable() {
                @Override
                public void run() {
                    int errorCode = 0;
                    String errorMessage = null;
                    String localUrl = null;
                    LogUtils.d(TAG, "saveBitmapToDiskCacheThenReturnAPFilePath### running.");
                    MultimediaCacheService mMultimediaCacheService = (MultimediaCacheService)
                        LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                            .findServiceByInterface(MultimediaCacheService.class.getName());
                    try {
                        APCacheSource source = new APCacheSource();
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // JPEG at quality 100; the resulting bytes are saved with bSaveDb set so
                        // the cache entry is recorded.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                        source.type = 1;
                        source.rawData = byteArrayOutputStream.toByteArray();
                        source.bSaveDb = true;

                        APCacheInfo ret = mMultimediaCacheService.saveIntoCache(source);
                        LogUtils.d(TAG, "save to cache return :" + ret);
                        // A null result or an empty path counts as a failure even though no
                        // exception was thrown.
                        if (ret == null || TextUtils.isEmpty(ret.path)) {
                            errorCode = -2;
                            errorMessage = "Save snapshot into cache failed.";
                        } else {
                            // The cache path is first converted to a local id and then to an
                            // "image" URL that the H5 page can load.
                            String apFilePath = PathToLocalUtil.encodeToLocalId(ret.path);
                            localUrl = H5ResourceHandlerUtil.localIdToUrl(apFilePath, "image");//Get url
                        }
                    } catch (Exception e) {
                        // The message is assigned inside the Throwable constructor call, so the
                        // listener receives the same text that is logged.
                        LogUtils.e(TAG, new Throwable(errorMessage = "Save snapshot into cache failed."));
                        errorCode = -2;
                    }
                    LogUtils.d(TAG, "saveBitmapToDiskCacheThenReturnAPFilePath### done.");
                    listener.onSnapshot(errorCode, errorMessage, localUrl, info.uid, info.feedId);
                }
            });
    }

    /**
     * Tags the view with an UnsubscribeConfig for its feed; doRemoveRemoteView later unsubscribes
     * with this tag, and getRemotViewUid reads the uid from it.
     */
    private void addRemoteView(FeedInfo feedInfo, ARTVCView v) {
        //将远端view的UnsubscribeConfig保存，后面用来判断取消订阅的feedId对应的是否相同
        UnsubscribeConfig config = new UnsubscribeConfig();
        config.feedInfo = feedInfo;
        v.setTag(config);
        attachRemoteView(v);
    }

    /**
     * Returns null, not an empty bundle, when the list is null, empty or contains no non-empty
     * uid; otherwise the bundle holds the uids under "users".
     */
    private Bundle parseUsers(List<ParticipantInfo> infos) {
        if (infos == null || infos.isEmpty()) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        for (ParticipantInfo info : infos) {
            if (!TextUtils.isEmpty(info.uid)) {
                list.add(info.uid);
            }
        }
        if (!list.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("users", list);
            return bundle;
        }
        return null;
    }

    /**
     * Every error report carries the current serviceId, serverType label and room id alongside the
     * code and message.
     */
    private void reportError(int errorCode, String errorMessage) {
        BehaviorReporter.reportError(mAppId, DEFAULT_BIZ_NAME, String.valueOf(errorCode), errorMessage,
            serviceId, "" + serverType, getRoomId());
    }

    //重置音视频质量信息
    private void resetQualityInfo() {
        // Called on both room info and room entry, so the measured duration starts at the later of
        // the two events.
        startTime = System.currentTimeMillis();
        videoPushStuckCount = 0;
        videoReceiveStuckCount = 0;
        isContainVideo = false;
        firstFrameCost = 0;
    }

    /**
     * The same message is stored under both "errorMessage" and "desc".
     */
    private Bundle getErrorBundle(String msg, int errorCode) {
        Bundle params = new Bundle();
        params.putInt("error", errorCode);
        params.putString("errorMessage", msg);
        params.putString("desc", msg);
        return params;
    }

    /**
     * Does nothing unless the remote view carries the UnsubscribeConfig tag set by addRemoteView.
     */
    private void doRemoveRemoteView() {
        LogUtils.d(TAG, "doRemoveRemoteView### view = " + remoteView);
        if (remoteView != null && remoteView.getTag() instanceof UnsubscribeConfig) {
            RTCUtils.unSubscribe((UnsubscribeConfig) remoteView.getTag());
            // When the remote view is big, the views are swapped first so the local view ends up
            // filling the big container before the remote one is detached.
            if (!isSmallRemote) {
                switchVideoView();
            }
            if (remoteView.getParent() instanceof ViewGroup) {
                ((ViewGroup) remoteView.getParent()).removeView(remoteView);
                LogUtils.d(TAG, "Remove remote view " + remoteView);
            }
            remoteView = null;
        }
    }

    /**
     * Used only when no room id is known in the Alipay environment; type is fixed at 2.
     */
    private CreateRoomParams buildCreateRoomParams() {
        CreateRoomParams createRoomParams = new CreateRoomParams();
        createRoomParams.bizName = getBizName();
        createRoomParams.subBiz = getSubBiz();
        createRoomParams.uid = mRoomConfig.userID;
        createRoomParams.signature = mRoomConfig.signature;
        createRoomParams.type = 2;
        createRoomParams.extraInfo = new JSONObject();
        if (mRoomConfig.extraInfo != null)
            createRoomParams.extraInfo.putAll(mRoomConfig.extraInfo);
        // Written after putAll, so defaultRecord from RoomConfig.record overrides any same-named
        // key in extraInfo.
        createRoomParams.extraInfo.put("defaultRecord", mRoomConfig.record);
        return createRoomParams;
    }

    private JoinRoomParams buildJoinRoomParams() {
        JoinRoomParams joinRoomParams = new JoinRoomParams();
        joinRoomParams.bizName = getBizName();
        joinRoomParams.subBiz = getSubBiz();
        joinRoomParams.uid = mRoomConfig.userID;
        joinRoomParams.signature = mRoomConfig.signature;
        joinRoomParams.roomId = mRoomConfig.roomId;
        joinRoomParams.rtoken = mRoomConfig.token;
        // 0 for the Alipay environment, 1 otherwise, matching serverType.
        joinRoomParams.envType = mRoomConfig.isEnvAlipay ? 0 : 1;
        joinRoomParams.extraInfo = new JSONObject();
        // Written before putAll here, so a defaultRecord key in extraInfo wins over
        // RoomConfig.record, the reverse of buildCreateRoomParams.
        joinRoomParams.extraInfo.put("defaultRecord", mRoomConfig.record);
        if (mRoomConfig.extraInfo != null)
            joinRoomParams.extraInfo.putAll(mRoomConfig.extraInfo);
        LogUtils.d(TAG, "JoinRoomParam extra = " + joinRoomParams.extraInfo);
        return joinRoomParams;
    }

    /**
     * Falls back to DEFAULT_BIZ_NAME when the config is missing or has an empty externalBizName.
     */
    private String getBizName() {
        if (mRoomConfig != null && !TextUtils.isEmpty(mRoomConfig.externalBizName)) {
            return mRoomConfig.externalBizName;
        }
        return DEFAULT_BIZ_NAME;
    }

    /**
     * Defaults to the app id given in setAppInfo, which is null if that was never called.
     */
    private String getSubBiz() {
        String subBiz = this.mAppId;
        if (mRoomConfig != null && !TextUtils.isEmpty(mRoomConfig.externalSubBiz)) {
            subBiz = mRoomConfig.externalSubBiz;
        }
        return subBiz;
    }

    /**
     * Starts the camera preview only when enabled, configures auto publish and auto subscribe, and
     * then either creates or joins a room.
     */
    @Override
    public void start() {
        LogUtils.d(TAG, "start###");
        if (mRoomConfig.enableCamera) {
            LogUtils.d(TAG, "Enable camera.");
            RTCUtils.startCameraPreview();
        }
        // Audio is published unless the room starts muted; onPublishEvent mutes again after a
        // successful publish if the flag is still set.
        RTCUtils.configAutoPublish(buildPublishConfig(mRoomConfig.enableCamera, !mRoomConfig.muted));
        RTCUtils.setAutoPublishSubscribe(true, true);
        // A room is created only in the Alipay environment with no room id; in every other case
        // the view joins, even when the room id is empty.
        if (TextUtils.isEmpty(mRoomConfig.roomId) && mRoomConfig.isEnvAlipay) {
            RTCUtils.createRoom(buildCreateRoomParams());
        } else {
            RTCUtils.joinRoom(buildJoinRoomParams());
        }
    }

    /**
     * Video uses the camera or no source, and audio the mic or no source; bitrate and fps come
     * from RoomConfig through the custom profile.
     */
    private PublishConfig buildPublishConfig(boolean enableCamera, boolean publishAudio) {
        PublishConfig autoPublishConfig = new PublishConfig();
        //发布视频源
        autoPublishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_CAMERA;
        if (!enableCamera) {
            autoPublishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_NULL;
        }
        //发布音频源
        autoPublishConfig.audioSource = PublishAudioSource.AUDIO_SOURCE_MIC;
        if (!publishAudio) {
            autoPublishConfig.audioSource = PublishAudioSource.AUDIO_SOURCE_NULL;
        }
        //修改码率
        autoPublishConfig.videoProfile = VideoProfile.PROFILE_CUSTOM;
        autoPublishConfig.videoCustomFps = mRoomConfig.fps;//视频帧率
        autoPublishConfig.videoCustomMinBitrate = mRoomConfig.minBitrate;//视频编码最低码率
        autoPublishConfig.videoCustomMaxBitrate = mRoomConfig.maxBitrate;//视频编码最高码率
        //修改分辨率
        switch (mRoomConfig.resolution) {
            // Resolution 0, 1 and 2 map to 360x640, 540x960 and 720x1280; any other value, for
            // example 5, logs a warning and falls back to 360x640.
            case 0:
                autoPublishConfig.videoCustomWidth = 360;
                autoPublishConfig.videoCustomHeight = 640;
                break;
            case 1:
                autoPublishConfig.videoCustomWidth = 540;
                autoPublishConfig.videoCustomHeight = 960;
                break;
            case 2:
                autoPublishConfig.videoCustomWidth = 720;
                autoPublishConfig.videoCustomHeight = 1280;
                break;
            default:
                LogUtils.w(TAG, "Resolution invalid, set to default 360P. input = " + mRoomConfig.resolution);
                autoPublishConfig.videoCustomWidth = 360;
                autoPublishConfig.videoCustomHeight = 640;
                break;
        }
        return autoPublishConfig;
    }

    /**
     * Stops the preview before leaving; the engine itself stays alive until destroy.
     */
    @Override
    public void stop() {
        RTCUtils.stopCameraPreview();
        RTCUtils.leaveRoom();
    }

    @Override
    public void mute(boolean doMute) {
        RTCUtils.muteAllLocalAudio(doMute);
    }

    @Override
    public void switchCamera() {
        RTCUtils.switchCamera();
    }

    /**
     * Mode 2 turns the speaker on and mode 1 turns it off; any other value only logs a warning and
     * leaves the output unchanged.
     */
    @Override
    public void setAudioMode(int mode) {
        if (mode == 2) {
            RTCUtils.enableSpeaker(true);
        } else if (mode == 1) {
            RTCUtils.enableSpeaker(false);
        } else {
            LogUtils.w(TAG, "setAudioMode invalid Mode:" + mode);
        }
    }

    /**
     * Looked up in initViews; onStatisticDebugInfo appends text to the panel only while it is
     * visible.
     */
    View mDebugPanel;
    TextView mDebugInfoContent;

    /**
     * Only shows the panel; statistics start appearing with the next debug callback.
     */
    @Override
    public void enableDebug() {
        mDebugPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Releases the keep-alive helper and the engine and drops pending message and invite
     * listeners, which will then never be called.
     */
    @Override
    public void destroy() {
        if (mKeepAliveHelper != null) {
            mKeepAliveHelper.destroy();
        }
        RTCUtils.destroy();
        mMessageSenderRecorder.clear();
        mInviteUserRecorder.clear();
    }

    /**
     * mAppId also feeds getSubBiz, reports and KeepAliveHelper, so this has to run before
     * configRoom and start.
     */
    @Override
    public void setAppInfo(String appId, String appVersion, String appName) {
        this.mAppId = appId;
        this.mAppName = appName;

        mReportObj.sourceAppId = appId;
        mReportObj.sourceAppVersion = appVersion;
    }

    @Override
    public void setMessageReceiver(INativeMessageReceiver receiver) {
        this.mMessageReceiver = receiver;
    }

    /**
     * The listener is stored under the message's msgId before sending, so onMsgSend can match it
     * even if the result comes back quickly; a null listener is stored too and later ignored.
     */
    @Override
    public void sendMessage(List<String> users, String message, MessageSendResultListener resultListener) {
        Msg4Send rtcMessage = new Msg4Send();
        rtcMessage.users = users;
        rtcMessage.msg = message;
        //Cache listener or result callback. Result callback should only
        //bind once.
        mMessageSenderRecorder.put(rtcMessage.msgId, resultListener);
        RTCUtils.sendMessage(rtcMessage);
    }

    /**
     * Without a room id the listener is called at once with a null taskId and code -1, and nothing
     * is sent.
     */
    @Override
    public void inviteUser(String userId, String title, int type, int bizType, String bizUrl, JSONObject bizParam,
                           final InviteUserListener userListener) {
        //房间号为空时无法邀请
        if (TextUtils.isEmpty(mRoomConfig.roomId)) {
            LogUtils.e(TAG, "inviteUser, roomId is empty!");
            if (userListener != null) {
                userListener.onInviteUserResponse(null, -1, null);
            }
        } else {
            // bizParam is written into directly, so it must not be null when a room id is set;
            // these four keys overwrite any values with the same name.
            bizParam.put("content", title);
            bizParam.put("title", mAppName);
            bizParam.put("url", bizUrl);
            bizParam.put("roomType", bizType);
            // The engine returns the task id that later comes back in onInviteResponse.
            String taskId = RTCUtils.inviteUser(userId, type, bizType, bizParam);

            //WARNING: Here we bind listener to taskId, if taskId is null,
            //we would have null key in notify map. So if we want onInviteUserResponse
            //notify, we must handle here.
            if (userListener != null) {
                // A null or empty task id is stored under the placeholder key that
                // onInviteResponse also uses, so only the latest such listener is kept.
                String invitenueId = taskId;
                if (TextUtils.isEmpty(invitenueId)) {
                    invitenueId = "DEFAULT_TASK_ID";
                }
                mInviteUserRecorder.put(invitenueId, userListener);
            }
        }
    }

    @Override
    public void setPusherWrapper(ViewGroup ap) {
    }

    @Override
    public ViewGroup getPlayerWrapper(String elementId) {
        return null;
    }

    /**
     * Without both uid and feedId, the snapshot targets the local feed recorded at publish start;
     * with neither, the listener gets -1 immediately.
     */
    @Override
    public void snapshot(String uid, String feedId, SnapShotListener listener) {
        LogUtils.d(TAG, "snapshot### uid = " + uid + ",feedId = " + feedId + " ,listener = " + listener);
        if (listener == null) {
            LogUtils.d(TAG, "snapshot called,listener null,ignore.");
            return;
        }

        boolean found = false;
        FeedInfo feedInfo = mSelfFeedInfo;

        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(feedId)) {
            feedInfo = new FeedInfo();
            feedInfo.uid = uid;
            feedInfo.feedId = feedId;
            found = true;
        }
        if (found || feedInfo != null) {
            // Keyed by feedId, so a second request for the same feed before completion replaces
            // the earlier listener, which is then never called.
            mSnapShotListeners.put(feedInfo.feedId, listener);
            RTCUtils.takeSnapshot(feedInfo);
        } else {
            LogUtils.d(TAG, "snapshot called, feedInfo null,ignore.");
            listener.onSnapshot(-1, "Invalid uid and feedId to snapshot.", null, null, null);
        }
    }

    /**
     * Matches uid against the local user id first and then against the remote view's tagged uid;
     * only a match with a view present sends success, otherwise INVALID_PARAM.
     */
    @Override
    public void switchMainWindow(String uid, H5BridgeContext bridgeContext) {
        if (localView != null && TextUtils.equals(uid, mRoomConfig.userID)) {
            // Swaps only when the target isn't already the first child of the big container, so
            // repeated calls are idempotent.
            if (bigContainer.getChildAt(0) != localView) {
                LogUtils.d(TAG, "Set localView as big.");
                switchVideoView();
            } else {
                LogUtils.d(TAG, "LocalView is big, directly return success.");
            }
            bridgeContext.sendSuccess();
        } else if (remoteView != null && TextUtils.equals(uid, getRemotViewUid())) {
            if (bigContainer.getChildAt(0) != remoteView) {
                LogUtils.d(TAG, "Set remoteView as big.");
                switchVideoView();
            } else {
                LogUtils.d(TAG, "RemoteView is big, directly return success.");
            }
            bridgeContext.sendSuccess();
        } else {
            bridgeContext.sendError(H5Event.Error.INVALID_PARAM.ordinal(),
                "showPreView param invalid(No target view found.).");
        }
    }

    /**
     * Returns null when there is no remote view, when it lacks the UnsubscribeConfig tag or when
     * the tag has no feed info.
     */
    private String getRemotViewUid() {
        if (remoteView != null && remoteView.getTag() instanceof UnsubscribeConfig) {
            UnsubscribeConfig config = (UnsubscribeConfig) remoteView.getTag();
            if (config.feedInfo != null) {
                return config.feedInfo.uid;
            }
        }
        return null;
    }

    /**
     * Every event in this class goes through here, with the result argument 0 for normal events
     * and -1 for errors.
     */
    final void sendNativeMessage(int type, int result, String action, Bundle data) {
        if (mMessageReceiver != null) {
            mMessageReceiver.onReceivedNativeMessage(type, result, action, data);
        }
    }

    @Override
    public Object getViewTag() {
        return getTag();
    }

    @Override
    public void setViewTag(Object tag) {
        setTag(tag);
    }

    /**
     * Stores the bridge context so that later publish success, publish failure or screen-capture
     * errors can answer the page; this profile is fixed and ignores the room's custom fps, bitrate
     * and resolution.
     */
    @Override
    public void startScreenCapture(H5BridgeContext bridgeContext) {
        LogUtils.debug("BeeRtcRoomView", "startScreenCapture ### bridgeContext = " + bridgeContext);
        mScreedCaptureBridgeContext = bridgeContext;
        PublishConfig autoPublishConfig = new PublishConfig();
        autoPublishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_SCREEN;
        autoPublishConfig.videoProfile = VideoProfile.PROFILE_720_1280P_15;
        RTCUtils.publish(autoPublishConfig);
    }

    /**
     * Unpublishes only the screen source; the camera publication is left untouched.
     */
    @Override
    public void stopScreenCapture() {
        UnpublishConfig config = new UnpublishConfig();
        config.videoSource = PublishVideoSource.VIDEO_SOURCE_SCREEN;
        RTCUtils.unPublish(config);
    }

    /**
     * Receives engine events on the main-thread Handler and translates them into native messages,
     * view changes, pending-callback dispatch and quality counters.
     */
    class TinyRtcListener implements AlipayRtcEngineEventListener {

        /**
         * The incoming extra bundle, or a new one when it is null, is reused as the event payload
         * with error and errorMessage added.
         */
        @Override
        public void onError(int errorCode, String errorMessage, Bundle extra) {
            LogUtils.e(TAG, "onError errorCode:" + errorCode + " errorMessage:" + errorMessage + " extra+" + extra);
            if (extra == null) {
                extra = new Bundle();
            }
            extra.putInt("error", errorCode);
            extra.putString("errorMessage", errorMessage);
            sendNativeMessage(101, -1, EVENT_ERROR, extra);

            // Every error is also offered to a pending screen-capture request, which only answers
            // for the four codes in isScreenCaptureError.
            pendingScreenCaptureError(errorCode, errorMessage);
            reportError(errorCode, errorMessage);
        }

        private void pendingScreenCaptureError(int errorCode, String errorMessage) {
            boolean isScreenCaptureError = isScreenCaptureError(errorCode);
            if (mScreedCaptureBridgeContext != null && isScreenCaptureError) {
                JSONObject params = new JSONObject();
                params.put("error", errorCode);
                params.put("errorMessage", errorMessage);
                LogUtils.debug(TAG, "Notify screenCapture error :" + params);
                mScreedCaptureBridgeContext.sendBridgeResult(params);
            }
        }

        /**
         * Exactly four codes are treated as screen-capture errors: -1010, -1011, -1012 and -1013.
         */
        private boolean isScreenCaptureError(int errorCode) {
            return errorCode == -1010
                || errorCode == -1011
                || errorCode == -1013
                || errorCode == -1012;
        }

        @Override
        public void onCommonEvent(int eventCode, String eventDetail, Bundle params) {

        }

        /**
         * Saving roomId and token lets later invitations and reports use the server-assigned room,
         * even when start created the room without an id.
         */
        @Override
        public void onRoomInfo(RoomInfo roomInfo) {
            //记录房间号和token
            LogUtils.i(TAG, "onRoomInfo:" + roomInfo);
            mRoomConfig.roomId = roomInfo.roomId;
            mRoomConfig.token = roomInfo.rtoken;
            resetQualityInfo();
            Bundle params = new Bundle();
            params.putString("roomId", roomInfo.roomId);
            params.putString("token", roomInfo.rtoken);
            sendNativeMessage(101, 0, "roomInfo", params);
            BehaviorReporter.reportCreateRoom(mAppId, DEFAULT_BIZ_NAME, "0", "success",
                serviceId, "" + serverType, getRoomId());
        }

        /**
         * The result code is passed through as the event result, and the join report marks any
         * non-zero result as "fail".
         */
        @Override
        public void onEnterRoom(int result) {
            LogUtils.d(TAG, "onEnterRoom result:" + result);
            resetQualityInfo();
            sendNativeMessage(101, result, "enterRoom", null);
            BehaviorReporter.reportJoinRoom(mAppId, DEFAULT_BIZ_NAME, String.valueOf(result), result == 0 ? "success" : "fail",
                serviceId, "" + serverType, getRoomId());
        }

        /**
         * Quality numbers are sent once per leave; the duration is now minus startTime in
         * milliseconds, for example 65000 for a 65-second call.
         */
        @Override
        public void onLeaveRoom(int result) {
            LogUtils.d(TAG, "onLeaveRoom result:" + result);
            sendNativeMessage(101, result, "leaveRoom", null);
            BehaviorReporter.safeRun(new Runnable() {
                @Override
                public void run() {
                    String duration = startTime > 0 ? String.valueOf(System.currentTimeMillis() - startTime) : "0";
                    BehaviorReporter.reportQuality(mAppId, DEFAULT_BIZ_NAME, "0",
                        "success", serviceId, "" + serverType,
                        "" + firstFrameCost, "" + mRoomConfig.resolution,
                        "" + videoPushStuckCount, "0", "" + videoReceiveStuckCount,
                        "0", duration, "" + mRoomConfig.fps,
                        "" + isContainVideo, getRoomId());
                }
            });
        }

        /**
         * Unlike onReplyOfInviteNotify, the raw reply code is forwarded as a string under the
         * "onReply" action.
         */
        @Override
        public void onInviteReply(ReplyOfInviteInfo info) {
            LogUtils.d(TAG, "onInviteReply replyOfInviteInfo:" + info);
            Bundle params = new Bundle();
            params.putString("inviteId", info.inviteeUid);
            params.putString("replyType", String.valueOf(info.reply));
            sendNativeMessage(101, 0, "onReply", params);
        }

        /**
         * Forwards the engine's recording id to the page as "receiveRecordId".
         */
        @Override
        public void onRecordInfo(String s) {
            //录制ID
            LogUtils.d(TAG, "onRecordInfo info:" + s);
            Bundle params = new Bundle();
            params.putString("recordId", s);
            sendNativeMessage(101, 0, "receiveRecordId", params);
        }

        /**
         * The preview view is scaled with aspect fill and placed according to isSmallRemote before
         * the page is told about it.
         */
        @Override
        public void onCameraPreviewInfo(ARTVCView artvcView) {
            LogUtils.d(TAG, "onCameraPreviewInfo artvcView:" + artvcView);
            //将view加入到页面中渲染
            artvcView.setAPScalingType(APScalingType.SCALE_ASPECT_FILL);
            attachLocalView(artvcView);
            sendNativeMessage(101, 0, "cameraPreviewInfo", null);
        }

        /**
         * The userId is included only when one is configured; otherwise the event carries a null
         * bundle.
         */
        @Override
        public void onCameraPreviewFirstFrame() {
            LogUtils.d(TAG, "onCameraPreviewFirstFrame###");
            Bundle params = null;
            if (mRoomConfig != null && !TextUtils.isEmpty(mRoomConfig.userID)) {
                params = new Bundle();
                params.putString("userId", mRoomConfig.userID);
            }
            sendNativeMessage(101, 0, "firstRender", params);
        }

        @Override
        public void onCameraPreviewStop() {
            LogUtils.d(TAG, "onCameraPreviewStop###");
            Bundle params = null;
            if (mRoomConfig != null && !TextUtils.isEmpty(mRoomConfig.userID)) {
                params = new Bundle();
                params.putString("userId", mRoomConfig.userID);
            }
            sendNativeMessage(101, 0, "renderStop", params);
        }

        /**
         * PUBLISH_START records the local feed used as the default snapshot target,
         * PUBLISH_SUCCESS applies a pending mute and confirms screen capture, and PUBLISH_FAIL
         * reports an error and answers a pending screen capture.
         */
        @Override
        public void onPublishEvent(PublishConfig config, PublishEventCode publishEventCode, String eventDetail, FeedInfo feedInfo) {
            LogUtils.d(TAG, "onPublishEvent publishVideoSource:" + eventDetail
                + "publishEventCode:" + publishEventCode + " feedInfo:" + feedInfo);
            if (PublishEventCode.PUBLISH_SUCCESS == publishEventCode) {
                //This judgement expects to be okay that when publish success, the mute configured might still need re-mute.
                if (mRoomConfig.muted) {
                    LogUtils.d(TAG, "Mute audio when publish success.");
                    RTCUtils.muteAllLocalAudio(true);
                    // Clearing the flag makes the mute apply only once, so later successful
                    // publishes don't mute again.
                    mRoomConfig.muted = false;
                }

                sendNativeMessage(101, 0, "publishEvent", null);
                // Only a screen-source publish answers the stored bridge context; camera publishes
                // leave it pending.
                if (mScreedCaptureBridgeContext != null && config.videoSource == PublishVideoSource.VIDEO_SOURCE_SCREEN) {
                    LogUtils.debug(TAG, "Notify screenCapture publish success.");
                    mScreedCaptureBridgeContext.sendSuccess();
                }
            } else if (PublishEventCode.PUBLISH_FAIL == publishEventCode) {
                Bundle params = getErrorBundle(eventDetail, PublishEventCode.PUBLISH_FAIL.getVal());
                sendNativeMessage(101, -1, EVENT_ERROR, params);

                // The failure payload for the page carries success false along with the
                // PUBLISH_FAIL code and the engine detail.
                if (mScreedCaptureBridgeContext != null && config.videoSource == PublishVideoSource.VIDEO_SOURCE_SCREEN) {
                    LogUtils.debug(TAG, "Notify screenCapture publish failed!");
                    JSONObject errorParams = new JSONObject();
                    errorParams.put("success", false);
                    errorParams.put("error", PublishEventCode.PUBLISH_FAIL.getVal());
                    errorParams.put("errorMessage", eventDetail);
                    mScreedCaptureBridgeContext.sendBridgeResult(errorParams);
                }
                reportError(PublishEventCode.PUBLISH_FAIL.getVal(), eventDetail);
            } else if (PublishEventCode.PUBLISH_START == publishEventCode) {
                mSelfFeedInfo = feedInfo;
            }
        }

        /**
         * Success and failure are forwarded to the page; a failure is also reported with the
         * UNPUBLISH_FAIL code.
         */
        @Override
        public void onUnpublishEvent(UnpublishConfig config, PublishEventCode publishEventCode, String eventDetail) {
            LogUtils.d(TAG, "onUnpublishEvent publishVideoSource:" + eventDetail
                + "publishEventCode:" + publishEventCode + " eventDetail:" + config);
            if (PublishEventCode.UNPUBLISH_SUCCESS == publishEventCode) {
                sendNativeMessage(101, 0, "unpublishEvent", null);
            } else if (PublishEventCode.UNPUBLISH_FAIL == publishEventCode) {
                Bundle params = getErrorBundle(eventDetail, PublishEventCode.UNPUBLISH_FAIL.getVal());
                sendNativeMessage(101, -1, EVENT_ERROR, params);
                reportError(PublishEventCode.UNPUBLISH_FAIL.getVal(), eventDetail);
            }
        }

        /**
         * A successful subscribe also sets firstFrameCost; a later remote first frame overwrites
         * it.
         */
        @Override
        public void onSubscribeEvent(FeedInfo feedInfo, SubscribeEventCode subEventCode, String eventDetail, ARTVCView artvcView) {
            LogUtils.d(TAG, "onSubscribeEvent feedInfo:" + feedInfo
                + "subscribeEventCode:" + subEventCode + " eventDetail:" + eventDetail + " artvcView:" + artvcView);
            if (SubscribeEventCode.SUBSCRIBE_SUCCESS == subEventCode) {
                sendNativeMessage(101, 0, "subscribeEvent", null);
                firstFrameCost = System.currentTimeMillis() - startTime;
            } else if (SubscribeEventCode.SUBSCRIBE_FAIL == subEventCode) {
                Bundle params = getErrorBundle(eventDetail, SubscribeEventCode.SUBSCRIBE_FAIL.getVal());
                sendNativeMessage(101, -1, EVENT_ERROR, params);
                reportError(SubscribeEventCode.SUBSCRIBE_FAIL.getVal(), eventDetail);
            }
        }

        /**
         * Same handling as onUnsubscribe results: success is forwarded, and a failure is forwarded
         * and reported.
         */
        @Override
        public void onUnsubscribeEvent(FeedInfo feedInfo, SubscribeEventCode subscribeEventCode, String eventDetail) {
            LogUtils.d(TAG, "onUnsubscribeEvent feedInfo:" + feedInfo
                + "subscribeEventCode:" + subscribeEventCode + " eventDetail:" + eventDetail);
            if (SubscribeEventCode.UNSUBSCRIBE_SUCCESS == subscribeEventCode) {
                sendNativeMessage(101, 0, "unsubscribeEvent", null);
            } else if (SubscribeEventCode.UNSUBSCRIBE_FAIL == subscribeEventCode) {
                Bundle params = getErrorBundle(eventDetail, SubscribeEventCode.UNSUBSCRIBE_FAIL.getVal());
                sendNativeMessage(101, -1, EVENT_ERROR, params);
                reportError(SubscribeEventCode.UNSUBSCRIBE_FAIL.getVal(), eventDetail);
            }
        }

        /**
         * Uids are added to mRemoteUser, which keeps KeepAliveHelper reporting alive; entries with
         * empty uids are skipped both here and in the event bundle.
         */
        @Override
        public void onParticipantsEnter(List<ParticipantInfo> list) {
            LogUtils.d(TAG, "onParticipantsEnter list:" + list);
            Bundle params = parseUsers(list);
            sendNativeMessage(101, 0, "participantEnter", params);

            if (list != null && !list.isEmpty()) {
                for (ParticipantInfo p : list) {
                    if (!TextUtils.isEmpty(p.uid)) {
                        mRemoteUser.add(p.uid);
                    }
                }
            }
        }

        /**
         * Removes leaving uids from mRemoteUser, sends their uids and a fastjson serialisation of
         * each leave record, and then removes the remote view.
         */
        @Override
        public void onParticipantsLeave(List<ParticipantLeaveInfo> list) {
            LogUtils.d(TAG, "onParticipantsLeave list:" + list);

            Bundle params = null;
            if (list != null && !list.isEmpty()) {
                try {
                    for (ParticipantLeaveInfo p : list) {
                        if (!TextUtils.isEmpty(p.uid)) {
                            mRemoteUser.remove(p.uid);
                        }
                    }

                    // The bundle is created before the loops, so if serialisation throws, the
                    // event is still sent with a partly filled bundle.
                    params = new Bundle();
                    ArrayList<String> uidList = new ArrayList<>();
                    JSONArray values = new JSONArray();
                    for (ParticipantLeaveInfo p : list) {
                        uidList.add(p.uid);
                        values.add(com.alibaba.fastjson.JSONObject.toJSON(p));
                    }
                    params.putStringArrayList("users", uidList);
                    params.putSerializable("leaveInfo", values);
                } catch (Exception e) {
                    LogUtils.e(TAG, e);
                }
            }
            // The remote view is unsubscribed and removed on every leave event, whoever left and
            // even when the list is empty.
            sendNativeMessage(101, 0, "participantLeave", params);
            //注意，此处直接删除
            doRemoveRemoteView();
        }

        @Override
        public void onPublishNotify(FeedInfo feedInfo) {
            LogUtils.d(TAG, "onPublishNotify feedInfo:" + feedInfo);
        }

        @Override
        public void onUnpublishNotify(FeedInfo feedInfo) {
            LogUtils.d(TAG, "onUnpublishNotify feedInfo:" + feedInfo);
        }

        @Override
        public void onSubscribeNotify(FeedInfo feedInfo, String subscriberInfo) {
            LogUtils.d(TAG, "onSubscribeNotify feedInfo:" + feedInfo + " subscriberInfo:" + subscriberInfo);
        }

        @Override
        public void onUnsubscribeNotify(FeedInfo feedInfo, String subscriberInfo) {
            LogUtils.d(TAG, "onUnpublishNotify feedInfo:" + feedInfo + " subscriberInfo:" + subscriberInfo);
        }

        /**
         * Aspect-fill scaling is set before the view is tagged with its feed and attached, which
         * normally moves it to the big container.
         */
        @Override
        public void onRemoteViewFirstFrame(FeedInfo feedInfo, ARTVCView artvcView) {
            LogUtils.d(TAG, "onRemoteViewFirstFrame feedInfo:" + feedInfo + ",artvcView = " + artvcView);
            artvcView.setAPScalingType(APScalingType.SCALE_ASPECT_FILL);
            addRemoteView(feedInfo, artvcView);
            // Remote video having rendered is what marks the call as containing video for the
            // quality report.
            firstFrameCost = System.currentTimeMillis() - startTime;
            isContainVideo = true;
            Bundle params = null;
            if (feedInfo != null && !TextUtils.isEmpty(feedInfo.uid)) {
                params = new Bundle();
                params.putString("userId", feedInfo.uid);
            }
            sendNativeMessage(101, 0, "firstRender", params);
        }

        /**
         * Only informs the page; the remote view stays attached until a participant leaves.
         */
        @Override
        public void onRemoteViewStop(FeedInfo feedInfo, ARTVCView artvcView) {
            LogUtils.d(TAG, "onRemoteViewStop###" + feedInfo);
            Bundle params = null;
            if (feedInfo != null && !TextUtils.isEmpty(feedInfo.uid)) {
                params = new Bundle();
                params.putString("userId", feedInfo.uid);
            }
            sendNativeMessage(101, 0, "renderStop", params);
        }

        /**
         * Forwards the engine's network type code unchanged under "network".
         */
        @Override
        public void onCurrentNetworkType(int type) {
            LogUtils.d(TAG, "onCurrentNetworkType Type:" + type);
            Bundle params = new Bundle();
            params.putInt("network", type);
            sendNativeMessage(101, 0, "networkType", params);
        }

        /**
         * Forwards the engine's playout mode code unchanged under "mode".
         */
        @Override
        public void onCurrentAudioPlayoutMode(int mode) {
            LogUtils.d(TAG, "onCurrentAudioPlayoutMode outMode:" + mode);
            Bundle params = new Bundle();
            params.putInt("mode", mode);
            sendNativeMessage(101, 0, "audioPlayoutMode", params);
        }

        /**
         * Reports "low" or "normal" quality; isLocal is true only when feed info exists and its
         * uid is empty.
         */
        @Override
        public void onBandwidthImportanceChangeNotify(boolean isWeakNetwork, double largestRxVideoBps, FeedInfo feedInfo) {
            //网络转变的回调
            //isWeakNetwork:当前是否是弱网环境
            Bundle params = new Bundle();
            params.putString("quality", isWeakNetwork ? "low" : "normal");
            params.putBoolean("isLocal", feedInfo != null && TextUtils.isEmpty(feedInfo.uid));
            sendNativeMessage(101, 0, "networkQuality", params);
        }

        /**
         * The pending listener is found by feedId and removed; a missing feedId or unknown
         * listener ends here with only a log.
         */
        @Override
        public void onSnapShotComplete(final Bitmap bitmap, final FeedInfo feedInfo) {
            LogUtils.d(TAG, "onSnapShotComplete### bitmap = " + bitmap + "feedInfo = " + feedInfo);
            if (feedInfo == null || TextUtils.isEmpty(feedInfo.feedId)) {
                LogUtils.d(TAG, "onSnapShotComplete### param invalid.");
                return;
            }
            LogUtils.d(TAG, "onSnapShotComplete### feedId = " + feedInfo.feedId);
            final SnapShotListener listener = mSnapShotListeners.remove(feedInfo.feedId);
            if (listener == null) {
                LogUtils.d(TAG, "Found no snapshot listener.");
                return;
            }
            // A non-null bitmap is saved in the background and answered from there; a null bitmap
            // is answered at once with -2.
            if (bitmap != null) {
                saveBitmapToDiskCacheThenReturnAPFilePath(bitmap, feedInfo, listener);
            } else {
                LogUtils.d(TAG, "bitmap null, notify error.");
                listener.onSnapshot(-2, "Snapshot return null.", null, feedInfo.uid, feedInfo.feedId);
            }
        }

        /**
         * Appends one timestamped entry per callback, only while the panel is visible; the text
         * view grows without a limit until the panel is closed.
         */
        @Override
        public void onStatisticDebugInfo(StatisticInfoForDebug sifd, FeedInfo feedInfo) {
            //调试面板可见时，追加调试信息
            if (mDebugPanel.getVisibility() == View.VISIBLE) {
                // Timestamps use millisecond precision, for example "2020-01-01 10:00:00:123".
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.CHINA);
                String format = formatter.format(new Date());
                String result = format + ": FeedInfo : " + feedInfo + "\nStatisticInfoForDebug:" + sifd + "\n";
                mDebugInfoContent.append(result);
                LogUtils.d(TAG, "Append debug log.");
            }
        }

        @Override
        public void onRealTimeStatisticInfo(RealTimeStatisticReport realTimeStatisticReport, FeedInfo feedInfo) {
            //帧率低于设定值的60%时记为一次卡顿
            if (realTimeStatisticReport != null) {
                try {
                    // With fps 15 the threshold is 9, so a send rate of "8.5" counts one push
                    // stall while "9" doesn't; empty, "null" or unparsable values are skipped, and
                    // a parse error stops the check for that report.
                    if (!TextUtils.isEmpty(realTimeStatisticReport.videoSendFps) && !TextUtils.equals("null", realTimeStatisticReport.videoSendFps) &&
                        Float.valueOf(realTimeStatisticReport.videoSendFps) < mRoomConfig.fps * 0.6) {
                        videoPushStuckCount++;
                    }
                    if (!TextUtils.isEmpty(realTimeStatisticReport.videoRecvFps) && !TextUtils.equals("null", realTimeStatisticReport.videoRecvFps)
                        && Float.valueOf(realTimeStatisticReport.videoRecvFps) < mRoomConfig.fps * 0.6) {
                        videoReceiveStuckCount++;
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, e);
                }
            }
        }
    }
}
