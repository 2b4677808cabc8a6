/*
 * Gates video playback on a content-security decision and, when the server asks for it, runs
 * frame-by-frame porn and text detection while the player runs. Player state events from the event
 * bus drive start, pause, stop and release. A fresh start reads the remote config, derives a
 * protocol from the video id and sends one decision RPC; its answer either posts a pass or reject
 * event or builds the detectors and the scheduler. Each scheduler tick requests a frame by posting
 * a capture event, and the frame comes back to onEvent as an acknowledgement. Both detectors share
 * one report event and one report counter capped by the config's maxReportTimes.
 */
package com.alipay.mobile.beehive.contentsec;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.contentsec.algorithm.BaseDetector;
import com.alipay.mobile.beehive.contentsec.algorithm.PornDetector;
import com.alipay.mobile.beehive.contentsec.algorithm.TextDetector;
import com.alipay.mobile.beehive.contentsec.config.ContentSecurityConfig;
import com.alipay.mobile.beehive.contentsec.rpc.ContentDecisionRpc;
import com.alipay.mobile.beehive.contentsec.schedule.AlgoScheduler;
import com.alipay.mobile.beehive.contentsec.statistics.SecReportEvent;
import com.alipay.mobile.beehive.contentsec.utils.LogUtils;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.eventbus.IEventSubscriber;
import com.alipay.mobile.beehive.eventbus.ThreadMode;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.Map;

/**
 * Content security detect center.
 */
public class ContentSecCenter implements IEventSubscriber {

    private static final String TAG = "ContentSecCenter";
    /**
     * May be null; the constructor registers only when it is non-null, and the scheduler callback
     * posts frame requests through it.
     */
    EventBusManager mEventBus;
    /**
     * Player metadata given at construction; every start passes it to doInit, which reads
     * businessId, appId, appVersion, videoId and userId from it.
     */
    private Map<String, Object> mInitialData;
    /**
     * Parsed in place on each fresh init; when the config is empty or the service is missing, the
     * values from an earlier parse, or the defaults, stay.
     */
    ContentSecurityConfig mSecurityConfig = new ContentSecurityConfig();
    /**
     * Last frame map from a capture acknowledgement, kept so the porn listener can forward the
     * same frame to the text detector.
     */
    Map<String, Object> mFrameData;
    private PornDetector mPornDetector;
    TextDetector mTextDetector;
    /**
     * Created only in realInit and nulled in stop; the null checks in the handlers cover the time
     * before the RPC answer and after stop.
     */
    AlgoScheduler mAlgoScheduler;
    SecReportEvent mReportEvent;// 公共的重要逻辑，上报数据都塞到这里。
    /**
     * Counts images reported by either detector. The scheduler stops requesting frames once it
     * reaches maxReportTimes, and no shown code resets it, so the cap spans every playback of this
     * instance.
     */
    int mReportTimes = 0;
    /**
     * True from the moment the RPC is sent until stop; while it is true, start skips the config
     * read and the RPC.
     */
    private boolean mInited = false;

    /**
     * Listening starts here, not in start, with delivery on a background thread. The six keys must
     * match the branches in onEvent, and a null bus leaves the instance without events.
     */
    public ContentSecCenter(EventBusManager evtMgr, Map<String, Object> data) {
        LogUtils.info(TAG, "ContentSecCenter, constructor, data=" + data);
        mEventBus = evtMgr;
        mInitialData = data;
        mInited = false;
        if (mEventBus != null) {
            mEventBus.register(this, ThreadMode.BACKGROUND,
                    "beebus://playerinfo/player_playing",
                    "beebus://playerinfo/player_paused",
                    "beebus://playerinfo/player_stopped",
                    "beebus://playerinfo/player_released",
                    "beebus://playerinfo/player_statistics",
                    "beebus://consec/capture_one_frame_ack");
        }
    }

