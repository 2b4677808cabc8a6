/*
 * Drives one real-time audio/video room through the static RTCUtils calls and turns every engine
 * callback into a host message of type 101 with a code, a name and an optional Bundle, sent
 * through the receiver set by setMessageReceiver. setAppInfo should come before configRoom,
 * because configRoom hands the current mAppId to the keep-alive helper. configRoom registers the
 * listeners and may call start, which creates or joins the room. The TinyRtcListener callbacks
 * then update shared state: the room id and token in mRoomConfig, the per-feed player wrappers,
 * the set of remote users that keeps the session alive, the listener maps keyed by message id,
 * task id and feed id, and the quality counters reported when the room is left.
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
import com.alipay.mobile.nebula.resourcehandler.H5ResourceHandlerUtil;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Main view of this plugin.
 */
public class PusherManagerView extends FrameLayout implements IRtcRoomView {

    private static final String TAG = "PusherManagerView";

    /*----- Notification event define-----*/
    private static final String EVENT_ERROR = "error";

    /*----- Context for this view-----*/
    private RtcReportObj mReportObj = new RtcReportObj();

    /*----- View definitions -----*/
    private ViewGroup mPusherWrapper;

    /*----- Config 参数 -----*/
    RoomConfig mRoomConfig = new RoomConfig();

    /*----- Outer services -----*/
    private INativeMessageReceiver mMessageReceiver;

    /*----- Cache User struct-----*/
    Map<Long, MessageSendResultListener> mMessageSenderRecorder = new HashMap<>();
    /**
     * Pending invite callbacks keyed by the task id from RTCUtils.inviteUser, or by
     * "DEFAULT_TASK_ID" when that id is empty; onInviteResponse removes each entry, so every
     * listener fires at most once.
     */
    Map<String,InviteUserListener> mInviteUserRecorder = new HashMap<>();
    /**
     * Pending snapshot callbacks keyed by feed id; a second snapshot of the same feed before the
     * first completes replaces the earlier listener.
     */
    private Map<String, SnapShotListener> mSnapShotListeners = new HashMap<>();
    /**
     * Player wrappers keyed as "uid|feedId", kept in insertion order; attachRemoteView,
     * getPlayerWrapper and doRemoveRemoteViews all share this map, so a wrapper fetched by the
     * host under a key is the same one a remote view is later added to under that key.
     */
    private Map<String, ViewGroup> mPlayerWrappers = new LinkedHashMap<>();
    /**
     * User ids currently in the room, filled by onParticipantsEnter and drained by
     * onParticipantsLeave; being a set, it ignores duplicate enter events, and the keep-alive
     * helper treats the session as alive while it is non-empty.
     */
    Set<String> mRemoteUser = new HashSet<>();

    /*----- Biz data definition -----*/
    private FeedInfo mSelfFeedInfo;

    /*----- Other -----*/
    private String mAppName;
    /**
     * Read by the report calls and by configRoom when it builds the keep-alive helper, so it holds
     * whatever setAppInfo stored before those calls.
     */
    String mAppId;
    /**
     * Random id created once per view in initViews and sent with every behaviour report so reports
     * from one view can be grouped.
     */
    String serviceId;
    /**
     * One of two labels chosen in configRoom from isEnvAlipay; it stays null until configRoom
     * runs, and the reports append "" to it, so before that they would send the text "null".
     */
    String serverType;

    /**
     * Text area of the debug panel; statistic lines are appended only while mDebugPanel is
     * visible, and the panel's close button clears it.
     */
    TextView mDebugInfoContent;
    View mDebugPanel;

    /**
     * Created in configRoom and released in destroy; destroy checks for null because configRoom
     * may never have run.
     */
    private KeepAliveHelper mKeepAliveHelper;

    /*----- Quality 质量相关数据 -----*/
    long startTime;
    /**
     * Milliseconds from startTime to the last subscribe success or first remote frame, whichever
     * came later; with startTime 1000 and a first frame at 3500 this holds 2500.
     */
    long firstFrameCost;

    /**
     * Number of real-time reports whose send frame rate fell below 60% of the configured fps;
     * reset by resetQualityInfo and sent in the leave-room quality report.
     */
    int videoPushStuckCount;
    int videoReceiveStuckCount;
    /**
     * Becomes true once any remote first frame is drawn; reported on leave as the text "true" or
     * "false".
     */
    boolean isContainVideo;

    /**
     * Bridge context of the last startScreenCapture call; onPublishEvent and onError answer it
     * when a screen-source publish succeeds, fails or raises a screen-capture error.
     */
    private H5BridgeContext mScreedCaptureBridgeContext;

    /*----- Constructors -----*/
    public PusherManagerView(Context context) {
        // Each constructor passes its arguments to FrameLayout and then runs the same setup, so
        // the debug views exist however the view is created.
        super(context, null);
        initViews(context);
    }

