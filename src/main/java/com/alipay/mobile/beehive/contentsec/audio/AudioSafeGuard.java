/*
 * Answers audio-safety requests posted on the event bus. Each request's url is looked up in an LRU
 * cache of earlier verdicts; on a miss, it is checked through ContentDecisionRpc. The verdict is
 * posted back as an ack event carrying "passed" and "url". The single instance registers itself in
 * the static initializer, so it handles requests only once the class has been loaded, and only
 * when the config value "BeeAudioSafeDetectDisable" is not "true". Requests are handled on the
 * posting thread, while RPC results are moved to the main thread before they are cached and
 * announced.
 */
package com.alipay.mobile.beehive.contentsec.audio;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.contentsec.ContentSecCenter;
import com.alipay.mobile.beehive.contentsec.rpc.ContentDecisionRpc;
import com.alipay.mobile.beehive.contentsec.utils.LogUtils;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.eventbus.IEventSubscriber;
import com.alipay.mobile.beehive.eventbus.ThreadMode;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Audio内容安全检查
 */
public class AudioSafeGuard implements IEventSubscriber {

    private static final String TAG                     = "BeehiveAudio-SafeGuard";

    private static final String EVENT_CHECK_AUDIO       = "bee_check_audio";
    private static final String EVENT_CHECK_AUDIO_ACK   = "bee_check_audio_ack";

    /**
     * RPC callbacks are posted to this main-looper handler, so cache writes for fresh results and
     * their acks happen on the main thread.
     */
    static Handler              sMainHandler            = new Handler(Looper.getMainLooper());

    /**
     * Static initializers run in textual order, so INSTANCE must be created before the static
     * block that registers it.
     */
    private static AudioSafeGuard             INSTANCE          = new AudioSafeGuard();

    static {

        try {
            ConfigService service = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(ConfigService.class.getName());
            // A missing config value is not equal to "true", so detection stays enabled; any
            // exception on the way is logged and leaves the guard unregistered.
            String disable = service.getConfig("BeeAudioSafeDetectDisable");

            LogUtils.info(TAG, "BeeAudioSafeDetectDisable = " + disable);
            if (!TextUtils.equals("true", disable)) {
                LogUtils.info(TAG, "Static block,register eventBus handler.");
                EventBusManager.getInstance().register(INSTANCE, ThreadMode.CURRENT, EVENT_CHECK_AUDIO);
            } else {
                LogUtils.info(TAG, "Static block,config to disable audioSafeGuard, won`t register eventBus handler.");
            }
        } catch (Throwable t) {
            LogUtils.info(TAG, new Throwable("AudioSafeGuard static block Exception,not crash.", t));
        }
    }

    private AudioSafeGuard() {
    }

    /**
     * Holds up to 1000 urls with their pass/fail verdicts, evicting the least recently used entry.
     * It is keyed by url, and Android's LruCache throws on a null key.
     */
    static LruCache<String, Boolean> sSafeCheckRecord = new LruCache<String, Boolean>(1000);

    @Override
    public void onEvent(String event, Object data) {
        LogUtils.info(TAG, "onEvent###event = " + event + ",data = " + data);
        if (TextUtils.equals(event, EVENT_CHECK_AUDIO) && data instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) data;
            String appId = ContentSecCenter.getStringFromMap(map, "appId");
            final String url = ContentSecCenter.getStringFromMap(map, "url");
            String userId = ContentSecCenter.getStringFromMap(map, "userId");
            // On a hit, the ack is posted immediately on the calling thread, with no RPC.
            if (null != sSafeCheckRecord.get(url)) {
                //结果已缓存
                boolean passed = sSafeCheckRecord.get(url).booleanValue();
                LogUtils.info(TAG, "onCachedResult: passed = " + passed + ", url = " + url);
                notifySafeCheckResult(passed, url);
            } else {
                // Every miss starts its own RPC, so repeated requests for a url that is not yet
                // cached are not merged.
                ContentDecisionRpc.checkAudio(userId, url, appId, new ContentDecisionRpc.IDecisionListener() {

                    @Override
                    public void onResult(final boolean passed, boolean success, final String errorMsg) {

                        sMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                //以audioUrl作为key记录安全审核结果
                                LogUtils.info(TAG,"onCheckResult: passed = "+passed+",url = "+url);
                                // A real check result is stored on the main thread before listeners
                                // are notified. The fallback "passed" of a failed or empty RPC
                                // ("UNKNOWN Result", "EXAMINE") is not stored.
                                if (!TextUtils.equals(errorMsg, "UNKNOWN Result") && !TextUtils.equals(errorMsg, "EXAMINE")) {
                                    sSafeCheckRecord.put(url, passed);
                                }
                                notifySafeCheckResult(passed, url);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Shared by the cached path and the RPC path, so listeners get the same "passed"/"url" map
     * from either.
     */
    final void notifySafeCheckResult(boolean pass, String url) {
        Map<String, Object> data = new HashMap<>();
        data.put("passed", pass);
        data.put("url", url);
        // 通知音频安全检查结果
        EventBusManager.getInstance().post(data, EVENT_CHECK_AUDIO_ACK);
    }

}
