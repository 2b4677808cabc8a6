/*
 * Puts one rtc client, created only when first needed, behind a facade; most public calls log and
 * then forward to rtcClient if it exists, and some create it first, such as createRoom, joinRoom,
 * doRegister, invite, replyInvite, startCameraPreview and the two auto-publish setters. The
 * constructor installs the logger and reporter, loads the config, and posts the creation of the
 * audio, interrupt, network, user-leave and CPU monitors to its Handler; mutexObject orders that
 * handover against client creation. Events travel back through clientEventListener and the monitor
 * listener fields to eventListener. Mute states are saved into maps before background or
 * phone-interrupt muting and replayed afterwards.
 */
package com.alipay.mobile.artvc.manager;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import com.alipay.mobile.artvc.alipayConfig.AlipayConfig;
import com.alipay.mobile.artvc.alipayLog.AlipayLog;
import com.alipay.mobile.artvc.alipayReport.AlipayReporter;
import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvc.client.AlipayRtcClient;
import com.alipay.mobile.artvc.client.AlipayRtcClientEventListener;
import com.alipay.mobile.artvc.client.AppRTVCAudioManager;
import com.alipay.mobile.artvc.config.ConfigManager;
import com.alipay.mobile.artvc.constants.PublishAudioSource;
import com.alipay.mobile.artvc.constants.PublishEventCode;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.constants.SubscribeEventCode;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterReq;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.monitor.CpuMonitor;
import com.alipay.mobile.artvc.monitor.InterruptMonitor;
import com.alipay.mobile.artvc.monitor.NetMonitor;
import com.alipay.mobile.artvc.monitor.UserLeaveHintMonitor;
import com.alipay.mobile.artvc.params.CreateRoomParams;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.InviteInfo;
import com.alipay.mobile.artvc.params.InviteParams;
import com.alipay.mobile.artvc.params.JoinRoomParams;
import com.alipay.mobile.artvc.params.LocalAudioInfo;
import com.alipay.mobile.artvc.params.LocalVideoInfo;
import com.alipay.mobile.artvc.params.Msg4Receive;
import com.alipay.mobile.artvc.params.Msg4Send;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.ParticipantLeaveInfo;
import com.alipay.mobile.artvc.params.PublishConfig;
import com.alipay.mobile.artvc.params.RemoteAudioInfo;
import com.alipay.mobile.artvc.params.RemoteVideoInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteParam;
import com.alipay.mobile.artvc.params.RoomInfo;
import com.alipay.mobile.artvc.params.SubscribeConfig;
import com.alipay.mobile.artvc.params.UnpublishConfig;
import com.alipay.mobile.artvc.params.UnsubscribeConfig;
import com.alipay.mobile.artvc.report.ReportInterface;
import com.alipay.mobile.artvc.report.ReportManager;
import com.alipay.mobile.artvc.statistic.RealTimeStatisticReport;
import com.alipay.mobile.artvc.statistic.StatisticInfoForDebug;
import com.alipay.mobile.artvc.transfer.SignalSender;
import com.alipay.mobile.artvc.utilities.AppCommonUtility;
import com.alipay.mobile.artvc.utilities.ContextUtility;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ARTVCManager {

    private static final String TAG = "ARTVCManager";

    /**
     * createRoom and joinRoom need this set before they can create the client; with it null and no
     * client, their room request is dropped. setSignalSender also pushes a new value into an
     * existing client.
     */
    private SignalSender signalSender;
    /**
     * Receives every forwarded event; each forwarding site checks it for null, so a null listener
     * simply drops events.
     */
    ARTVCEventListener eventListener;

    /**
     * Read by userLeaveHintListener with currentBizName and currentSubBiz to decide which media to
     * stop while in background.
     */
    ConfigManager configManager;

    /**
     * Given to each client in initRtcClient; setReportInterface can replace the reporter that
     * initLogger installs on it.
     */
    private ReportManager reportManager = null;

    /**
     * Created in the constructor, so it posts to the Looper of whichever thread builds this
     * manager; the monitor setup and the deferred part of currentState run there, in the order
     * they were posted.
     */
    private Handler mainThreadHandler;

    /**
     * Read without the lock by every forwarding method; only initRtcClient assigns it and nothing
     * here sets it back to null, so once created it serves all later calls, including those after
     * leaveRoom.
     */
    AlipayRtcClient rtcClient = null; //created lazily by initRtcClient

    /**
     * Guards two steps that can run on different threads: creating the client in initRtcClient and
     * handing the monitors to an existing client at the end of the posted monitor setup. Holding
     * it for both means a client built before the monitors existed still receives them through
     * updateMonitor.
     */
    final Object mutexObject = new Object();

    /**
     * Set from the params of createRoom or joinRoom, even when no client could be created; until
     * then they stay null and the config lookup in userLeaveHintListener receives nulls.
     */
    String currentBizName;
    String currentSubBiz;

    /**
     * Snapshot taken by muteFromPhoneCallInterrupt(true) and replayed by
     * muteFromPhoneCallInterrupt(false). These maps are kept apart from the background maps below
     * so one flow never overwrites the other's saved states. They start empty, so a restore with
     * no earlier snapshot does nothing.
     */
    private Map<PublishVideoSource, Boolean> publishVideoSourceBooleanMapForPhoneInteerupt = new HashMap<>();
    private Map<PublishAudioSource, Boolean> publishAudioSourceBooleanMapForPhoneInteerupt = new HashMap<>();
    private Map<FeedInfo, Boolean> subscribeVideoStatesForPhoneInteerupt = new HashMap<>();
    private Map<FeedInfo, Boolean> subscribeAudioStatesForPhoneInteerupt = new HashMap<>();

    /**
     * Snapshot taken on the leave hint and replayed on the resume hint in userLeaveHintListener;
     * each map is replaced by whatever the client returns rather than filled in place.
     */
    Map<PublishVideoSource, Boolean> publishVideoSourceBooleanMapForBackground = new HashMap<>();
    Map<PublishAudioSource, Boolean> publishAudioSourceBooleanMapForBackground = new HashMap<>();
    Map<FeedInfo, Boolean> subscribeVideoStatesForPhoneBackground = new HashMap<>();
    Map<FeedInfo, Boolean> subscribeAudioStatesForPhoneBackground = new HashMap<>();

    /**
     * Created inside the posted monitor setup, so it is null until that task has run;
     * initRtcClient passes its current value, which may be null.
     */
    AppRTVCAudioManager audioManager;
    /**
     * Last device reported by audioManagerEvents; null until the first report, a case currentState
     * handles by deferring its answer.
     */
    AppRTVCAudioManager.AudioDevice currentAudioDevice;
    AppRTVCAudioManager.AudioManagerEvents audioManagerEvents = new AppRTVCAudioManager.AudioManagerEvents() {
        @Override
        public void onAudioDeviceChanged(AppRTVCAudioManager.AudioDevice selected, Set<AppRTVCAudioManager.AudioDevice> available) {
            Log.I(TAG, "onAudioDeviceChanged, selected = " + selected);
            // Cached before notifying so currentState can report the device later without waiting
            // for another change; the listener gets the enum ordinal, not the enum itself.
            currentAudioDevice = selected;
            if (eventListener != null) {
                eventListener.onCurrentAudioPlayoutMode(selected.ordinal());
            }
        }
    };

    InterruptMonitor interruptMonitor;
    /**
     * Only an interrupt of type 0 acts, by leaving the room through leaveRoomWithInterupt(100);
     * every other type is just logged. Nothing happens without a client, since that method checks
     * rtcClient.
     */
    InterruptMonitor.APInterruptListener interruptListener = new InterruptMonitor.APInterruptListener() {
        @Override
        public void onInterrupt(final int type) {
            Log.I(TAG, "onInterrupt, type = " + type);

            if (type == 0) {
                leaveRoomWithInterupt(100);
            }
        }
    };

    NetMonitor netMonitor;
    NetMonitor.APNetChangeListener netChangeListener = new NetMonitor.APNetChangeListener() {
        @Override
        public void onNetWorkChanged(final int type) {
            Log.I(TAG, "onNetWorkChanged, networkMode = " + type);

            if (eventListener != null) {
                // Maps the monitor's type to the value reported: -1 gives 0, 1 gives 1, 0 gives 2,
                // and any other value, say 7, gives 3. The mapping only runs when there is a
                // listener to receive it.
                int networkType = 0;
                if (type == -1) {
                    networkType = 0;
                } else if (type == 1) {
                    networkType = 1;
                } else if (type == 0) {
                    networkType = 2;
                } else {
                    networkType = 3;
                }
                eventListener.onCurrentNetworkType(networkType);
            }
        }
    };

    UserLeaveHintMonitor userLeaveHintMonitor;
    /**
     * Acts on two events. Event 0 saves every publish and subscribe state and then mutes what the
     * background config says to stop. Event 1 unmutes each saved entry whose value is true, per
     * category, again only where that config flag is set. Any other event value is only logged.
     */
    UserLeaveHintMonitor.APUserLeaveHintListener userLeaveHintListener = new UserLeaveHintMonitor.APUserLeaveHintListener() {
        @Override
        public void onUserLeaveOrReturn(int event) {
            Log.I(TAG, "onUserLeaveOrReturn, " + event);
            // The config is fetched for the current biz and sub-biz at each event, so a room
            // joined with different values between leave and return changes which categories are
            // restored.
            ConfigManager.BackgroundConfig backgroundConfig = configManager.getConfig(currentBizName, currentSubBiz);
            if (event == 0) { //UserLeaveHint
                // Without a client nothing is saved and nothing is muted; the maps keep whatever
                // they last held.
                if (rtcClient != null) {
                    //save the current states so they can be restored on return
                    publishVideoSourceBooleanMapForBackground = rtcClient.getAllPublishVideoStates();
                    publishAudioSourceBooleanMapForBackground = rtcClient.getAllPublishAudioStates();
                    subscribeVideoStatesForPhoneBackground = rtcClient.getAllSubscribeVideoStates();
                    subscribeAudioStatesForPhoneBackground = rtcClient.getAllSubscribeAudioStates();

                    // The states were saved just above, before these calls, so the maps hold the
                    // states from before the mute.
                    if (backgroundConfig.stopCameraSendInBackground) {
                        muteAllLocalVideo(true);
                    }
                    if (backgroundConfig.stopAudioSendInBackground) {
                        muteAllLocalAudio(true);
                    }
                    if (backgroundConfig.stopVideoPlayInBackground) {
                        muteAllRemoteVideo(true);
                    }
                    if (backgroundConfig.stopAudioPlayInBackground) {
                        muteAllRemoteAudio(true);
                    }
                }
            } else if (event == 1) { //ResumeHint
                // Each category is restored only when its config flag is set, mirroring the leave
                // branch. Example: with stopCameraSendInBackground true and a saved map where one
                // source is true and another false, only the first gets muteLocalVideo(...,
                // false), and the second stays muted by the earlier muteAllLocalVideo(true).
                if (backgroundConfig.stopCameraSendInBackground) {
                    //reopen what was on before going to background
                    for (Map.Entry<PublishVideoSource, Boolean> entry : publishVideoSourceBooleanMapForBackground.entrySet()) {
                        if (entry.getValue() == true) {
                            // A fresh info object carries just the source key; no other field of
                            // LocalVideoInfo is set here.
                            LocalVideoInfo localVideoInfo = new LocalVideoInfo();
                            localVideoInfo.videoSource = entry.getKey();
                            muteLocalVideo(localVideoInfo, false);
                        }
                    }
                }
                if (backgroundConfig.stopAudioSendInBackground) {
                    for (Map.Entry<PublishAudioSource, Boolean> entry : publishAudioSourceBooleanMapForBackground.entrySet()) {
                        if (entry.getValue() == true) {
                            LocalAudioInfo localAudioInfo = new LocalAudioInfo();
                            localAudioInfo.audioSource = entry.getKey();
                            muteLocalAudio(localAudioInfo, false);
                        }
                    }
                }
                if (backgroundConfig.stopVideoPlayInBackground) {
                    for (Map.Entry<FeedInfo, Boolean> entry : subscribeVideoStatesForPhoneBackground.entrySet()) {
                        if (entry.getValue() == true) {
                            RemoteVideoInfo remoteVideoInfo = new RemoteVideoInfo();
                            // Remote entries are keyed by FeedInfo, but the unmute call needs only
                            // its feedId, which is copied into a new RemoteVideoInfo; the audio
                            // loop below does the same.
                            remoteVideoInfo.feedId = entry.getKey().feedId;
                            muteRemoteVideo(remoteVideoInfo, false);
                        }
                    }
                }
                if (backgroundConfig.stopAudioPlayInBackground) {
                    for (Map.Entry<FeedInfo, Boolean> entry : subscribeAudioStatesForPhoneBackground.entrySet()) {
                        if (entry.getValue() == true) {
                            RemoteAudioInfo remoteAudioInfo = new RemoteAudioInfo();
                            remoteAudioInfo.feedId = entry.getKey().feedId;
                            muteRemoteAudio(remoteAudioInfo, false);
                        }
                    }
                }
            }
        }
    };

    CpuMonitor cpuMonitor;

    /**
     * Every callback here logs its name and then passes the same arguments, unchanged, to
     * eventListener if it is set. It is registered on each client that initRtcClient creates.
     */
    private AlipayRtcClientEventListener clientEventListener = new AlipayRtcClientEventListener() {
        @Override
        public void onBandwidthImportanceChangeNotify(final boolean canPublishVideo, final double bandwidthImportance, final FeedInfo fromFeed) {
            Log.I(TAG, "onBandwidthImportanceChangeNotify");
            if (eventListener != null) {
                eventListener.onBandwidthImportanceChangeNotify(canPublishVideo, bandwidthImportance, fromFeed);
            }
        }

        @Override
        public void onCameraPreviewFirstFrame() {
            Log.I(TAG, "onCameraPreviewFirstFrame");
            if (eventListener != null) {
                eventListener.onCameraPreviewFirstFrame();
            }
        }

        @Override
        public void onCameraPreviewInfo(ARTVCView preview) {
            Log.I(TAG, "onCameraPreviewInfo");
            if (eventListener != null) {
                eventListener.onCameraPreviewInfo(preview);
            }
        }

        @Override
        public void onCameraPreviewStop() {
            Log.I(TAG, "onCameraPreviewStop");
            if (eventListener != null) {
                eventListener.onCameraPreviewStop();
            }
        }

        @Override
        public void onCurrentOnlineUsers(List<String> onlineUsers) {
            Log.I(TAG, "onCurrentOnlineUsers");
            if (eventListener != null) {
                eventListener.onCurrentOnlineUsers(onlineUsers);
            }
        }

        @Override
        public void onEnterRoom(int enterRoomCode) {
            Log.I(TAG, "onEnterRoom");
            if (eventListener != null) {
                eventListener.onEnterRoom(enterRoomCode);
            }
        }

        @Override
        public void onError(int errorCode, String errorDetail, Bundle data) {
            Log.I(TAG, "onError");
            if (eventListener != null) {
                eventListener.onError(errorCode, errorDetail, data);
            }
        }

        @Override
        public void onInviteNotify(InviteInfo inviteInfo) {
            Log.I(TAG, "onInviteNotify");
            if (eventListener != null) {
                eventListener.onInviteNotify(inviteInfo);
            }
        }

        @Override
        public void onInviteReply(ReplyOfInviteInfo replyOfInviteInfo) {
            Log.I(TAG, "onInviteReply");
            if (eventListener != null) {
                eventListener.onInviteReply(replyOfInviteInfo);
            }
        }

        @Override
        public void onInviteResponse(String bizType, int errorCode, String errorDetail) {
            Log.I(TAG, "onInviteResponse");
            if (eventListener != null) {
                eventListener.onInviteResponse(bizType, errorCode, errorDetail);
            }
        }

        @Override
        public void onLeaveRoom(int errorCode) {
            Log.I(TAG, "onLeaveRoom");
            if (eventListener != null) {
                eventListener.onLeaveRoom(errorCode);
            }
        }

        @Override
        public void onMsgReceive(Msg4Receive msg4Receive) {
            Log.I(TAG, "onMsgReceive");
            if (eventListener != null) {
                eventListener.onMsgReceive(msg4Receive);
            }
        }

        @Override
        public void onMsgSend(int errorCode, String errorDetail, long localLogId) {
            Log.I(TAG, "onMsgSend");
            if (eventListener != null) {
                eventListener.onMsgSend(errorCode, errorDetail, localLogId);
            }
        }

        @Override
        public void onParticipantsEnter(List<ParticipantInfo> participantInfoList) {
            Log.I(TAG, "onParticipantsEnter");
            if (eventListener != null) {
                eventListener.onParticipantsEnter(participantInfoList);
            }
        }

        @Override
        public void onParticipantsLeave(List<ParticipantLeaveInfo> participantLeaveInfos) {
            Log.I(TAG, "onParticipantsLeave");
            if (eventListener != null) {
                eventListener.onParticipantsLeave(participantLeaveInfos);
            }
        }

        @Override
        public void onPublishEvent(PublishConfig publishConfig, PublishEventCode publishEventCode, String eventDetail, FeedInfo feedInfo) {
            Log.I(TAG, "onPublishEvent");
            if (eventListener != null) {
                eventListener.onPublishEvent(publishConfig, publishEventCode, eventDetail, feedInfo);
            }
        }

        @Override
        public void onPublishNotify(FeedInfo feedInfo) {
            Log.I(TAG, "onPublishNotify");
            if (eventListener != null) {
                eventListener.onPublishNotify(feedInfo);
            }
        }

        @Override
        public void onRealTimeStatisticInfo(RealTimeStatisticReport realTimeStatisticReport, FeedInfo feedInfo) {
            Log.I(TAG, "onRealTimeStatisticInfo");
            if (eventListener != null) {
                eventListener.onRealTimeStatisticInfo(realTimeStatisticReport, feedInfo);
            }
        }

        @Override
        public void onRecordFinished(String filePath) {
            Log.I(TAG, "onRecordFinished");
            if (eventListener != null) {
                eventListener.onRecordFinished(filePath);
            }
        }

        @Override
        public void onRecordInfo(String info) {
            Log.I(TAG, "onRecordInfo");
            if (eventListener != null) {
                eventListener.onRecordInfo(info);
            }
        }

        @Override
        public void onRemoteViewFirstFrame(FeedInfo fromFeedInfo, ARTVCView remoteView) {
            Log.I(TAG, "onRemoteViewFirstFrame");
            if (eventListener != null) {
                eventListener.onRemoteViewFirstFrame(fromFeedInfo, remoteView);
            }
        }

        @Override
        public void onRemoteViewStop(FeedInfo fromFeedInfo, ARTVCView remoteView) {
            Log.I(TAG, "onRemoteViewStop");
            if (eventListener != null) {
                eventListener.onRemoteViewStop(fromFeedInfo, remoteView);
            }
        }

        @Override
        public void onReplyOfInviteNotiry(ReplyOfInviteInfo replyOfInviteInfo) {
            Log.I(TAG, "onReplyOfInviteNotify");
            if (eventListener != null) {
                eventListener.onReplyOfInviteNotiry(replyOfInviteInfo);
            }
        }

        @Override
        public void onReplyResponse(String bizType, int errorCode, String errorDetail) {
            Log.I(TAG, "onReplyResponse");
            if (eventListener != null) {
                eventListener.onReplyResponse(bizType, errorCode, errorDetail);
            }
        }

        @Override
        public void onRoomCode(String roomInfo) {
            Log.I(TAG, "onRoomCode");
            if (eventListener != null) {
                eventListener.onRoomCode(roomInfo);
            }
        }

        @Override
        public void onRoomInfo(RoomInfo roomInfo) {
            Log.I(TAG, "onRoomInfo");
            if (eventListener != null) {
                eventListener.onRoomInfo(roomInfo);
            }
        }

        @Override
        public void onSnapShotComplete(Bitmap snapshot, FeedInfo feedInfo) {
            Log.I(TAG, "onSnapShotComplete");
            if (eventListener != null) {
                eventListener.onSnapShotComplete(snapshot, feedInfo);
            }
        }

        @Override
        public void onStatisticDebugInfo(StatisticInfoForDebug statisticInfoForDebug, FeedInfo feedInfo) {
            Log.I(TAG, "onStatisticDebugInfo");
            if (eventListener != null) {
                eventListener.onStatisticDebugInfo(statisticInfoForDebug, feedInfo);
            }
        }

        @Override
        public void onSubscribeEvent(FeedInfo feedInfo, SubscribeEventCode subscribeEventCode, String eventDetail, ARTVCView remoteView) {
            // Logged at debug level with the feed, event code, detail and view, unlike the other
            // callbacks, which log only their name.
            Log.D(TAG, "onSubscribeEvent, feedInfo " + feedInfo.toString() + ", eventCode = "
                    + subscribeEventCode + ", eventDetail = " + eventDetail
                    + ", view = " + remoteView);
            if (eventListener != null) {
                eventListener.onSubscribeEvent(feedInfo, subscribeEventCode, eventDetail, remoteView);
            }
        }

        @Override
        public void onSubscribeNotify(FeedInfo feedInfo, String userId) {
            Log.I(TAG, "onSubscribeNotify");
            if (eventListener != null) {
                eventListener.onSubscribeNotify(feedInfo, userId);
            }
        }

        @Override
        public void onUnpublishEvent(UnpublishConfig unpublishConfig, PublishEventCode publishEventCode, String eventDetail) {
            Log.I(TAG, "onUnpublishEvent");
            if (eventListener != null) {
                eventListener.onUnpublishEvent(unpublishConfig, publishEventCode, eventDetail);
            }
        }

        @Override
        public void onUnpublishNotify(FeedInfo feedInfo) {
            Log.I(TAG, "onUnpublishNotify");
            if (eventListener != null) {
                eventListener.onUnpublishNotify(feedInfo);
            }
        }

        @Override
        public void onUnsubscribeEvent(FeedInfo feedInfo, SubscribeEventCode subscribeEventCode, String eventDetail) {
            Log.I(TAG, "onUnsubscribeEvent");
            if (eventListener != null) {
                eventListener.onUnsubscribeEvent(feedInfo, subscribeEventCode, eventDetail);
            }
        }

        @Override
        public void onUnsubscribeNotify(FeedInfo feedInfo, String userId) {
            Log.I(TAG, "onUnsubscribeNotify");
            if (eventListener != null) {
                eventListener.onUnsubscribeNotify(feedInfo, userId);
            }
        }
    };


    /**
     * Must run on a thread with a Looper, because the Handler binds to the calling thread; the
     * monitors are then built later on that thread, not inside this call. initLogger comes first
     * so that the log lines of the later steps go through the logger it installs.
     */
    public ARTVCManager(ARTVCEventListener eventListener) {
        this.eventListener = eventListener;

        mainThreadHandler = new Handler();

        initLogger();
        initConfig();
        initMonitor();

        Log.I(TAG, "ARTVCManager");
    }

    /**
     * Installs a new config object into configManager; the background settings that
     * userLeaveHintListener uses come back out through configManager.getConfig.
     */
    private void initConfig() {
        Log.I(TAG, "initConfig, inAlipay = true");
        configManager = ConfigManager.getInstance();
        AlipayConfig alipayConfig = new AlipayConfig();
        configManager.setConfig(alipayConfig);
    }

    /**
     * Creates the report manager that initRtcClient later hands to the client, and sets both the
     * log sink and the default reporter.
     */
    private void initLogger() {
        reportManager = new ReportManager();
        Log.setLogger(new AlipayLog());
        reportManager.setReporter(new AlipayReporter());
        Log.I(TAG, "initLogger, inAlipay =true, inDragonfly = false, inMpaas = false");

    }

    //monitors are created on the main thread
    private void initMonitor() {
        // The posted task runs after the constructor returns, on the Handler's thread, so any call
        // made in between sees audioManager, the monitors and cpuMonitor still null.
        Log.I(TAG, "initMonitor");
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.I(TAG, "initMonitor");

                audioManager = AppRTVCAudioManager.create(ContextUtility.getContext());
                Log.D(TAG, "Initializing the audio manager...");
                audioManager.start(audioManagerEvents);

                interruptMonitor = new InterruptMonitor();
                interruptMonitor.setListener(interruptListener);
                interruptMonitor.startMonitor();

                netMonitor = new NetMonitor(ContextUtility.getContext(), netChangeListener);
                netMonitor.startMonitor();

                userLeaveHintMonitor = new UserLeaveHintMonitor();
                userLeaveHintMonitor.setListener(userLeaveHintListener);
                userLeaveHintMonitor.startMonitor();

                // cpuMonitor stays null where it is unsupported, and that null is what the client
                // receives.
                if (CpuMonitor.isSupported()) {
                    cpuMonitor = new CpuMonitor(ContextUtility.getContext());
                }

                // A client created before this task ran was built with a null audioManager and
                // cpuMonitor, so they are handed over here. Under the lock, initRtcClient has
                // either already finished and its client is seen here, or it runs afterwards and
                // reads the fields now set.
                synchronized (mutexObject) {
                    if (rtcClient != null) {
                        rtcClient.updateMonitor(audioManager, cpuMonitor);
                    }
                }
            }
        });
    }

    /**
     * Builds a new client each time it is called and replaces rtcClient, wiring in its event
     * listener, CPU monitor and report manager; every caller calls it only when rtcClient is null.
     * signalSender may still be null here when it is reached from doRegister, invite, replyInvite,
     * startCameraPreview or the auto-publish setters.
     */
    private void initRtcClient() {
        Log.I(TAG, "initRtcClient");
        synchronized (mutexObject) {
            rtcClient = new AlipayRtcClient(signalSender, audioManager);
            rtcClient.setEventListener(clientEventListener);
            rtcClient.setCpuMonitor(cpuMonitor);
            rtcClient.setReportManager(reportManager);
        }
    }

    /**
     * Saves and mutes on true, and replays the saved states on false. With no client it returns
     * before touching the snapshot, so the maps keep their earlier contents.
     */
    private void muteFromPhoneCallInterrupt(boolean mute) {
        Log.I(TAG, "muteFromPhoneCallInterrupt");
        if (rtcClient == null) {
            return;
        }

        if (mute) {
            //get all current states, save them, and mute them
            publishVideoSourceBooleanMapForPhoneInteerupt = rtcClient.getAllPublishVideoStates();
            publishAudioSourceBooleanMapForPhoneInteerupt = rtcClient.getAllPublishAudioStates();

            subscribeVideoStatesForPhoneInteerupt = rtcClient.getAllSubscribeVideoStates();
            subscribeAudioStatesForPhoneInteerupt = rtcClient.getAllSubscribeAudioStates();

            // The mute calls come after the snapshot so it records the states from before this
            // method changed them. Example: local audio saved as true and local video as false
            // both end up muted; a later restore unmutes only the audio.
            muteAllLocalAudio(mute);
            muteAllLocalVideo(mute);
            muteAllRemoteAudio(mute);
            muteAllRemoteVideo(mute);
        } else {
            //restore the states saved before the interrupt
            for (Map.Entry<PublishVideoSource, Boolean> entry : publishVideoSourceBooleanMapForPhoneInteerupt.entrySet()) {
                // Entries saved as false are skipped, so anything already muted before the
                // interrupt stays muted.
                if (entry.getValue() == true) {
                    LocalVideoInfo localVideoInfo = new LocalVideoInfo();
                    localVideoInfo.videoSource = entry.getKey();
                    muteLocalVideo(localVideoInfo, false);
                }
            }

            for (Map.Entry<PublishAudioSource, Boolean> entry : publishAudioSourceBooleanMapForPhoneInteerupt.entrySet()) {
                if (entry.getValue() == true) {
                    LocalAudioInfo localAudioInfo = new LocalAudioInfo();
                    localAudioInfo.audioSource = entry.getKey();
                    muteLocalAudio(localAudioInfo, false);
                }
            }

            for (Map.Entry<FeedInfo, Boolean> entry : subscribeVideoStatesForPhoneInteerupt.entrySet()) {
                if (entry.getValue() == true) {
                    RemoteVideoInfo remoteVideoInfo = new RemoteVideoInfo();
                    remoteVideoInfo.feedId = entry.getKey().feedId;
                    muteRemoteVideo(remoteVideoInfo, false);
                }
            }

            for (Map.Entry<FeedInfo, Boolean> entry : subscribeAudioStatesForPhoneInteerupt.entrySet()) {
                if (entry.getValue() == true) {
                    RemoteAudioInfo remoteAudioInfo = new RemoteAudioInfo();
                    remoteAudioInfo.feedId = entry.getKey().feedId;
                    muteRemoteAudio(remoteAudioInfo, false);
                }
            }
        }
    }

    /**
     * Creates the client on first use only when a signal sender has been set; with no sender and
     * no client the room request is dropped, though the biz names are still recorded.
     */
    public void createRoom(CreateRoomParams param) {
        Log.I(TAG, "createRoom");
        if (rtcClient == null) {
            if (signalSender != null) {
                //create the rtc client
                initRtcClient();
                rtcClient.createRoom(param);
            }
        } else {
            rtcClient.createRoom(param);
        }

        // A null param is still passed to an existing client but leaves the stored biz names as
        // they were; joinRoom does the same.
        if (param != null) {
            currentBizName = param.bizName;
            currentSubBiz = param.subBiz;
        }
    }

    /**
     * Reports the audio playout mode as an ordinal and the network type, but only to a non-null
     * listener. While no device has been reported, both reports are deferred to the Handler and
     * run after the monitor setup task that the constructor posted earlier; if no device is known
     * even then, the ordinal of AudioDevice.Init is sent instead.
     */
    public void currentState() {
        Log.I(TAG, "currentState");
        if (eventListener != null) {
            if (currentAudioDevice == null) {
                mainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (currentAudioDevice == null) {
                            eventListener.onCurrentAudioPlayoutMode(AppRTVCAudioManager.AudioDevice.Init.ordinal());
                        } else {
                            eventListener.onCurrentAudioPlayoutMode(currentAudioDevice.ordinal());
                        }
                        // This network value comes straight from AppCommonUtility.getCurrentState,
                        // not from the mapping in netChangeListener.
                        eventListener.onCurrentNetworkType(AppCommonUtility.getCurrentState(ContextUtility.getContext()));
                    }
                });
            } else {
                eventListener.onCurrentAudioPlayoutMode(currentAudioDevice.ordinal());
                eventListener.onCurrentNetworkType(AppCommonUtility.getCurrentState(ContextUtility.getContext()));
            }
        }
    }

    /**
     * Creates the client even when no signal sender has been set, unlike createRoom and joinRoom;
     * a sender set later reaches it through setSignalSender.
     */
    public void doRegister(DeviceRegisterReq req) {
        Log.I(TAG, "doRegister");
        if (rtcClient == null) {
            initRtcClient();
        }
        rtcClient.doRegister(req);
    }

    /**
     * Does nothing until a client exists; the setting is not stored here for a client created
     * later.
     */
    public void enableSpeaker(boolean enable) {
        Log.I(TAG, "enableSpeaker");
        if (rtcClient != null) {
            rtcClient.enalbeSpeaker(enable);
        }
    }

    /**
     * Returns null when no client exists, so callers must handle null as well as whatever the
     * client returns.
     */
    public PublishConfig getCurrentAutoPublishConfig() {
        Log.I(TAG, "getCurrentAutoPublishConfig");
        PublishConfig publishConfig = null;
        if (rtcClient != null) {
            publishConfig = rtcClient.getCurrentAutoPublishConfig();
        }
        return publishConfig;
    }

    /**
     * Null, not an empty list, when there is no client.
     */
    public List<ParticipantInfo> getRemoteUsers() {
        Log.I(TAG, "getRemoteUsers");
        List<ParticipantInfo> result = null;
        if (rtcClient != null) {
            result = rtcClient.getRemoteParticipants();
        }
        return result;
    }

    /**
     * Creates the client if needed and returns the client's string result directly.
     */
    public String invite(InviteParams param) {
        Log.I(TAG, "invite");
        if (rtcClient == null) {
            initRtcClient();
        }
        return rtcClient.invite(param);
    }

    /**
     * Reads false while no client exists; isAutoSubscribe below does the same.
     */
    public boolean isAutoPublish() {
        Log.I(TAG, "isAutoPublish");
        boolean result = false;
        if(rtcClient != null ){
            result = rtcClient.isAutoPublish();
        }
        return result;
    }

    public boolean isAutoSubscribe() {
        Log.I(TAG, "isAutoSubscribe");
        boolean result = false;
        if(rtcClient != null ){
            result = rtcClient.isAutoSubscribe();
        }
        return result;
    }

    public boolean isPreviewStarted(PublishVideoSource videoSource) {
        Log.I(TAG, "isPreviewStarted");
        boolean result = false;
        if (rtcClient != null) {
            result = rtcClient.isPreviewStarted(videoSource);
        }
        return result;
    }

    /**
     * Dropped when there is no client; no client is created for it.
     */
    public void joinCode(String joinCode) {
        Log.I(TAG, "joinCode");
        if (rtcClient != null) {
            rtcClient.joinCode(joinCode);
        }
    }

    public void joinRoom(JoinRoomParams param) {
        Log.I(TAG, "joinRoom");
        if (rtcClient == null) {
            if (signalSender != null) {
                //create rtc client
                initRtcClient();
                rtcClient.joinRoom(param);
            }
        } else {
            rtcClient.joinRoom(param);
        }
        if (param != null) {
            currentBizName = param.bizName;
            currentSubBiz = param.subBiz;
        }
    }

    public void leaveRoom() {
        Log.I(TAG, "leaveRoom");
        if(rtcClient != null){
            rtcClient.leaveRoom();
        }
    }

    /**
     * Called by interruptListener with 100 for interrupt type 0, and also open to outside callers.
     */
    public void leaveRoomWithInterupt(int interruptType) {
        Log.I(TAG, "leaveRoomWithInterupt");
        if(rtcClient != null){
            rtcClient.leaveRoomWithInterupt(interruptType);
        }
    }

    /**
     * The four muteAll methods and the four single mute methods below do nothing without a client;
     * they are also what the background and interrupt flows call to mute and restore.
     */
    public void muteAllLocalAudio(boolean mute) {
        Log.I(TAG, "muteAllLocalAudio");
        if(rtcClient != null){
            rtcClient.muteAllLocalAudio(mute);
        }
    }

    public void muteAllLocalVideo(boolean mute) {
        Log.I(TAG, "muteAllLocalVideo");
        if(rtcClient != null){
            rtcClient.muteAllLocalVideo(mute);
        }
    }

    public void muteAllRemoteAudio(boolean mute) {
        Log.I(TAG, "muteAllRemoteAudio");
        if(rtcClient != null){
            rtcClient.muteAllRemoteAudio(mute);
        }
    }

    public void muteAllRemoteVideo(boolean mute) {
        Log.I(TAG, "muteAllRemoteVideo");
        if(rtcClient != null){
            rtcClient.muteAllRemoteVideo(mute);
        }
    }

    public void muteLocalAudio(LocalAudioInfo localAudioInfo, boolean mute) {
        Log.I(TAG, "muteLocalAudio");
        if(rtcClient != null){
            rtcClient.muteLocalAudio(localAudioInfo, mute);
        }
    }

    public void muteLocalVideo(LocalVideoInfo localVideoInfo, boolean mute) {
        Log.I(TAG, "muteLocalVideo");
        if(rtcClient != null){
            rtcClient.muteLocalVideo(localVideoInfo, mute);
        }
    }

    public void muteRemoteAudio(RemoteAudioInfo remoteAudioInfo, boolean mute) {
        Log.I(TAG, "muteRemoteAudio");
        if(rtcClient != null){
            rtcClient.muteRemoteAudio(remoteAudioInfo, mute);
        }
    }

    public void muteRemoteVideo(RemoteVideoInfo remoteVideoInfo, boolean mute) {
        Log.I(TAG, "muteRemoteVideo");
        if(rtcClient != null){
            rtcClient.muteRemoteVideo(remoteVideoInfo, mute);
        }
    }

    /**
     * Forwards permission results only to an existing client; results that arrive before the
     * client is created are not kept.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.D(TAG, "onRequestPermissionsResult: " + requestCode);
        if(rtcClient != null){
            rtcClient.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Publishing never creates the client, so one of the creating calls, such as createRoom or
     * joinRoom, must come first for it to take effect; subscribe works the same way.
     */
    public void publish(PublishConfig config) {
        Log.I(TAG, "publish");
        if(rtcClient != null){
            rtcClient.publish(config);
        }
    }

    public void replyInvite(ReplyOfInviteParam replyOfInviteParam) {
        Log.I(TAG, "replyInvite");
        if (rtcClient == null) {
            initRtcClient();
        }
        rtcClient.replyInvite(replyOfInviteParam);
    }

    public void sendMessage(Msg4Send msg4Send) {
        Log.I(TAG, "sendMessage, " + (msg4Send != null ? msg4Send.toString() : null));
        if(rtcClient != null){
            rtcClient.sendMessage(msg4Send);
        }
    }

    /**
     * Creates the client if it is missing; the config then goes to that new client or to the
     * existing one.
     */
    public void setAutoPublishConfig(PublishConfig config) {
        Log.I(TAG, "setAutoPublishConfig");
        if (rtcClient == null) {
            initRtcClient();
        }
        if (rtcClient != null) {
            rtcClient.setAutoPublishConfig(config);
        }
    }

    public void setAutoPublishSubscribe(boolean autoPublish, boolean autoSubscribe) {
        Log.I(TAG, "setAutoPublishSubscribe");
        if (rtcClient == null) {
            initRtcClient();
        }
        if (rtcClient != null) {
            rtcClient.setAutoPubSub(autoPublish,autoSubscribe);
        }
    }

    /**
     * Replaces the default reporter installed by initLogger; reportManager is set during
     * construction, so the check passes for any instance built through the constructor.
     */
    public void setReportInterface(ReportInterface reportInterface) {
        Log.I(TAG, "setReportInterface");
        if (reportManager != null) {
            reportManager.setReporter(reportInterface);
        }
    }

    /**
     * Stores the sender for clients created later and also updates an existing client, so it may
     * be called before or after the client exists.
     */
    public void setSignalSender(SignalSender signalSender) {
        Log.I(TAG, "setSignalSender");
        this.signalSender = signalSender;
        if (rtcClient != null) {
            rtcClient.updateSignalSender(signalSender);
        }
    }

    /**
     * Does nothing without a client.
     */
    public void snapshot(FeedInfo feedInfo) {
        Log.I(TAG, "snapshot");
        if(rtcClient != null){
            rtcClient.snapshot(feedInfo);
        }
    }

    /**
     * Creates the client if needed, so a preview can start before any room is created or any
     * signal sender is set.
     */
    public void startCameraPreview() {
        Log.I(TAG, "startCameraPreview");
        if (rtcClient == null) {
            initRtcClient();
        }
        rtcClient.startCameraPreview();
    }

    public void stopPreview() {
        Log.I(TAG, "stopPreview");
        if (rtcClient != null) {
            rtcClient.stopPreview();
        }
    }

    public void subscribe(SubscribeConfig config) {
        Log.I(TAG, "subscribe");
        if(rtcClient != null){
            rtcClient.subscribe(config);
        }
    }

    /**
     * Does nothing without a client; no client is created for a camera switch.
     */
    public void switchCamera() {
        Log.I(TAG, "switchCamera");
        if(rtcClient != null){
            rtcClient.switchCamera();
        }
    }

    /**
     * Like publish, this only reaches an existing client and is otherwise dropped.
     */
    public void unpublish(UnpublishConfig config) {
        Log.I(TAG, "unpublish");
        if(rtcClient != null){
            rtcClient.unpublish(config);
        }
    }

    /**
     * Dropped when there is no client, like subscribe.
     */
    public void unsubscribe(UnsubscribeConfig config) {
        Log.I(TAG, "unsubscribe");
        if (rtcClient != null) {
            rtcClient.unsubscribe(config);
        }
    }
}
