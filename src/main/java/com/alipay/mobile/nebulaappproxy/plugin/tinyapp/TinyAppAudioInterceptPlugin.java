/*
 * Watches mini-program background audio and decides whether each caller's lite process may be
 * stopped while it plays or pauses. The first playBackgroundAudio or setBackgroundAudioOption call
 * starts a player-state detector, and interception never consumes the event. On each state change,
 * the detector checks the caller's app id against a JSON-array keep-alive whitelist read from
 * config. When the app is whitelisted, it blocks stopping while audio plays, allows stopping and
 * queues a stop once paused in the background, and queues a stop for the previously playing app
 * when another one starts. The detector, last playing app id and whitelist string are plugin
 * fields shared with the inner detector, and onRelease deactivates the detector and clears the app
 * id.
 */
package com.alipay.mobile.nebulaappproxy.plugin.tinyapp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.beehive.audio.model.AudioDetail;
import com.alipay.mobile.beehive.audio.v2.AudioPlayerStateDetector;
import com.alipay.mobile.beehive.audio.v2.PlayerState;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.liteprocess.LiteProcess;
import com.alipay.mobile.liteprocess.LiteProcessApi;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.Map;

/**
 * 用于拦截小程序音频，支持名单app播放时可以后台播放
 *
 */
public class TinyAppAudioInterceptPlugin extends H5SimplePlugin {
    /**
     * App id of the mini program whose audio last reported preparing or playing. It is compared
     * with the next playing app so the previous one can be handed to stopApp, and it is cleared in
     * onRelease.
     */
    private String lastPlayingAppId;
    /**
     * Created lazily by addAudioDetector, reactivated there if it became inactive, and deactivated
     * and dropped in onRelease.
     */
    private TinyAppAudioDetector detector;

    /**
     * 保活白名单
     */
    String keepAliveWhiteList;

    @Override
    public void onInitialize(H5CoreNode node) {
        super.onInitialize(node);
        //init keepAlive List
        initWhiteList();
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        // Only these two actions reach interceptEvent, and both only make sure the detector is
        // running.
        filter.addAction("playBackgroundAudio");
        filter.addAction("setBackgroundAudioOption");
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        if (event == null || event.getH5page() == null) {
            H5Log.d("TinyAppAudioInterceptPlugin", "event or h5page is null");
            return false;
        }

        switch (event.getAction()) {
            case "playBackgroundAudio":
            case "setBackgroundAudioOption":
                handleAudioAction();
                break;
            default:
                break;
        }
        // Always false, so the event still reaches its normal handler and this plugin only
        // observes it.
        return false;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (detector != null) {
            detector.disActive();
            detector = null;
        }

        lastPlayingAppId = null;
    }

    private void handleAudioAction() {
            addAudioDetector();
    }

    private void addAudioDetector() {
        H5Log.d("TinyAppAudioInterceptPlugin", "addAudioDetector call.");
        // One detector is reused for the plugin's lifetime, so repeated play calls neither create
        // more nor re-activate an active one.
        if (detector == null) {
            H5Log.d("TinyAppAudioInterceptPlugin", "addAudioDetector mDetector == null, init!");
            detector = new TinyAppAudioDetector("#CARE_EVERY_SONG#");
            detector.active();
        } else if (!detector.isActive()){
            detector.active();
        }
    }

    /**
     * 初始化白名单，同时监听配置变化
     */
    private void initWhiteList() {
        H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        if (configProvider != null) {
            // The initial value comes from config, and the listener replaces the stored string
            // with the argument onChange receives, so later lookups use that value.
            keepAliveWhiteList = configProvider.getConfigWithNotifyChange(
                    "ta_audioPlayerKeepAliveWhiteList",
                    new H5ConfigProvider.OnConfigChangeListener() {
                        @Override
                        public void onChange(String key) {
                            keepAliveWhiteList = key;
                        }
                    });
        }
    }

