/*
 * Checks video frames for adult imagery through an image-classification service reached over the
 * event bus, and turns its asynchronous replies into a yes/no verdict for the result listener. The
 * constructor registers an inner subscriber for the service's init acknowledgement and detection
 * reply. process first calls the service's static init through reflection, then posts each frame
 * as a request once both initialized and modelReady are true. The init reply sets modelReady, and
 * a successful detection reply is scored by handleResult against config.pornLabel and
 * config.pornThreshold. stop posts a release request and unregisters the subscriber.
 */
package com.alipay.mobile.beehive.contentsec.algorithm;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.contentsec.statistics.SecReportEvent;
import com.alipay.mobile.beehive.contentsec.utils.JSONUtils;
import com.alipay.mobile.beehive.contentsec.utils.LogUtils;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.eventbus.IEventSubscriber;
import com.alipay.mobile.beehive.eventbus.ThreadMode;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class PornDetector extends BaseDetector {

    private static final String TAG = "PornDetector";

    /**
     * Only the two acknowledgement events are subscribed to; the request and release events are
     * only posted by this class.
     */
    private static final String EVENT_PORN_DETECT_INIT_ACK = "Bee_AI_Porn_Detect_Init_Ack";
    private static final String EVENT_PORN_DETECT_ACK = "Bee_AI_Porn_Detect_Ack";
    private static final String EVENT_PORN_DETECT_REQ = "Bee_AI_Porn_Detect_Req";
    private static final String EVENT_PORN_DETECT_RELEASE_REQ = "Bee_AI_Porn_Detect_Release_Req";

    private static final String KEY_BITMAP = "bitmap";
    private static final String KEY_PTS = "pts";

    /**
     * Keys read from the reply maps through getIntValue and getStringValue.
     */
    private static final String PARAM_CODE = "status_code";
    private static final String PARAM_MSG = "errorMsg";
    private static final String PARAM_MODEL_ID = "model_id";
    private static final String PARAM_RESULT = "result";

    /**
     * EventBus事件订阅
     */
    private PornEventSubscriber eventSubscriber = null;

    public PornDetector(SecReportEvent reportEvent) {
        super(reportEvent);

        LogUtils.debug(TAG, "Constructor");

        // 注册EventBus事件回调
        eventSubscriber = new PornEventSubscriber();
        // Replies are delivered on a background thread, so modelReady is written there while
        // process reads it on its own caller's thread.
        EventBusManager.getInstance().register(eventSubscriber, ThreadMode.BACKGROUND, EVENT_PORN_DETECT_INIT_ACK, EVENT_PORN_DETECT_ACK);

        LogUtils.debug(TAG, "Constructor finished");
    }

    @Override
    public final void process(final Map<String, Object> map) {
        LogUtils.info(TAG, "process, data=" + map);

        // 1. 初始化Algorithm
        if (!initialized) {
            try {
                String modelCloudKey = config.modelCloudKey;

                // If the service class is absent, the exception is only logged and initialized
                // stays false, so every later process call repeats the lookup and then returns
                // early.
                Class clz = Class.forName("com.alipay.wallet.beeai.service.PornDetectService");
                if (clz != null) {
                    Method method = clz.getMethod("init", String.class);
                    if (method != null) {
                        LogUtils.debug(TAG, "process, call init, modelCloudKey=" + modelCloudKey);
                        // A null target means init must be static; initialized becomes true only
                        // if invoke returns without throwing.
                        method.invoke(null, modelCloudKey);
                        LogUtils.debug(TAG, "Constructor, Algorithm init called");
                        initialized = true;
                    }
                }
            } catch (ClassNotFoundException e) {
                LogUtils.info(TAG, e);
            } catch (Throwable e) {
                LogUtils.info(TAG, e);
            }
        }

        // 2. 根据当前结果的bitmap创建AI模型的请求，并发送出去
        if (!modelReady || !initialized) {
            // 模型未就绪，或Algorithm未初始化完成，直接返回
            LogUtils.warn(TAG, "process, Model Not Loaded Or Algorithm Not Inited, return!!");
            // Frames that arrive before a successful init reply are dropped, not queued.
            return;
        }

        if (null != map && map.size() > 0) {
            /// 1.获取bitmap
            Object item = map.get(KEY_BITMAP);
            if (null != item && item instanceof Bitmap) {
                // 当前图片
                currentBitmap = (Bitmap) item;
                LogUtils.info(TAG, "process, bitmap size=" + currentBitmap.getWidth() +"x"+currentBitmap.getHeight());

                Map<String, Object> event_data = new HashMap<String, Object>();
                // The request carries the frame together with the app, business and video ids
                // taken from reportEvent.
                event_data.put("image", currentBitmap);
                event_data.put("appId", reportEvent.getSourceAppId());
                event_data.put("bizId", reportEvent.getBusinessId());
                event_data.put("vid", reportEvent.getVideoId());

                // 发送算法检测请求，通知算法检测
                EventBusManager.getInstance().post(event_data, EVENT_PORN_DETECT_REQ);

                // 3.统计
                if (null != reportEvent) {
                    // Counted once per posted request, whether or not a reply ever comes back.
                    reportEvent.incrementPornDetectTimes();
                }
            }

            /// 2.获取bitmap对应的pts
            item = map.get(KEY_PTS);
            // Only an Integer pts is used, and it is read even when the map holds no bitmap; for
            // example, pts 2500 is recorded as 2.5.
            if (null != item && item instanceof Integer) {
                int pts = (int) item;
                // 4.码点
                reportEvent.setPornPoint(pts / 1000F);
            }
        }
    }

    @Override
    public final void stop() {
        LogUtils.info(TAG, "stop");

        // 释放Algorithm
        EventBusManager.getInstance().post(EVENT_PORN_DETECT_RELEASE_REQ);

        // 取消注册EventBus事件回调
        EventBusManager.getInstance().unregister(eventSubscriber);
    }

    /**
     * 处理算法的异步响回复
     *
     * @param retJson
     */
    private void handleResult(String retJson, Bitmap bitmap) {
        // Every entry in "resultItems" whose "label" equals config.pornLabel is scored. A hit
        // needs a confidence strictly above the threshold: with a threshold of 0.8, a confidence
        // of 0.8 misses and 0.81 hits. An entry without "conf" reads as 0. If several entries hit,
        // the last one's confidence is the one kept.
        LogUtils.info(TAG, "handleResult, retJson=" + retJson);

        // retJson为空，则后续也无法执行
        if (TextUtils.isEmpty(retJson)) {
            // An empty reply returns without calling the listener at all.
            return;
        }

        try {
            final JSONObject jobj = (JSONObject)JSONObject.parse(retJson);
            JSONArray resultItems = jobj.getJSONArray("resultItems");
            boolean pornFound = false;
            if (null != resultItems && !resultItems.isEmpty()) {
                for (Object item : resultItems) {
                    // A non-object entry throws ClassCastException, which drops the whole reply in
                    // the catch below.
                    JSONObject jObj = (JSONObject) item;
                    if (null != jObj) {
                        String key = JSONUtils.getString(jObj, "label", "");
                        // With no config, no label can match, so the verdict is false.
                        if (!TextUtils.isEmpty(key) && null != config && key.equals(config.pornLabel)) {
                            float confidence = JSONUtils.getFloat(jObj, "conf", 0);
                            LogUtils.debug(TAG, "handleResult, key=" + key + ", confidence=" + confidence);
                            float thresh = config.pornThreshold;
                            if (confidence > thresh) {
                                // 算法模型成功命中目标
                                reportEvent.markSuccess();
                                // 记录该次成功的准确率
                                reportEvent.setPornProbability(confidence);
                                pornFound = true;
                            }
                        }
                    }
                }
            }

            // 将算法判断结果通知到ContentSecCenter
            if (null != resultListener) {
                // Called once per parsed reply, with false when nothing hit, including when
                // resultItems is missing or empty; this detector passes no description.
                resultListener.onResult(pornFound, "", bitmap);
            }
        } catch (Throwable t) {
            // A parse failure is only logged, and the listener is not called.
            LogUtils.warn(TAG, "handleResult exception, t=" + t);
        }
    }

    /**
     * EventBus事件订阅回调处理类
     * 这里订阅2个事件：算法初始化回复，算法检测回复
     */
    private final class PornEventSubscriber implements IEventSubscriber {
        @Override
        public final void onEvent(final String event, final Object data) {
            LogUtils.info(TAG, "onEvent, key=" + event + ", data=" + data);

            if (EVENT_PORN_DETECT_INIT_ACK.equals(event)) {
                if (null != data && data instanceof Map) {
                    final Map<String, Object> map = (Map<String, Object>) data;
                    int retCode = getIntValue(map, PARAM_CODE);
                    String retMsg = getStringValue(map, PARAM_MSG, "");
                    String modelId = getStringValue(map, PARAM_MODEL_ID, "");
                    // The model id is recorded even when the init reply reports a failure.
                    reportEvent.setModelId(modelId);
                    LogUtils.debug(TAG, "onEvent, Bee_AI_Porn_Detect_Init_Ack, code=" + retCode + ", msg=" + retMsg);
                    // modelReady follows the latest init reply, so a later failing reply stops
                    // process from sending requests again.
                    if (0 == retCode) {
                        modelReady = true;
                    } else {
                        modelReady = false;
                    }
                }
            } else if (EVENT_PORN_DETECT_ACK.equals(event)) {
                if (null != data && data instanceof Map) {
                    final Map<String, Object> map = (Map<String, Object>) data;
                    int code = getIntValue(map, PARAM_CODE);
                    String result = getStringValue(map, PARAM_RESULT, ""); // 算法的返回是json string
                    LogUtils.info(TAG, "onEvent, code=" + code + ", result=" + result);
                    // A failed detection reply is only logged, so the listener hears nothing for
                    // that frame.
                    if (0 != code) {
                        LogUtils.warn(TAG, "onEvent, Bee_AI_Porn_Detect_Ack failed, code=" + code + ", result="
                                         + result);
                        return;
                    }
                    // currentBitmap is read when the reply arrives, so it is the frame most
                    // recently posted by process at that moment.
                    handleResult(result, currentBitmap);
                }
            }
        }
    }
}