    /**
     * Not synchronized itself; lifecycle keys go through the synchronized methods, while frame and
     * statistics data is passed straight on.
     */
    @Override
    public void onEvent(String key, Object data) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        LogUtils.debug(TAG, "onReceiveEvent, key=" + key);
        if ("beebus://playerinfo/player_playing".equals(key)) {
            start();
        } else if ("beebus://playerinfo/player_paused".equals(key)) {
            pause();
        } else if ("beebus://playerinfo/player_stopped".equals(key)) {
            stop();
        } else if ("beebus://playerinfo/player_released".equals(key)) {
            release();
        } else if ("beebus://consec/capture_one_frame_ack".equals(key)) {
            // A payload that is not a Map is dropped.
            if (data != null && data instanceof Map) {
                mFrameData = (Map<String, Object>) data;
                // With a porn detector present, the text detector is reached only through the porn
                // listener after a negative result, so a frame gets OCR only when it is not
                // flagged porn; without one, OCR runs on every frame directly.
                if (mPornDetector != null) {
                    mPornDetector.process(mFrameData);
                } else if (mTextDetector != null) {
                    mTextDetector.process(mFrameData);
                }
                // Counts handled frames; stop sends its summary report only when this count is
                // above zero.
                mReportEvent.incrementDetectedTimes();
            }
        } else if ("beebus://playerinfo/player_statistics".equals(key)) {
            if (data != null && data instanceof Map) {
                Map<String, Object> map = (Map<String, Object>) data;
                if (mAlgoScheduler != null) {
                    // Statistics are handed to the scheduler only once it exists; earlier ones are
                    // dropped.
                    mAlgoScheduler.setStatisticsData(map);
                }
            }
        }
    }

    //监听播放器状态，包括播放、停止、暂停
    public synchronized void start() {
        LogUtils.info(TAG, "start");
        // The listener fires either from the RPC callback or, when already initialized (for
        // example after a pause), at once with needDetect true, restarting the existing scheduler.
        // When needDetect is false no scheduler was built, so nothing starts.
        doInit(mInitialData, new ContentDecisionRpc.IDecisionListener() {
            @Override
            public final void onResult(boolean passed, boolean needDetect, String action) {
                if (needDetect) {
                    if (mAlgoScheduler != null) {
                        mAlgoScheduler.start();
                    }
                }
            }
        });
    }

    /**
     * Only halts frame requests; detectors, the report event and mInited stay, so the next playing
     * event takes the already-initialized path and restarts the same scheduler.
     */
    public synchronized void pause() {
        LogUtils.info(TAG, "pause");
        if (mAlgoScheduler != null) {
            mAlgoScheduler.stop();
        }
    }

    /**
     * Tears down the scheduler and both detectors and clears mInited, so the next playing event
     * redoes the config read, the RPC and realInit with a new report event.
     */
    public synchronized void stop() {
        LogUtils.info(TAG, "stop");
        if (mAlgoScheduler != null) {
            mAlgoScheduler.stop();
            mAlgoScheduler = null;
        }
        if (mPornDetector != null) {
            mPornDetector.stop();
            mPornDetector = null;
        }
        if (mTextDetector != null) {
            mTextDetector.stop();
            mTextDetector = null;
        }
        // Final summary report with zeroed scores, a success mark and no image, sent only if at
        // least one frame was processed since this report event was created.
        if (mReportEvent != null && mReportEvent.getDetectedTimes() > 0) {
            mReportEvent.setPornPoint(0);
            mReportEvent.setPornProbability(0);
            mReportEvent.markSuccess();
            mReportEvent.setSuspectedSensitiveWord("");
            mReportEvent.reportBitmap(null);
        }
        mInited = false;
    }

    /**
     * Only unregisters from the bus; detectors and the scheduler are stopped only in stop.
     */
    public synchronized void release() {
        LogUtils.info(TAG, "release");
        if (mEventBus != null) {
            mEventBus.unregister(this);
        }
    }

    /**
     * Runs under the lock taken by start. Each early return below leaves the listener uncalled, so
     * the scheduler never starts for that playback.
     */
    private void doInit(Map<String, Object> data, final ContentDecisionRpc.IDecisionListener listener) {
        if (mInited) {
            if (listener != null) {
                // Already-initialized path: reports needDetect true without a new RPC, so start
                // restarts the scheduler; the passed value false is not read by start's listener.
                listener.onResult(false, true, "");
            }
            return;
        } else {
            LogUtils.info(TAG, "doInit, data=" + data);
            // The detection config comes from the framework's ConfigService; a missing service or
            // empty value keeps mSecurityConfig as it was.
            ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            if (configService != null) {
                String config = configService.getConfig("BeeVideoPornFrameDetect");
                if (!TextUtils.isEmpty(config)) {
                    LogUtils.debug(TAG, "doInit, config=" + config);
                    mSecurityConfig.parse(config);
                    LogUtils.debug(TAG, "doInit, parse config from ConfigService, mSecurityConfig=" + mSecurityConfig);
                }
            }
            LogUtils.info(TAG, "doInit, mSecurityConfig=" + mSecurityConfig);

            if (!mSecurityConfig.enableNative) {
                LogUtils.warn(TAG, "doInit, enableNative=" + mSecurityConfig.enableNative + ", do not call detect!!! ");
                return;
            }
            final String businessId = getStringFromMap(data, "businessId");
            final String appId = getStringFromMap(data, "appId");
            final String appVersion = getStringFromMap(data, "appVersion");
            final String videoId = getStringFromMap(data, "videoId");
            final String userId = getStringFromMap(data, "userId");
            LogUtils.info(TAG, "doInit, userId=" + userId + ", businessId=" + businessId + ", appId=" + appId + ", videoId=" + videoId);
            if (TextUtils.isEmpty(videoId)) {
                LogUtils.warn(TAG, "doInit, videoId invalid, do not call detect!!! ");
                return;
            }
            final String proto;
            int index = videoId.indexOf("://");
            if (index >= 0) {
                proto = videoId.substring(0, index);
            } else {
                if (videoId.startsWith("/")) {
                    proto = "file";
                } else {
                    proto = "vid";
                }
            }
            LogUtils.debug(TAG, "doInit, proto=" + proto);
            // Can only be empty when videoId starts with "://", since index 0 gives an empty
            // substring.
            if (TextUtils.isEmpty(proto)) {
                LogUtils.warn(TAG, "doInit, videoId protocol invalid, do not call detect!!! ");
                return;
            }
            // Local files reach the RPC only when local detection is enabled in the config.
            if (!mSecurityConfig.enableLocalDetect && "file".equals(proto)) {
                LogUtils.warn(TAG, "doInit, local detect is disabled, do not call detect!!! ");
                return;
            }

            // A new report event per fresh init; the final copy lets the callback tell whether a
            // later start or stop has replaced it.
            mReportEvent = new SecReportEvent("porn", businessId, appId, videoId, appVersion);
            final SecReportEvent reportEvent = mReportEvent;
            // Set just before the RPC is sent, before its answer arrives. Every early return above
            // leaves it false, so the next playing event reads the config and checks the video
            // again.
            mInited = true;
            ContentDecisionRpc.checkVideo(userId, videoId, appId, new ContentDecisionRpc.IDecisionListener() {
                @Override
                public final void onResult(final boolean isAllowed, final boolean needDetect, final String action) {
                    LogUtils.debug(TAG, "doInit, callRpc onResult, passed=" + isAllowed + ", needDetect=" + needDetect + ", action=" + action);
                    synchronized (ContentSecCenter.this) {
                        // Answers that arrive after stop() or for an earlier start() are ignored.
                        if (!mInited || reportEvent != mReportEvent) {
                            return;
                        }
                        // Only a request for detection builds detectors; otherwise the server
                        // decision is final.
                        if (needDetect) {
                            //初始化算法
                            realInit(appId, videoId, proto);
                        } else {
                            // Allowed posts the pass event; rejected records a failure code and
                            // sends a report with no image before posting the reject event.
                            if (isAllowed) {
                                EventBusManager.getInstance().postByName("beebus://consec/player_play_passed");
                            } else {
                                mReportEvent.setPornPoint(0);
                                mReportEvent.setPornProbability(0);
                                mReportEvent.setFailCode("Decision_Rejected");
                                mReportEvent.setSuspectedSensitiveWord("");
                                mReportEvent.reportBitmap(null);
                                EventBusManager.getInstance().postByName("beebus://consec/player_play_rejected");
                            }
                        }

                        // Called even when needDetect is false; start's listener then does
                        // nothing.
                        if (listener != null) {
                            listener.onResult(isAllowed, needDetect, action);
                        }
                    }
                }
            });

        }
    }

    /**
     * Synchronized, and called from inside the RPC callback's block on the same lock, which Java
     * permits as reentrant. Each detector is decided on its own, and the scheduler is created at
     * the end even when both detectors were skipped.
     */
    final synchronized void realInit(String appId, String videoId, String proto) {
        LogUtils.info(TAG, "realInit, appId=" + appId + ", proto=" + proto);
        boolean isWhiteDomain = false;
        if (!mSecurityConfig.enablePornDetect) {
            LogUtils.warn(TAG, "doInit, eanblePornDetect=false, do not call porn detect!!");
        } else {
            // Whitelists are plain strings matched with contains, so any appId that is a substring
            // of the list matches, e.g. a list "1234;5678" also matches an appId "234".
            if (!TextUtils.isEmpty(mSecurityConfig.pornAppWhiteList) && !TextUtils.isEmpty(appId)
                    && mSecurityConfig.pornAppWhiteList.contains(appId)) {
                LogUtils.warn(TAG, "doInit, appId=" + appId + " is in white list, do not call porn detect!!! ");
            } else if (!TextUtils.isEmpty(mSecurityConfig.pornProtocolWhiteList) && mSecurityConfig.pornProtocolWhiteList.contains(proto)) {
                LogUtils.warn(TAG, "doInit, protocol is in white list, do not call porn detect!!! ");
            } else {
                if (!TextUtils.isEmpty(mSecurityConfig.pornDomainWhiteList)) {
                    String[] domains = mSecurityConfig.pornDomainWhiteList.split(";");
                    if (domains != null && domains.length > 0) {
                        for (String domain : domains) {
                            if (videoId.contains(domain)) {
                                isWhiteDomain = true;
                                break;
                            }
                        }
                    }
                    if (isWhiteDomain) {
                        LogUtils.warn(TAG, "doInit, domain is in white list, do not call porn detect!!! ");
                    }
                }

                if (!isWhiteDomain) {
                    //初始化PornDetector
                    LogUtils.info(TAG, "realInit, initial porn detector");
                    // The detector writes into the shared mReportEvent, the same report that
                    // stop's summary and the reject path use.
                    mPornDetector = new PornDetector(mReportEvent);
                    mPornDetector.setConfig(mSecurityConfig);
                    mPornDetector.setListener(new BaseDetector.IDetectListener() {
                        @Override
                        public final void onDetect(boolean isPorn, String text, Bitmap capturedBitmap) {
                            if (mAlgoScheduler != null) {
                                // Each porn result is passed to the scheduler as its activated
                                // state, positive or not.
                                mAlgoScheduler.setActivated(isPorn);
                            }
                            if (isPorn) {
                                mReportEvent.setMonitorType("porn");
                                // An image is sent and counted only when under the cap and image
                                // reporting is on; with enableReportImage false the counter never
                                // grows, so the scheduler never hits the cap.
                                if (mReportTimes < mSecurityConfig.maxReportTimes) {
                                    if (mSecurityConfig.enableReportImage) {
                                        mReportEvent.reportBitmap(capturedBitmap);
                                        mReportTimes++;
                                    }
                                }
                            } else {
                                //色情检测结果非阳性，送ocr检测文字
                                if (mTextDetector != null) {
                                    // Reuses the frame stored by onEvent, so OCR sees the same
                                    // frame that was just judged negative.
                                    mTextDetector.process(mFrameData);
                                }

                            }
                        }
                    });
                }
            }
        }

        // Reset so a porn domain match does not carry over to the OCR check.
        isWhiteDomain = false;
        if (!mSecurityConfig.enableOcr) {
            LogUtils.warn(TAG, "doInit, enableOcr=false, do not call ocr!!");
        } else {
            // Same substring matching as for porn, but against the separate OCR lists, so an app
            // can be exempt from one detector and not the other.
            if (!TextUtils.isEmpty(mSecurityConfig.ocrAppWhiteList) && !TextUtils.isEmpty(appId)
                    && mSecurityConfig.ocrAppWhiteList.contains(appId)) {
                LogUtils.warn(TAG, "doInit, appId=" + appId + " is in white list, do not call ocr!!! ");
            } else if (!TextUtils.isEmpty(mSecurityConfig.ocrProtocolWhiteList) && mSecurityConfig.ocrProtocolWhiteList.contains(proto)) {
                LogUtils.warn(TAG, "doInit, protocol is in white list, do not call ocr!!! ");
            } else {
                if (!TextUtils.isEmpty(mSecurityConfig.ocrDomainWhiteList)) {
                    String[] domains = mSecurityConfig.ocrDomainWhiteList.split(";");
                    if (domains != null && domains.length > 0) {
                        for (String domain : domains) {
                            if (videoId.contains(domain)) {
                                isWhiteDomain = true;
                                break;
                            }
                        }
                    }
                    if (isWhiteDomain) {
                        LogUtils.warn(TAG, "doInit, domain is in white list, do not call ocr!!! ");
                    }
                }

                if (!isWhiteDomain) {

                    //初始化TextDetector
                    LogUtils.info(TAG, "realInit, initial text detector");
                    mTextDetector = new TextDetector(mReportEvent);
                    mTextDetector.setListener(new BaseDetector.IDetectListener() {
                        @Override
                        public final void onDetect(boolean containSensitiveWord, String sensitiveWord, Bitmap capturedBitmap) {
                            if (containSensitiveWord) {
                                // Shares mReportTimes with the porn listener, so both kinds of
                                // image count against one maxReportTimes cap; monitor type and
                                // word are set only when an image is actually reported.
                                if (mReportTimes < mSecurityConfig.maxReportTimes) {
                                    if (mSecurityConfig.enableReportImage) {
                                        mReportEvent.setMonitorType("sensitiveword");
                                        mReportEvent.setSuspectedSensitiveWord(sensitiveWord);
                                        mReportEvent.reportBitmap(capturedBitmap);
                                        mReportTimes++;
                                    }
                                }
                            }
                        }
                    });
                    mTextDetector.setConfig(mSecurityConfig);
                }
            }
        }

        //初始化AlgoScheduler
        LogUtils.info(TAG, "realInit, initial algorithm scheduler");
        // Each schedule tick asks the player for one frame, which returns later as
        // capture_one_frame_ack in onEvent. Once maxReportTimes images were reported, ticks post
        // nothing, so detection ends while the scheduler keeps running.
        mAlgoScheduler = new AlgoScheduler(new AlgoScheduler.IScheduleListener() {
            @Override
            public final void onSchedule() {
                LogUtils.info(TAG, "AlgoScheduler Activated, send TYPE_CAPTURE_ONE_FRAME");
                if (mReportTimes >= mSecurityConfig.maxReportTimes) {
                    LogUtils.warn(TAG, "AlgoScheduler Activated, MaxReportTimes reached, "+ mReportTimes+" times now, return!!");
                    return;
                }
                mEventBus.postByName("beebus://consec/capture_one_frame");
            }
        });
        mAlgoScheduler.setConfig(mSecurityConfig);

        LogUtils.info(TAG, "realInit finished");
    }

    /**
     * Returns "" rather than null for a null map, an empty key, a missing key or a non-String
     * value; e.g. a videoId stored as a Long becomes "" and doInit stops at its videoId check.
     */
    public static String getStringFromMap(Map<String, Object> map, String key) {
        if (map != null && !TextUtils.isEmpty(key)) {
            Object obj = map.get(key);
            if (obj instanceof String) {
                return (String) obj;
            }
        }
        return "";
    }
}