    /**
     * Parses the whitelist on every call and compares each entry's toString with appId. For
     * example, ["2021001","2021002"] with "2021002" gives true. A null appId gives false because
     * equals(null) is false, and an empty or null whitelist also gives false.
     */
    private boolean isInWhiteList(String appId) {
        boolean result = false;
        //白名单不为空才判断
        if (!TextUtils.isEmpty(keepAliveWhiteList)) {
            JSONArray whiteList = JSON.parseArray(keepAliveWhiteList);
            for (Object object : whiteList) {
                //当传入的appid再白名单列表中,则允许保活
                if (null != object && object.toString().equals(appId)) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * PREPARING counts as playing, so keep-alive takes effect before sound starts, and every other
     * state takes the pause/stop branch.
     */
    private static boolean isPlayingState(PlayerState playerState) {
        switch (playerState) {
            case PREPARING:
            case PLAYING:
                return true;
        }
        return false;
    }

    private class TinyAppAudioDetector extends AudioPlayerStateDetector {
        /**
         * 生成一个状态处理器
         *
         * @param careAppIdList 关心的APPId列表
         */
        TinyAppAudioDetector(String careAppIdList) {
            super(careAppIdList);
        }

        @Override
        protected void onStateChange(AudioDetail audioDetail, PlayerState playerState, Map<String, Object> map) {
            if (audioDetail == null) {
                H5Log.d("TinyAppAudioInterceptPlugin", "onStateChanged audioDetail is null!");
                return;
            }

            H5Log.d("TinyAppAudioInterceptPlugin", "onStateChange --- callerAPPId: " + (audioDetail.mCallerAPPID) + " playerState: " + playerState + " map:" + map);

            String callbackAppId = audioDetail.mCallerAPPID;
            H5Log.d("TinyAppAudioInterceptPlugin", "onStateChanged lastPlayingApp:" + lastPlayingAppId + " callback App:" + callbackAppId);
            // Computed before the empty check, which is harmless because isInWhiteList(null)
            // returns false.
            boolean enableKeepAlive = isInWhiteList(callbackAppId);

            if (!TextUtils.isEmpty(callbackAppId)) {
                // Nothing changes unless a lite process is found for the caller's app id.
                LiteProcess liteProcess = LiteProcessApi.findProcessByAppId(callbackAppId);

                if (liteProcess != null) {
                    if (isPlayingState(playerState)) { //true for playing, false for pause/stop
                        if (enableKeepAlive) {
                            //miniapp is running in light process only tinyApp play music in background.
                            H5Log.d("TinyAppAudioInterceptPlugin", "onStateChange playing setCanStop false");
                            // Marks the process non-stoppable and cancels any stop runnable an
                            // earlier background pause queued for it.
                            liteProcess.setCanStop(false); //set can not be stop
                            LiteProcessApi.removeStopProcessRunnable(liteProcess);
                        }

                        // When a different app starts playing, the previous one is passed to
                        // stopApp, which acts only if that app is whitelisted and hidden. For
                        // example, with A playing, B playing calls stopApp(A). lastPlayingAppId is
                        // updated even when the new app is not whitelisted.
                        if (!TextUtils.isEmpty(lastPlayingAppId) && !lastPlayingAppId.equals(callbackAppId)) {
                            stopApp(lastPlayingAppId);
                        }

                        lastPlayingAppId = callbackAppId;

                    } else {    //pause || stop
                        // A visible process is never queued to stop on pause, and a whitelisted
                        // one is kept non-stoppable.
                        if (liteProcess.isShow()) {
                            H5Log.d("TinyAppAudioInterceptPlugin", "liteprocess is showing, not stop.");
                            if (enableKeepAlive) {
                                //miniapp process is showing set it can not stop.
                                H5Log.d("TinyAppAudioInterceptPlugin", "liteprocess setcanstop false");
                                liteProcess.setCanStop(false);
                            }
                        } else {
                            if (enableKeepAlive) {
                                //miniapp is running in light process only tinyApp can stop in background.
                                H5Log.d("TinyAppAudioInterceptPlugin", "onStateChange playing setCanStop true");
                                //set process can be stop
                                liteProcess.setCanStop(true);
                                // A hidden whitelisted app is allowed to stop and a stop runnable
                                // is queued under its pid. A non-whitelisted process is left
                                // untouched.
                                LiteProcessApi.addStopProcessRunnable(liteProcess.getPid(), liteProcess);
                            } else {
                                H5Log.d("TinyAppAudioInterceptPlugin", "onStateChange playing setCanStop true not in white list!");
                            }
                        }
                    }
                }
            }
        }

        /**
         * 停止 APP
         *
         * @param appId
         */
        private void stopApp(String appId) {
            // Non-whitelisted apps are skipped because this class only ever marks whitelisted
            // processes non-stoppable.
            if (!isInWhiteList(appId)) {
                H5Log.d("TinyAppAudioInterceptPlugin", "stopApp not in white list return stopApp [" + appId + "]");
                return;
            }

            LiteProcess liteProcess = LiteProcessApi.findProcessByAppId(appId);
            // A process that is showing is left running.
            if (liteProcess != null && !liteProcess.isShow()) {
                H5Log.d("TinyAppAudioInterceptPlugin", "stopApp [" + appId + "]");
                //set process can be stop
                liteProcess.setCanStop(true);
                LiteProcessApi.addStopProcessRunnable(liteProcess.getPid(), liteProcess);
            }
        }
    }

}
