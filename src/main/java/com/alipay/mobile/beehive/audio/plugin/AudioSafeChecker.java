/*
 * Checks an audio URL against an optional content-security component that it reaches only through
 * reflection, and stops global playback if that component reports the URL as failed. Static flags
 * record whether the component's class can be loaded, so the lookup runs once for all instances.
 * run() subscribes this object to the "bee_check_audio_ack" topic and then calls the component's
 * checkAudio method 2 seconds later. The verdict arrives later through onEvent, which matches it
 * to this URL, unsubscribes, and on a failed verdict for the still-current song stops audio and
 * reports error 10006 to the web page. destroy() drops the subscription when no verdict will be
 * awaited.
 */
package com.alipay.mobile.beehive.audio.plugin;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.audio.model.AudioDetail;
import com.alipay.mobile.beehive.audio.utils.BundleLogger;
import com.alipay.mobile.beehive.audio.v2.GlobalAudioPlayer;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.eventbus.IEventSubscriber;
import com.alipay.mobile.beehive.eventbus.ThreadMode;
import com.alipay.mobile.h5container.api.H5BridgeContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 该类主要用于调用安全插件的接口，使用反射调用安全组件接口
 */
public class AudioSafeChecker implements IEventSubscriber, Runnable {

    private BundleLogger mLogger = BundleLogger.getLogger("AudioSafeGuard");

    /**
     * Set to true before the lookup is tried, so a lookup that throws is never retried and
     * isSafeGuardExist then stays false.
     */
    private static boolean isSafeGuardExistChecked;
    private static boolean isSafeGuardExist;
    /**
     * May be null, and updateBridgeContext can replace it, so the error goes to whichever page
     * context was set last.
     */
    private H5BridgeContext mContext;

    private String mUrl;
    private String mAppId;
    private String mUserId;

    public AudioSafeChecker(String url, String appId, String userId, H5BridgeContext bridgeContext) {
        checkSafeGuardExist();
        mUrl = url;
        mAppId = appId;
        mUserId = userId;
        mContext = bridgeContext;
    }

    public void updateBridgeContext(H5BridgeContext bridgeContext) {
        mContext = bridgeContext;
    }

    private void checkSafeGuardExist() {
        if (!isSafeGuardExistChecked) {
            isSafeGuardExistChecked = true;
            try {
                // Class.forName either returns a class or throws, so this is true exactly when the
                // class is loadable.
                isSafeGuardExist = Class.forName("com.alipay.mobile.beehive.contentsec.audio.AudioSafeGuard") != null;
            } catch (Throwable t) {
                mLogger.e(new Exception("No safeGuard exist exception,not crash", t));
            }
        }
    }

    @Override
    public void run() {
        mLogger.d("run###");
        // This only logs: the subscription and the delayed call below still go ahead, and the call
        // then ends in its own catch.
        if (!isSafeGuardExist) {
            mLogger.d("SafeGuard not found, ignore...");
        }

        // Subscribing before the call is posted means a verdict cannot arrive unheard, and
        // ThreadMode.UI delivers onEvent on the UI thread.
        EventBusManager.getInstance().register(this, ThreadMode.UI, "bee_check_audio_ack");//在eventBus动态注册

        Map<String, String> params = new HashMap<>();
        params.put("url", mUrl);
        params.put("appId", mAppId);
        params.put("userId", mUserId);
        // new Handler() binds to the calling thread's Looper, so run() must be called on a thread
        // that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLogger.d("call openSafeGuard###");
                // Starts true and stays true if reflection throws, and otherwise it is true when
                // checkAudio returns non-null; it is only logged.
                boolean openSafeGuard = true;
                try {
                    openSafeGuard = Class.forName("com.alipay.mobile.beehive.contentsec.audio.AudioSafeGuard")
                            .getMethod("checkAudio", new Class[]{Map.class})
                            .invoke(openSafeGuard, new Object[]{params}) != null;
                } catch (Throwable t) {
                    mLogger.e(new Exception("OpenSafeGuard failed, not crash, ignore inside", t));
                }
                mLogger.d("openSafeGuard = " + openSafeGuard);
            }
        }, 2000L);
    }

    @Override
    public void onEvent(String topic, Object object) {
        mLogger.d("onEvent### " + topic + ", data = " + object);
        // Verdicts for other URLs return here and keep the subscription, since the topic is
        // shared. A payload that is not a Map passes this check, unsubscribes below and does
        // nothing else.
        if (object instanceof Map && !TextUtils.equals((String) ((Map) object).get("url"), mUrl)) {
            return;
        }
        EventBusManager.getInstance().unregister(this);
        if (object instanceof Map) { //map message形态
            Map<String, Object> msg = (Map<String, Object>) object;
            String originUrl = (String) msg.get("url");
            // The "passed" value is cast to Boolean and unboxed.
            boolean isPass = (Boolean) msg.get("passed");
            AudioDetail latestSongDetail = GlobalAudioPlayer.getInstance().getLatestSongDetail();
            // The player's latest song must still have this raw src, so a late verdict does not
            // stop a track that has since replaced it.
            if (!isPass && latestSongDetail != null
                    && TextUtils.equals(originUrl, mUrl) && TextUtils.equals(latestSongDetail.rawSrc, originUrl)) {
                mLogger.d("Force stop by infoSec!");
                GlobalAudioPlayer.getInstance().stopAudio();

                if (mContext != null) {
                    JSONObject data = new JSONObject();
                    // The web side receives {data: {errCode: 10006, errMessage}} as the
                    // onBackgroundAudioError event.
                    data.put("errCode", 10006);
                    data.put("errMessage", "Audio content illegal.");

                    JSONObject errorParams = new JSONObject();
                    errorParams.put("data", data);
                    mContext.sendToWeb("onBackgroundAudioError", errorParams, null);
                } else {
                    mLogger.d("BridgeContext is Null!");
                }
            }
        }
    }

    public void destroy() {
        mLogger.d("destroy### ");
        EventBusManager.getInstance().unregister(this);
    }
}