    public PusherManagerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initViews(context);
    }

    public PusherManagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * A UUID failure is only logged, leaving serviceId null, and the layout is still inflated so
     * the view keeps working.
     */
    private void initViews(Context context) {
        try {
            serviceId = UUID.randomUUID().toString();
        } catch (Throwable t) {

            LogUtils.e(TAG, t);
        }
        // Inflating with this view as the root adds the layout's children directly to this
        // FrameLayout, which is what makes the findViewById calls below succeed.
        LayoutInflater.from(context).inflate(R.layout.layout_bee_rtc_room, this);
        mDebugPanel = findViewById(R.id.fl_debug_panel);
        // Closing the panel also empties the text, so reopening it with enableDebug starts from a
        // blank log.
        findViewById(R.id.tv_close_debug_panel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDebugPanel.setVisibility(GONE);
                mDebugInfoContent.setText("");
            }
        });
        mDebugInfoContent = findViewById(R.id.tv_debug_info);
        // Without a scrolling movement method a TextView that keeps having text appended could not
        // be scrolled by the user.
        mDebugInfoContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * Does nothing when setPusherWrapper has not been called, so the local preview is only shown
     * if the host supplied a container first; otherwise it replaces whatever the wrapper held
     * before.
     */
    private void attachLocalView(ARTVCView localView){
        LogUtils.debug(TAG, "attachLocalView### " + localView);
        if (mPusherWrapper != null) {
            LogUtils.debug(TAG, "Do attach localView to " + mPusherWrapper);
            mPusherWrapper.removeAllViews();
            mPusherWrapper.addView(localView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The key uid + "|" + feedId is the same format doRemoveRemoteViews and getFeedId parse; for
     * uid "u1" and feed "f9" the key is "u1|f9". A missing wrapper is created and stored, then the
     * view is added and the host gets code 1033 with type 1 so it can place the wrapper.
     */
    private void attachRemoteView(ARTVCView remoteView,String uid,String feedId) {
        LogUtils.debug(TAG,"attachRemoteView###remoteView = " + remoteView + ",uid = " + uid + ", feedId = " + feedId);
        String key = uid + "|" + feedId;
        ViewGroup wrapper = mPlayerWrappers.get(key);
        if(wrapper == null){
            LogUtils.debug(TAG,"No remoteView wrapper found, create one");
            wrapper = new FrameLayout(getContext());
            wrapper.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mPlayerWrappers.put(key,wrapper);
        }
        wrapper.addView(remoteView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        LogUtils.debug(TAG, "Do attach remoteView " + remoteView + " to " + wrapper);
        Bundle mapEvent = new Bundle();
        mapEvent.putInt("type", 1);
        mapEvent.putString("userId",uid);
        mapEvent.putString("feedId",feedId);
        sendNativeMessage(101, 1033,
                "attachRemoteView", mapEvent);
    }

    /**
     * 配置参数
     */
    @Override
    public void configRoom(RoomConfig roomConfig,LayoutConfig layoutConfig) {
        // Everything later in this method and in start reads the config stored here.
        LogUtils.d(TAG,"configRoom roomConfig=" + roomConfig + ", layoutConfig=" + layoutConfig);
        this.mRoomConfig = roomConfig;
        // RTCUtils is set up with the message and invite listeners before the server address and
        // the event listener are given to it.
        RTCUtils.init(getContext(),mRemoteMsgListener,mInviteListener);
        if(!TextUtils.isEmpty(roomConfig.serverUrl)) {
            RTCUtils.setServerUrl(roomConfig.serverUrl);
        }
        // The event listener is paired with a Handler on the main looper, the thread on which
        // Android views may be changed.
        RTCUtils.setRtcListenerAndHandler(new TinyRtcListener(),new Handler(Looper.getMainLooper()));

        // With autoPlay the room is started right away; otherwise the host has to call start
        // itself.
        if(roomConfig.autoPlay){
            start();
        }

        this.serverType = roomConfig.isEnvAlipay ? "AliPay" : "AliYun";

        // The helper's alive check looks at mRemoteUser each time it is asked, so keep-alive
        // follows participants entering and leaving.
        mKeepAliveHelper = new KeepAliveHelper(mAppId, "rtc-room") {
            @Override
            public boolean isAlive() {
                return !mRemoteUser.isEmpty();
            }
        };
        mKeepAliveHelper.active();
    }

    /**
     * Returns the room id from the config, which onRoomInfo fills in after a room is created, so
     * reports sent before that carry the configured value.
     */
    final String getRoomId(){
        return mRoomConfig != null ? mRoomConfig.roomId : "";
    }

    /**
     * Uses the feed's uid when present and falls back to the configured own userID when it is
     * empty, writing the result under the key "usrId"; if both are empty the key is left out.
     */
    private void parseUserId(FeedInfo feedInfo,Bundle mapEvent){

        String userId = feedInfo.uid;
        if(TextUtils.isEmpty(userId)){
            if(mRoomConfig != null && !TextUtils.isEmpty(mRoomConfig.userID)) {
                userId = mRoomConfig.userID;
            }else{
                LogUtils.debug(TAG,"Failed to get self userId.");
            }
        }else{
            LogUtils.debug(TAG,"Feed uid null, is self situation.");
        }

        if(!TextUtils.isEmpty(userId)){
            mapEvent.putString("usrId", userId);
        }else {
            LogUtils.debug(TAG,"onBandwidthImportanceChangeNotify### userId null!");
        }
    }

    /**
     * Maps engine error codes to the codes the host receives; for example -1008 becomes -1303 and
     * -116 becomes -14001, while any code not listed, such as -1010, is passed on unchanged.
     */
    private int covertErrorCode(int originErrorCode){
        int resultErrorCode;
        switch (originErrorCode){
            case -1008:
                resultErrorCode = -1303;
                break;
            case -1007:
                resultErrorCode = -1302;
                break;
            case -105:
                resultErrorCode = -1301;
                break;
            case -104:
                resultErrorCode = -1300;
                break;
            case -116:
                resultErrorCode = -14001;
                break;
            case -115:
                resultErrorCode = -14002;
                break;
            default:
                resultErrorCode = originErrorCode;
        }
        LogUtils.debug(TAG,"covertErrorCode### from " + originErrorCode +",to"+resultErrorCode);
        return resultErrorCode;
    }

    /**
     * Compression and the cache write run on an IO executor, so the listener is called from that
     * worker thread, not from the caller's thread.
     */
    private void saveBitmapToDiskCacheThenReturnAPFilePath(final Bitmap bitmap,final FeedInfo feedInfo,final SnapShotListener listener) {
        LogUtils.d(TAG, "saveBitmapToDiskCacheThenReturnAPFilePath### trigger.");
        TaskScheduleService taskScheduledService = (TaskScheduleService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());

        taskScheduledService.acquireExecutor(TaskScheduleService.ScheduleType.IO).execute(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(TAG, "saveBitmapToDiskCacheThenReturnAPFilePath### running.");
                MultimediaCacheService multimediaCacheService = (MultimediaCacheService) LauncherApplicationAgent.getInstance()
                        .getMicroApplicationContext().findServiceByInterface(MultimediaCacheService.class.getName());
                String diskServicePath = null;
                String errorMessage = null;
                int errorCode = 0;
                try {
                    APCacheSource source = new APCacheSource();
                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    // JPEG at quality 100 keeps the snapshot as close as possible to the bitmap
                    // while still producing a byte array the cache accepts.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    source.type = 1;
                    source.rawData =  os.toByteArray();
                    source.bSaveDb = true;
                    //保存到磁盘缓存
                    APCacheInfo cacheInfo = multimediaCacheService.saveIntoCache(source);
                    LogUtils.d(TAG,"save to cache return :" + cacheInfo);
                    // A cached path is turned into a local id and then into an image URL the page
                    // can load; a missing path and a thrown exception both end in error code -2
                    // with a null path.
                    if(cacheInfo != null && !TextUtils.isEmpty(cacheInfo.path)) {
                        String encode = PathToLocalUtil.encodeToLocalId(cacheInfo.path);
                        diskServicePath = H5ResourceHandlerUtil.localIdToUrl(encode,"image");
                    }else{
                        errorCode = -2;
                        errorMessage = "Save snapshot into cache failed.";
                    }

                } catch ( Exception e) {
                    LogUtils.e(TAG,new Throwable("Save snapshot into cache failed."));
                    errorCode = -2;
                    diskServicePath = null;
                    errorMessage = "Save snapshot into cache failed.";
                }
                LogUtils.d(TAG, "saveBitmapToDiskCacheThenReturnAPFilePath### done.");
                // Called exactly once per run, with error code 0 and the URL on success, so the
                // caller always receives an answer.
                listener.onSnapshot(errorCode, errorMessage, diskServicePath,
                        feedInfo.uid, feedInfo.feedId);
            }
        });
    }

    /**
     * The UnsubscribeConfig stored as the view's tag ties the view to its feed, so code holding
     * only the view can find which feed to unsubscribe.
     */
    private void addRemoteView(FeedInfo feedInfo,ARTVCView remoteView) {
        UnsubscribeConfig config = new UnsubscribeConfig();
        config.feedInfo = feedInfo;
        remoteView.setTag(config);
        attachRemoteView(remoteView,feedInfo.uid,feedInfo.feedId);
    }

    /**
     * Returns null, not an empty bundle, when the list is null, empty or has no non-empty uid; for
     * uids "a", "" and "b" the bundle lists ["a", "b"].
     */
    private Bundle parseUsers(List<ParticipantInfo> participantInfos){
        Bundle usersAll = null;
        if(participantInfos != null && !participantInfos.isEmpty()){
            ArrayList<String> users = new ArrayList<String>();
            for (ParticipantInfo participantInfo : participantInfos) {
                if(!TextUtils.isEmpty(participantInfo.uid)){
                    users.add(participantInfo.uid);
                }
            }
            if(!users.isEmpty()) {
                usersAll = new Bundle();
                usersAll.putStringArrayList("users", users);
            }
        }
        return usersAll;
    }

    /**
     * Every error report is tagged with the app id, this view's serviceId, the server label and
     * the current room id.
     */
    private void reportError(int errorCode, String errorMessage) {
        BehaviorReporter.reportError(mAppId,"tinyapp",String.valueOf(errorCode), errorMessage, serviceId, serverType + "", getRoomId());
    }

    /**
     * Called on room creation and room entry so first-frame cost, stuck counts and total time
     * measure the current room only.
     */
    private void resetQualityInfo(){
        startTime = System.currentTimeMillis();
        videoPushStuckCount = 0;
        videoReceiveStuckCount = 0;
        isContainVideo = false;
        firstFrameCost = 0;
    }

    /**
     * The detail text goes in both "errorMessage" and "desc", so the host can read it under either
     * key.
     */
    private Bundle getErrorBundle(String errorDetail, int errorCode){
        Bundle mapEvent = new Bundle();
        mapEvent.putInt("error", errorCode);
        mapEvent.putString("errorMessage", errorDetail);
        mapEvent.putString("desc", errorDetail);
        return mapEvent;
    }

    private void removeRemoteView(List<ParticipantLeaveInfo> list) {
        LogUtils.d(TAG,"removeRemoteView### users = " + list);
        // Nothing to remove when no leave info arrives.
        if(list == null || list.isEmpty())
            return;

        for (ParticipantLeaveInfo info : list) {
            doRemoveRemoteViews(info.uid);
        }
    }

    /**
     * Collects the keys first and removes them afterwards, because removing from the map while
     * iterating its entry set would throw a ConcurrentModificationException. Every key starting
     * with uid + "|" matches, so all feeds of that user are removed; for "u1" this takes "u1|f1"
     * and "u1|f2" but not "u10|f1".
     */
    private void doRemoveRemoteViews(String uid) {
        List<String> idsToDel = new LinkedList<>();
        Set<Map.Entry<String, ViewGroup>> entries = mPlayerWrappers.entrySet();
        for (Map.Entry<String, ViewGroup> entry : entries) {
            if(entry.getKey().startsWith(uid + "|")) {
                idsToDel.add(entry.getKey());
            }
        }

        LogUtils.debug(TAG,"Do remove remoteView :"+idsToDel);
        for (String id : idsToDel) {
            ViewGroup viewGroup = mPlayerWrappers.remove(id);
            if(viewGroup != null) {
                // The host gets code 1033 with type 0, the removal counterpart of the type 1
                // message sent when the view was attached.
                Bundle mapEvent = new Bundle();
                mapEvent.putInt("type", 0);
                mapEvent.putString("userId", uid);
                mapEvent.putString("feedId", getFeedId(id));
                sendNativeMessage(101, 1033, "removeRemoteView", mapEvent);
            }else{
                LogUtils.debug(TAG,"Remove view by key "+id+" failed.");
            }
        }
    }

    /**
     * Returns the part after the first bar, or null when the key is empty or has no bar; "u1|f9"
     * gives "f9".
     */
    private String getFeedId(String key){
        String feedId = null;
        if(!TextUtils.isEmpty(key)){
            String[] split = key.split("\\|");
            if(split.length > 1){
                feedId = split[1];
            }
        }
        return feedId;
    }

    /**
     * Only used when no room id is configured. The caller's extraInfo is copied first and
     * "defaultRecord" is written last, so the record flag always wins over a "defaultRecord" key
     * in extraInfo.
     */
    private CreateRoomParams buildCreateRoomParams() {
        CreateRoomParams params = new CreateRoomParams();
        params.bizName = "tinyapp";
        params.subBiz = mAppId;
        params.uid = mRoomConfig.userID;
        params.signature = mRoomConfig.signature;
        params.type = 2;
        params.extraInfo = new JSONObject();
        if(mRoomConfig.extraInfo != null) {
            params.extraInfo.putAll(mRoomConfig.extraInfo);
        }
        params.extraInfo.put("defaultRecord",mRoomConfig.record);
        return params;
    }

    /**
     * The order here is reversed from room creation: "defaultRecord" is written first and the
     * caller's extraInfo is copied over it, so extraInfo with defaultRecord=false and record=true
     * sends false here but true on create.
     */
    private JoinRoomParams buildJoinRoomParams() {
        JoinRoomParams params = new JoinRoomParams();
        params.bizName = "tinyapp";
        params.subBiz = mAppId;
        params.uid = mRoomConfig.userID;
        params.signature = mRoomConfig.signature;
        params.roomId = mRoomConfig.roomId;
        params.rtoken = mRoomConfig.token;
        // envType is 0 when isEnvAlipay is set and 1 otherwise.
        params.envType = mRoomConfig.isEnvAlipay ? 0 : 1;
        params.extraInfo = new JSONObject();
        params.extraInfo.put("defaultRecord",mRoomConfig.record);
        if(mRoomConfig.extraInfo != null) {
            params.extraInfo.putAll(mRoomConfig.extraInfo);
        }
        LogUtils.d(TAG,"JoinRoomParam extra = "+params.extraInfo);
        return params;
    }

    /**
     * 开启实时视频传输
     */
    @Override
    public void start() {
        LogUtils.d(TAG,"start###");
        // The camera preview is started only when the camera is enabled; its view later arrives in
        // onCameraPreviewInfo.
        if(mRoomConfig.enableCamera){
            LogUtils.d(TAG,"Enable camera.");
            RTCUtils.startCameraPreview();
        }
        // Audio is published only when not muted, and automatic publish and subscribe are both
        // switched on before the room call, so streams flow as soon as the room is entered.
        RTCUtils.configAutoPublish(buildPublishConfig(mRoomConfig.enableCamera,!mRoomConfig.muted));
        RTCUtils.setAutoPublishSubscribe(true,true);
        // A new room is created only when no room id is given and isEnvAlipay is set; in every
        // other case, including an empty room id without that flag, the join path is taken.
        if(TextUtils.isEmpty(mRoomConfig.roomId) && mRoomConfig.isEnvAlipay) {
            RTCUtils.createRoom(buildCreateRoomParams());
        }else {
            RTCUtils.joinRoom(buildJoinRoomParams());
        }
    }

    /**
     * A disabled camera or microphone sets that source to null while the custom profile still
     * takes fps and bitrate from the config. Resolution 0, 1 and 2 give 360x640, 540x960 and
     * 720x1280; any other value, such as 3, logs a warning and falls back to 360x640.
     */
    private PublishConfig buildPublishConfig(boolean enableCamera, boolean enableAudio) {
        PublishConfig fieldConfig = new PublishConfig();
        if(!enableCamera) {
            fieldConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_NULL;
        }
        if(!enableAudio) {
            fieldConfig.audioSource = PublishAudioSource.AUDIO_SOURCE_NULL;
        }
        fieldConfig.videoProfile = VideoProfile.PROFILE_CUSTOM;
        fieldConfig.videoCustomFps = mRoomConfig.fps;
        fieldConfig.videoCustomMinBitrate = mRoomConfig.minBitrate;
        fieldConfig.videoCustomMaxBitrate = mRoomConfig.maxBitrate;
        switch (mRoomConfig.resolution){
            case 0:
                fieldConfig.videoCustomWidth = 360;
                fieldConfig.videoCustomHeight = 640;
                break;
            case 1:
                fieldConfig.videoCustomWidth = 540;
                fieldConfig.videoCustomHeight = 960;
                break;
            case 2:
                fieldConfig.videoCustomWidth = 720;
                fieldConfig.videoCustomHeight = 1280;
                break;
            default:
                LogUtils.w(TAG,"Resolution invalid, set to default 360P. input = " + mRoomConfig.resolution);
                fieldConfig.videoCustomWidth = 360;
                fieldConfig.videoCustomHeight = 640;
                break;
        }
        return fieldConfig;
    }

    /**
     * 停止实时视频传输
     */
    @Override
    public void stop() {
        // The preview is stopped before leaving; leaving later results in onLeaveRoom, which sends
        // the quality report.
        RTCUtils.stopCameraPreview();
        RTCUtils.leaveRoom();
    }

    /**
     * 静音
     *
     * @param muted true/false
     */
    @Override
    public void mute(boolean muted) {
        // Mutes or unmutes local audio through the engine; the config's muted flag is not changed
        // here.
        RTCUtils.muteAllLocalAudio(muted);
    }

    /**
     * 切换摄像头
     */
    @Override
    public void switchCamera() {
        RTCUtils.switchCamera();
    }

    @Override
    public void setAudioMode(int mode) {
        // Mode 2 routes audio to the speaker and mode 1 away from it; any other value only logs a
        // warning and leaves the route unchanged.
        if(2 == mode) {
            RTCUtils.enableSpeaker(true);
        }else if(1 == mode){
            RTCUtils.enableSpeaker(false);
        }else{
            LogUtils.w(TAG,"setAudioMode invalid Mode:"+mode);
        }
    }

    @Override
    public void enableDebug() {
        // Showing the panel is what turns on appending in onStatisticDebugInfo; while hidden,
        // debug statistics are dropped.
        mDebugPanel.setVisibility(VISIBLE);
    }

    @Override
    public void destroy() {
        // Stops keep-alive, releases the engine and drops pending message and invite callbacks, so
        // their results are not delivered after destroy.
        if(mKeepAliveHelper!= null)
            mKeepAliveHelper.destroy();
        RTCUtils.destroy();
        mMessageSenderRecorder.clear();
        mInviteUserRecorder.clear();
    }

    @Override
    public void setAppInfo(String appId, String appVersion, String appName) {
        // Store the app id before configRoom, which passes it to the keep-alive helper; the app
        // name becomes the invite title in inviteUser.
        mAppId = appId;
        mAppName = appName;
        mReportObj.sourceAppId = appId;
        mReportObj.sourceAppVersion = appVersion;
    }

    /**
     * 设置事件通知监听器
     *
     * @param receiver 监听器
     */
    @Override
    public void setMessageReceiver(INativeMessageReceiver receiver) {
        // Until a receiver is set, or when it is set to null, sendNativeMessage drops every event.
        this.mMessageReceiver = receiver;
    }

    @Override
    public void sendMessage(List<String> groupId, String message, MessageSendResultListener listener) {
        // The listener is stored under the msgId the new Msg4Send carries, which is the id
        // onMsgSend later receives to find and remove it.
        Msg4Send msg4Send = new Msg4Send();
        msg4Send.users = groupId;
        msg4Send.msg = message;
        mMessageSenderRecorder.put(msg4Send.msgId,listener);
        RTCUtils.sendMessage(msg4Send);
    }

    @Override
    public void inviteUser(final String userId, String title, final int bizType, final int roomType, String url, JSONObject extraInfo,
                           InviteUserListener listener) {
        // Inviting needs a room id, set either in the config or by onRoomInfo after creation;
        // without one the listener is answered at once with a null task id and code -1.
        if(TextUtils.isEmpty(mRoomConfig.roomId)){
            LogUtils.e(TAG,"inviteUser, roomId is empty!");
            if(listener != null) {
                listener.onInviteUserResponse(null,-1,null);
            }
            return;
        }

        // The invite's content is the title argument while its "title" is the app name from
        // setAppInfo; these keys are written over any of the same name in the caller's extraInfo.
        extraInfo.put("content",title);
        extraInfo.put("title",mAppName);
        extraInfo.put("url",url);
        extraInfo.put("roomType", roomType);
        String taskId = RTCUtils.inviteUser(userId, bizType, roomType, extraInfo);
        if(listener != null){
            // Uses the same fallback key as onInviteResponse, so an invite whose task id comes
            // back empty is still matched; a second such invite still pending replaces the first
            // listener.
            String finalTaskId = TextUtils.isEmpty(taskId) ? "DEFAULT_TASK_ID" : taskId;
            mInviteUserRecorder.put(finalTaskId,listener);
        }
    }

    @Override
    public void snapshot(String uid,String feedId,SnapShotListener listener) {
        LogUtils.d(TAG, "snapshot### uid = " + uid + ",feedId = " + feedId + " ,listener = " + listener);
        if(listener == null){
            LogUtils.d(TAG, "snapshot called,listener null,ignore.");
            return;
        }
        FeedInfo feedInfo = null;
        if(TextUtils.isEmpty(uid) && TextUtils.isEmpty(feedId)){
            feedInfo = mSelfFeedInfo;
        }else if(!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(feedId)){
            feedInfo = new FeedInfo();
            feedInfo.uid = uid;
            feedInfo.feedId = feedId;
        }else{
            LogUtils.d(TAG,"snapshot failed, uid or feedId null.");
        }
        if(feedInfo != null ) {
            // Keyed by feed id because onSnapShotComplete looks the listener up by the feed id the
            // engine returns.
            mSnapShotListeners.put(feedInfo.feedId, listener);
            RTCUtils.takeSnapshot(feedInfo);
        }else{
            LogUtils.d(TAG, "snapshot called, feedInfo null,ignore.");
            listener.onSnapshot(-1, "Invalid uid and feedId to snapshot.", null, null, null);
        }
    }

    @Override
    public void switchMainWindow(String mainView, H5BridgeContext context) {

    }

    /**
     * Every call in this view passes type 101; when no receiver is set the event is silently
     * dropped.
     */
    final void sendNativeMessage(int type, int code, String message, Bundle data) {
        if (mMessageReceiver != null) {
            mMessageReceiver.onReceivedNativeMessage(type, code, message, data);
        }
    }

    @Override
    public void setPusherWrapper(ViewGroup wrapper) {
        this.mPusherWrapper = wrapper;
    }

    /**
     * Creates and stores an empty wrapper on first request, so the host can place it before any
     * video arrives; attachRemoteView then fills the same wrapper when the key matches
     * "uid|feedId".
     */
    @Override
    public ViewGroup getPlayerWrapper(String id) {
        ViewGroup playerWrapper = mPlayerWrappers.get(id);
        if(playerWrapper == null){
            playerWrapper = new FrameLayout(getContext());
            playerWrapper.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mPlayerWrappers.put(id, playerWrapper);
            LogUtils.debug(TAG,"getPlayerWrapper### id = " + id + ", wrapper null, make new.");
        }
        return playerWrapper;
    }

    @Override
    public Object getViewTag() {
        return getTag();
    }

    @Override
    public void setViewTag(Object viewTag) {
        setTag(viewTag);
    }

    /**
     * The bridge context is kept so the outcome can be sent back later, from onPublishEvent on
     * success or failure of the screen source, or from onError for codes -1010 to -1013.
     */
    @Override
    public void startScreenCapture(H5BridgeContext context) {
        LogUtils.debug(TAG,"startScreenCapture ### bridgeContext = "+context);
        mScreedCaptureBridgeContext = context;
        PublishConfig publishConfig = new PublishConfig();
        publishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_SCREEN;
        // Screen capture uses a fixed 720x1280 profile at 15 fps instead of the custom profile
        // built from the room config.
        publishConfig.videoProfile = VideoProfile.PROFILE_720_1280P_15;
        RTCUtils.publish(publishConfig);
    }

    @Override
    public void stopScreenCapture() {
        // Only the screen source is unpublished, so a camera stream stays published.
        UnpublishConfig unpublishConfig = new UnpublishConfig();
        unpublishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_SCREEN;
        RTCUtils.unPublish(unpublishConfig);
    }

    /**
     * 监听远程消息
     */
    private AlipayRtcEngineIMListener mRemoteMsgListener = new AlipayRtcEngineIMListener(){
        // Each received message goes to the host as code 1035 with sender, text, id and timestamp.
        @Override
        public void onMsgReceive(Msg4Receive msg) {
            LogUtils.d(TAG,"onMsgReceive### msg: "+msg);
            Bundle bundle = new Bundle();
            bundle.putString("userId", msg.user);
            bundle.putString("message", msg.msg);
            bundle.putLong("messageId", msg.msgId);
            bundle.putLong("timestamp", msg.timestamp);
            sendNativeMessage(101, 1035, "receiveMessage", bundle);
        }

        // The listener is removed as it is called, so each sent message is answered once; results
        // for unknown ids are only logged.
        @Override
        public void onMsgSend(int i, String s, long msgId) {
            LogUtils.d(TAG,"onMsgSend### error = " + i + ",msgId = " + msgId);
            boolean find = false;
            if(mMessageSenderRecorder != null && !mMessageSenderRecorder.isEmpty() ){
                MessageSendResultListener listener = mMessageSenderRecorder.remove(msgId);
                if(listener != null){
                    find = true;
                    listener.onMessageSendResult(i,s,msgId);
                }
            }
            if(!find)
                LogUtils.d(TAG,"onMsgSend dispatch callback ,but no sender found");
        }
    };

    /**
     * 监听邀请用户相关消息
     */
    private AlipayRtcEngineInviteListener mInviteListener = new DefaultAlipayRtcEngineInviteListener() {
        /**
         * 邀请用户，返回邀请结果
         * @param taskId 邀请时，taskId
         * @param errorCode 返回错误码
         * @param msg 错误信息描述
         */
        @Override
        public void onInviteResponse(String taskId, int errorCode, String msg) {
            // An empty task id is replaced with "DEFAULT_TASK_ID", the same key inviteUser uses
            // when RTCUtils returns no id.
            LogUtils.d(TAG,"onInviteResponse, taskId="+taskId+", code="+errorCode+", message="+msg);
            if(TextUtils.isEmpty(taskId)){
                taskId = "DEFAULT_TASK_ID";
            }
            if(!mInviteUserRecorder.isEmpty()){
                InviteUserListener inviteUserListener = mInviteUserRecorder.remove(taskId);
                if(inviteUserListener == null){
                    LogUtils.e(TAG,"onInviteResponse dispatch callback ,but no taskId found");
                }else{
                    inviteUserListener.onInviteUserResponse(taskId, errorCode, msg);
                }
            }
        }

        /**
         * 被邀用户，返回被邀状态通知
         * @param replyOfInviteInfo 邀请状态实例
         */
        @Override
        public void onReplyOfInviteNotify(ReplyOfInviteInfo replyOfInviteInfo) {
            LogUtils.d(TAG,"onReplyOfInviteNotify, replyOfInviteInfo:" + replyOfInviteInfo);
            Bundle mapEvent = new Bundle();
            mapEvent.putString("inviteId", replyOfInviteInfo.inviteeUid);
            // Reply 0 becomes "1", replies 1 and 2 both become "2", and 4 becomes "3"; any other
            // reply, such as 3, sends the message with only "inviteId" and no "replyType".
            switch (replyOfInviteInfo.reply) {
                case 0:
                    mapEvent.putString("replyType", "1");
                    break;
                case 1:
                case 2:
                    mapEvent.putString("replyType", "2");
                    break;
                case 4:
                    mapEvent.putString("replyType", "3");
                    break;
                default:
                    break;
            }
            sendNativeMessage(101, 0, "reply",
                    mapEvent);
        }
    };

    class TinyRtcListener implements AlipayRtcEngineEventListener{

        /**
         * A null extra is replaced so the error fields can always be added. The converted code is
         * used for the screen-capture answer, the host event and the report alike.
         */
        @Override
        public void onError(int errorCode, String errorMessage, Bundle extra) {
            LogUtils.e(TAG,"onError errorCode:" + errorCode+ " errorMessage:" + errorMessage + " extra+" + extra);
            if(extra == null){
                extra = new Bundle();
            }
            int finalError = covertErrorCode(errorCode);
            extra.putInt("error", finalError);
            extra.putString("errorMessage", errorMessage);
            pendingScreenCaptureError(finalError, errorMessage);
            sendNativeMessage(101, -1, EVENT_ERROR, extra);
            reportError(finalError, errorMessage);
        }

        /**
         * Answers the pending screen-capture call only when one was started and the code is one of
         * the four screen-capture codes.
         */
        private void pendingScreenCaptureError(int errorCode, String errorMessage){
            boolean isScreenCaptureError = isScreenCaptureError(errorCode);
            if(mScreedCaptureBridgeContext != null && isScreenCaptureError){
                JSONObject result = new JSONObject();
                result.put("error", errorCode);
                result.put("errorMessage", errorMessage);
                LogUtils.debug(TAG,"Notify screenCapture error :"+result);
                mScreedCaptureBridgeContext.sendBridgeResult(result);
            }
        }

        /**
         *
         * @param errorCode 错误码
         *
         * @return boolean 是否为截屏错误
         */
        private boolean isScreenCaptureError(int errorCode){
            // The four codes are compared after covertErrorCode, which leaves them unchanged since
            // none of them is in its table.
            return errorCode == -1010
                    ||errorCode == -1011
                    ||errorCode == -1013
                    ||errorCode == -1012;
        }

        @Override
        public void onCommonEvent(int eventId, String eventDetail, Bundle extra) {

        }

        /**
         * 创建房间成功后回调
         * @param roomInfo 房间信息实例
         */
        @Override
        public void onRoomInfo(RoomInfo roomInfo) {
            // Reached after createRoom; storing the id and token lets inviteUser and getRoomId use
            // the new room.
            LogUtils.i(TAG,"onRoomInfo:" + roomInfo);

            mRoomConfig.roomId = roomInfo.roomId;
            mRoomConfig.token = roomInfo.rtoken;

            resetQualityInfo();

            Bundle mapEvent = new Bundle();
            mapEvent.putString("roomId", roomInfo.roomId);
            mapEvent.putString("token", roomInfo.rtoken);
            sendNativeMessage(101, 1020, "roomInfo", mapEvent);

            BehaviorReporter.reportCreateRoom(mAppId,"tinyapp","0","success", serviceId, serverType + "", getRoomId());
        }

        /**
         * 进入房间结果
         */
        @Override
        public void onEnterRoom(int errorCode) {
            LogUtils.d(TAG,"onEnterRoom result:"+errorCode);
            // Quality counters restart on every enter attempt, but the host hears "enterRoom" only
            // when errorCode is 0; the join report carries the code either way.
            resetQualityInfo();
            if (errorCode == 0) {
                sendNativeMessage(101, 1018, "enterRoom", null);
            }
            BehaviorReporter.reportJoinRoom(mAppId,"tinyapp",String.valueOf(errorCode),errorCode == 0 ? "success" : "fail", serviceId, serverType + "", getRoomId());
        }

        @Override
        public void onLeaveRoom(int errorCode) {
            LogUtils.d(TAG,"onLeaveRoom result:"+errorCode);
            // The leave result code itself is sent as the event code, so 0 signals a clean leave.
            sendNativeMessage(101, errorCode,"leaveRoom", null);
            BehaviorReporter.safeRun(new Runnable() {
                @Override
                public void run() {
                    // Total time is now minus startTime, or "0" if no room was ever created or
                    // entered; with startTime 1000 and now 61000 it is "60000".
                    String totalTime = startTime > 0 ? String.valueOf(System.currentTimeMillis() - startTime) : "0";
                    BehaviorReporter.reportQuality(mAppId,"tinyapp","0","success", serviceId, serverType + "",
                            firstFrameCost+"", mRoomConfig.resolution+"", videoPushStuckCount+"", "0", videoReceiveStuckCount + "", "0",
                            totalTime, mRoomConfig.fps + "", isContainVideo+"", getRoomId());
                }
            });
        }

        /**
         * 被邀用户状态
         * @param replyOfInviteInfo 邀请状态实例
         */
        @Override
        public void onInviteReply(ReplyOfInviteInfo replyOfInviteInfo) {
            LogUtils.d(TAG,"onInviteReply replyOfInviteInfo:"+replyOfInviteInfo);
            Bundle mapEvent = new Bundle();
            mapEvent.putString("inviteId", replyOfInviteInfo.inviteeUid);
            // Unlike onReplyOfInviteNotify, the raw reply number is sent as text under the message
            // name "onReply", so reply 3 arrives as "3".
            mapEvent.putString("replyType", String.valueOf(replyOfInviteInfo.reply));

            sendNativeMessage(101, 0, "onReply", mapEvent);
        }

        /**
         * 录制
         */
        @Override
        public void onRecordInfo(String recordInfo) {
            LogUtils.d(TAG,"onRecordInfo info:"+recordInfo);
            Bundle mapEvent = new Bundle();
            mapEvent.putString("recordId", recordInfo);
            sendNativeMessage(101, 3001, "receiveRecordId", mapEvent);
        }

        /*-----------------音视频状态 begin-----------------*/

        /**
         * 本地操作视频窗口回调
         */
        @Override
        public void onCameraPreviewInfo(ARTVCView artvcView) {
            LogUtils.d(TAG,"onCameraPreviewInfo artvcView:"+artvcView);
            // Aspect fill makes the preview fill its wrapper, cropping edges rather than leaving
            // bars.
            artvcView.setAPScalingType(APScalingType.SCALE_ASPECT_FILL);
            attachLocalView(artvcView);
            sendNativeMessage(101, 0, "cameraPreviewInfo", null);
        }

        /**
         * 本地画面第一帧
         */
        @Override
        public void onCameraPreviewFirstFrame() {
            LogUtils.d(TAG,"onCameraPreviewFirstFrame###");
            Bundle mapEvent = null;
            // The user id is attached only when configured; otherwise the host gets code 2003 with
            // a null bundle.
            if(mRoomConfig != null && !TextUtils.isEmpty(mRoomConfig.userID)){
                mapEvent = new Bundle();
                mapEvent.putString("userId", mRoomConfig.userID);
            }
            sendNativeMessage(101, 2003,
                    "firstRender", mapEvent);
        }

        @Override
        public void onCameraPreviewStop() {
            LogUtils.d(TAG,"onCameraPreviewStop###");
            Bundle mapEvent = null;
            if(mRoomConfig != null && !TextUtils.isEmpty(mRoomConfig.userID)){
                mapEvent = new Bundle();
                mapEvent.putString("userId", mRoomConfig.userID);
            }
            sendNativeMessage(101, 0,
                    "renderStop", mapEvent);
        }

        /**
         * video&audio 流发布的相关回调
         */
        @Override
        public void onPublishEvent(PublishConfig publishVideoSource, PublishEventCode publishEventCode, String eventDetail, FeedInfo feedInfo) {
            LogUtils.d(TAG,"onPublishEvent publishVideoSource:"+ eventDetail + "publishEventCode:"+publishEventCode+" feedInfo:"+feedInfo);
            // On success the host gets "publishEvent" and a pending screen-capture call gets
            // sendSuccess, but only when the published source is the screen.
            if(PublishEventCode.PUBLISH_SUCCESS == publishEventCode){
                sendNativeMessage(101, 0, "publishEvent", null);
                if(mScreedCaptureBridgeContext != null && publishVideoSource.videoSource == PublishVideoSource.VIDEO_SOURCE_SCREEN) {
                    LogUtils.debug(TAG,"Notify screenCapture publish success.");
                    mScreedCaptureBridgeContext.sendSuccess();
                }
            }else if(PublishEventCode.PUBLISH_FAIL == publishEventCode){
                // On failure the host gets an error event with the PUBLISH_FAIL value, a
                // screen-source publish also answers the bridge with success false, and the
                // failure is reported.
                sendNativeMessage(101, -1, "error", getErrorBundle(eventDetail, PublishEventCode.PUBLISH_FAIL.getVal()));
                if(mScreedCaptureBridgeContext != null && publishVideoSource.videoSource == PublishVideoSource.VIDEO_SOURCE_SCREEN) {
                    LogUtils.debug(TAG,"Notify screenCapture publish failed!");
                    JSONObject result = new JSONObject();
                    result.put("success",false);
                    result.put("error", PublishEventCode.PUBLISH_FAIL.getVal());
                    result.put("errorMessage", eventDetail);
                    mScreedCaptureBridgeContext.sendBridgeResult(result);
                }
                reportError(PublishEventCode.PUBLISH_FAIL.getVal(),eventDetail);
            }else if(PublishEventCode.PUBLISH_START == publishEventCode){
                // The own feed is captured here; snapshot with empty uid and feed id depends on
                // it.
                mSelfFeedInfo = feedInfo;
            }
        }

        /**
         * 取消发布回调
         */
        @Override
        public void onUnpublishEvent(UnpublishConfig publishVideoSource, PublishEventCode publishEventCode, String eventDetail) {
            LogUtils.d(TAG,"onUnpublishEvent publishVideoSource:" + eventDetail+ "publishEventCode:"+publishEventCode+" eventDetail:"+publishVideoSource);
            // Other event codes are ignored; only success and failure reach the host.
            if(PublishEventCode.UNPUBLISH_SUCCESS == publishEventCode){
                sendNativeMessage(101, 0, "unpublishEvent", null);
            }else if(PublishEventCode.UNPUBLISH_FAIL == publishEventCode){
                sendNativeMessage(101, -1, "error", getErrorBundle(eventDetail, PublishEventCode.UNPUBLISH_FAIL.getVal()));
                reportError(PublishEventCode.UNPUBLISH_FAIL.getVal(), eventDetail);
            }
        }

        /**
         * 订阅成功或者失败
         */
        @Override
        public void onSubscribeEvent(FeedInfo feedInfo, SubscribeEventCode subscribeEventCode, String eventDetail, ARTVCView artvcView) {
            LogUtils.d(TAG,"onSubscribeEvent feedInfo:" + feedInfo + "subscribeEventCode:" + subscribeEventCode + " eventDetail:"+ eventDetail +" artvcView:"+artvcView);
            if(SubscribeEventCode.SUBSCRIBE_SUCCESS == subscribeEventCode){
                sendNativeMessage(101, 0, "subscribeEvent", null);
                // Records the subscribe time as first-frame cost; onRemoteViewFirstFrame writes it
                // again later, so the last of the two wins.
                firstFrameCost = System.currentTimeMillis() - startTime;
            }else if(SubscribeEventCode.SUBSCRIBE_FAIL == subscribeEventCode) {
                sendNativeMessage(101, -1, "error", getErrorBundle(eventDetail, SubscribeEventCode.SUBSCRIBE_FAIL.getVal()));
                reportError(SubscribeEventCode.SUBSCRIBE_FAIL.getVal(),eventDetail);
            }
        }

        @Override
        public void onUnsubscribeEvent(FeedInfo feedInfo, SubscribeEventCode subscribeEventCode, String eventDetail) {
            LogUtils.d(TAG,"onUnsubscribeEvent feedInfo:"+feedInfo+  "subscribeEventCode:"+subscribeEventCode+" eventDetail:"+ eventDetail);
            if(SubscribeEventCode.UNSUBSCRIBE_SUCCESS == subscribeEventCode){
                sendNativeMessage(101, 0, "unsubscribeEvent", null);
            }else if(SubscribeEventCode.UNSUBSCRIBE_FAIL == subscribeEventCode) {
                sendNativeMessage(101, -1, "error", getErrorBundle(eventDetail, SubscribeEventCode.UNSUBSCRIBE_FAIL.getVal()));
                reportError(SubscribeEventCode.UNSUBSCRIBE_FAIL.getVal(),eventDetail);
            }
        }

        /**
         * 用户进入rtc房间
         * @param participantInfos 实例
         */
        @Override
        public void onParticipantsEnter(List<ParticipantInfo> participantInfos) {
            LogUtils.d(TAG,"onParticipantsEnter list:"+participantInfos);
            // The enter event is sent even when parseUsers returns null, so the host still learns
            // that someone entered.
            Bundle usersAll = parseUsers(participantInfos);
            sendNativeMessage(101, 1031, "participantEnter", usersAll);

            // Only non-empty uids are added to mRemoteUser, which keeps the keep-alive helper
            // alive.
            if(participantInfos != null && !participantInfos.isEmpty()){
                for (ParticipantInfo participantInfo : participantInfos) {
                    if(!TextUtils.isEmpty(participantInfo.uid)){
                        mRemoteUser.add(participantInfo.uid);
                    }
                }
            }
        }

        /**
         * 用户离开rtc房间
         * @param participantLeaveInfos 实例
         */
        @Override
        public void onParticipantsLeave(List<ParticipantLeaveInfo> participantLeaveInfos) {
            LogUtils.d(TAG,"onParticipantsLeave list:"+participantLeaveInfos);
            Bundle usersAll = null;
            // Any exception while building the bundle is logged and the leave event is still sent,
            // with whatever bundle was built so far.
            try {
                if(participantLeaveInfos != null && !participantLeaveInfos.isEmpty()) {
                    for (ParticipantLeaveInfo participantInfo : participantLeaveInfos) {
                        if(!TextUtils.isEmpty(participantInfo.uid)){
                            mRemoteUser.remove(participantInfo.uid);
                        }
                    }

                    usersAll = new Bundle();
                    ArrayList<String> users = new ArrayList<String>();
                    JSONArray jsonArray = new JSONArray();
                    // Unlike parseUsers, every uid is listed here, empty ones too, next to a JSON
                    // copy of each leave record under "leaveInfo".
                    for (ParticipantLeaveInfo participantLeaveInfo : participantLeaveInfos) {
                        users.add(participantLeaveInfo.uid);
                        jsonArray.add(JSONObject.toJSON(participantLeaveInfo));
                    }
                    usersAll.putStringArrayList("users", users);
                    usersAll.putSerializable("leaveInfo", jsonArray);
                }
            }catch (Exception e){
                LogUtils.e(TAG, e);
            }
            sendNativeMessage(101, 1032, "participantLeave", usersAll);
            // Views are removed after the host has heard of the leave, and each removal sends its
            // own 1033 message.
            removeRemoteView(participantLeaveInfos);
        }

        @Override
        public void onPublishNotify(FeedInfo feedInfo) {
            LogUtils.d(TAG,"onPublishNotify feedInfo:"+ feedInfo);
        }

        @Override
        public void onUnpublishNotify(FeedInfo feedInfo) {
            LogUtils.d(TAG,"onUnpublishNotify feedInfo:"+ feedInfo);
        }

        @Override
        public void onSubscribeNotify(FeedInfo feedInfo, String subscriberInfo) {
            LogUtils.d(TAG,"onSubscribeNotify feedInfo:"+ feedInfo +" subscriberInfo:"+subscriberInfo);
        }

        @Override
        public void onUnsubscribeNotify(FeedInfo feedInfo, String unSubscriberInfo) {
            LogUtils.d(TAG,"onUnpublishNotify feedInfo:"+ feedInfo + " subscriberInfo:"+unSubscriberInfo);
        }

        /**
         * 远端操作视频窗口回调
         */
        @Override
        public void onRemoteViewFirstFrame(FeedInfo feedInfo, ARTVCView remoteView) {
            LogUtils.d(TAG,"onRemoteViewFirstFrame feedInfo:"+feedInfo+",artvcView = " + remoteView);
            // The view is attached to its "uid|feedId" wrapper before the host hears
            // "firstRender", so the wrapper already holds the video when that event arrives.
            remoteView.setAPScalingType(APScalingType.SCALE_ASPECT_FILL);
            addRemoteView(feedInfo,remoteView);
            firstFrameCost = System.currentTimeMillis() - startTime;
            // Marks that this session received video, a flag the leave-room quality report
            // includes.
            isContainVideo = true;
            Bundle mapEvent = null;
            if(feedInfo != null && !TextUtils.isEmpty(feedInfo.uid)){
                mapEvent = new Bundle();
                mapEvent.putString("userId", feedInfo.uid);
            }
            sendNativeMessage(101, 0,
                    "firstRender", mapEvent);
        }

        @Override
        public void onRemoteViewStop(FeedInfo feedInfo, ARTVCView remoteView) {
            LogUtils.d(TAG,"onRemoteViewStop###"+feedInfo);
            Bundle mapEvent = null;
            // Only sends "renderStop"; the wrapper stays in mPlayerWrappers until the user leaves.
            if(feedInfo != null && !TextUtils.isEmpty(feedInfo.uid)){
                mapEvent = new Bundle();
                mapEvent.putString("userId", feedInfo.uid);
            }
            sendNativeMessage(101, 0,
                    "renderStop", mapEvent);
        }

        /*-----------------音视频状态 end-----------------*/

        /**
         * 通知sdk当前网络
         * @param type 网络状态
         */
        @Override
        public void onCurrentNetworkType(int type) {
            LogUtils.d(TAG,"onCurrentNetworkType Type:"+type);
            Bundle mapEvent = new Bundle();
            mapEvent.putInt("network", type);
            sendNativeMessage(101, 0,"networkType", mapEvent);
        }

        /**
         * 获取当前音频路由
         * @param outMode 音频路由模式
         */
        @Override
        public void onCurrentAudioPlayoutMode(int outMode) {
            LogUtils.d(TAG,"onCurrentAudioPlayoutMode outMode:"+outMode);
            Bundle mapEvent = new Bundle();
            mapEvent.putInt("mode", outMode);
            sendNativeMessage(101, 0,"audioPlayoutMode", mapEvent);
        }

        /**
         * 网络监控
         * @param isImportant 重要程度
         */
        @Override
        public void onBandwidthImportanceChangeNotify(boolean isImportant, double playScore, FeedInfo feedInfo) {
            // isImportant maps to quality 1 or 0, and the user id is taken from the feed or from
            // the own config by parseUserId.
            Bundle mapEvent = new Bundle();
            mapEvent.putInt("quality", isImportant ? 1 : 0);
            parseUserId(feedInfo,mapEvent);
            sendNativeMessage(101, 0, "networkQuality", mapEvent);
        }

        @Override
        public void onSnapShotComplete(Bitmap bitmap, FeedInfo feedInfo) {
            LogUtils.d(TAG,"onSnapShotComplete### bitmap = " + bitmap+"feedInfo = "+feedInfo);
            // A result without a feed id cannot be matched to a listener, so it is dropped and any
            // waiting listener is never called.
            if(feedInfo == null || TextUtils.isEmpty(feedInfo.feedId)){
                LogUtils.d(TAG,"onSnapShotComplete### param invalid.");
                return;
            }
            LogUtils.d(TAG,"onSnapShotComplete### feedId = "+feedInfo.feedId);
            // Removing the listener means a duplicate completion for the same feed finds nothing
            // and is only logged.
            SnapShotListener snapShotListener = mSnapShotListeners.remove(feedInfo.feedId);
            if(snapShotListener != null) {
                // A null bitmap is answered at once with -2; otherwise saving and the callback
                // happen on the IO executor.
                if(bitmap != null) {
                    saveBitmapToDiskCacheThenReturnAPFilePath(bitmap, feedInfo, snapShotListener);
                }else{
                    LogUtils.d(TAG,"bitmap null, notify error.");
                    snapShotListener.onSnapshot(-2, "Snapshot return null.", null, feedInfo.uid, feedInfo.feedId);
                }
            }else{
                LogUtils.d(TAG,"Found no snapshot listener.");
            }
        }

        @Override
        public void onStatisticDebugInfo(StatisticInfoForDebug statisticInfo, FeedInfo feedInfo) {
            // Statistics are formatted and appended only while the debug panel is visible.
            if(mDebugPanel.getVisibility() == View.VISIBLE) {
                String debugMsg = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.CHINA).format(new Date()) + ": FeedInfo : " + feedInfo + "\nStatisticInfoForDebug:" + statisticInfo + "\n";
                mDebugInfoContent.append(debugMsg);
                LogUtils.d(TAG, "Append debug log.");
            }
        }

        @Override
        public void onRealTimeStatisticInfo(RealTimeStatisticReport report, FeedInfo feedInfo) {
            if(report != null){
                try {
                    // A report counts as stuck when the frame rate is below 60% of the configured
                    // fps; with fps 15 the limit is 9.0, so 8.5 counts and 9.0 does not. Empty
                    // values and the text "null" are skipped, and if the send rate fails to parse,
                    // the exception also skips the receive check for that report.
                    if(!TextUtils.isEmpty(report.videoSendFps) && !TextUtils.equals("null",report.videoSendFps) && Float.valueOf(report.videoSendFps) < mRoomConfig.fps * 0.6){
                        videoPushStuckCount ++;
                    }
                    if(!TextUtils.isEmpty(report.videoRecvFps) && !TextUtils.equals("null",report.videoRecvFps) && Float.valueOf(report.videoRecvFps) < mRoomConfig.fps * 0.6){
                        videoReceiveStuckCount ++;
                    }
                }catch (Exception e){
                    LogUtils.e(TAG,e);
                }
            }
        }
    }

}
