/*
 * Runs text recognition on video frames through an OCR service reached over the event bus, and
 * flags frames whose recognized text contains a configured sensitive word. The constructor
 * registers an inner subscriber for the OCR init acknowledgement and reply. process calls the
 * service's static no-argument init through reflection, then posts each frame once both
 * initialized and modelReady are true. A successful reply is parsed by handleResult, which
 * collects the recognized labels and substring-matches them against config.sensitiveWords. The
 * listener then receives the hit flag and the matched words joined with "|". stop posts a release
 * request and unregisters the subscriber.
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
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 文字检测
 */
public class TextDetector extends BaseDetector {

    private static final String TAG = "TextDetector";

    /**
     * Only the two acknowledgement events are subscribed to; the request and release events are
     * only posted by this class.
     */
    private static final String EVENT_TEXT_DETECT_INIT_ACK = "Bee_AI_OCR_Init_Ack";
    private static final String EVENT_TEXT_DETECT_ACK = "Bee_AI_OCR_Ack";
    private static final String EVENT_TEXT_DETECT_REQ = "Bee_AI_OCR_Req";
    private static final String EVENT_TEXT_DETECT_RELEASE_REQ = "Bee_AI_OCR_Release_Req";

    private static final String KEY_BITMAP = "bitmap";
    private static final String KEY_PTS = "pts";

    private static final String PARAM_CODE = "status_code";
    private static final String PARAM_RESULT = "result";

    /**
     * EventBus事件订阅
     */
    private TextEventSubscriber eventSubscriber = null;

    public TextDetector(SecReportEvent reportEvent) {
        super(reportEvent);

        LogUtils.debug(TAG, "Constructor");

        // 注册EventBus事件回调
        eventSubscriber = new TextEventSubscriber();
        // Replies are handled on a background thread, where modelReady is written while process
        // reads it.
        EventBusManager.getInstance().register(eventSubscriber, ThreadMode.BACKGROUND, EVENT_TEXT_DETECT_INIT_ACK, EVENT_TEXT_DETECT_ACK);

        LogUtils.debug(TAG, "Constructor finished");
    }

    @Override
    public final void process(final Map<String, Object> map) {
        LogUtils.info(TAG, "process, data=" + map);

        // 1. 初始化Algorithm
        if (!initialized) {
            try {
                // A missing class is logged and leaves initialized false, so each later process
                // call retries the lookup before returning early.
                Class clz = Class.forName("com.alipay.wallet.beeai.service.BeeOcrService");
                if (clz != null) {
                    Method method = clz.getMethod("init");
                    if (method != null) {
                        LogUtils.debug(TAG, "process, call init");
                        // init is called as a static method with no arguments; initialized is set
                        // only if the call does not throw.
                        method.invoke(null);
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
            // Frames arriving before a successful init reply are dropped, not queued.
            return;
        }

        if (null != map && map.size() > 0) {
            /// 1.获取bitmap
            Object item = map.get(KEY_BITMAP);
            // instanceof already rejects null, so a map without a bitmap only reaches the pts
            // step.
            if (null != item && item instanceof Bitmap) {
                // 当前图片
                currentBitmap = (Bitmap) item;
                LogUtils.info(TAG, "process, bitmap size=" + currentBitmap.getWidth() +"x"+currentBitmap.getHeight());

                Map<String, Object> event_data = new HashMap<String, Object>();
                event_data.put("image", currentBitmap);
                event_data.put("appId", reportEvent.getSourceAppId());
                event_data.put("bizId", reportEvent.getBusinessId());
                event_data.put("vid", reportEvent.getVideoId());

                // 发送算法检测请求，通知算法检测
                EventBusManager.getInstance().post(event_data, EVENT_TEXT_DETECT_REQ);

                // 3.统计
                if (null != reportEvent) {
                    // Counted once per posted request, not per reply received.
                    reportEvent.incrementOcrDetectTimes();
                }
            }

            /// 2.获取bitmap对应的pts
            item = map.get(KEY_PTS);
            // Only an Integer pts is used, and it goes through the same setPornPoint as image
            // detection; for example, 1500 becomes 1.5.
            if (null != item && item instanceof Integer) {
                int pts = (int) item;
                // 4.码点
                reportEvent.setPornPoint(pts / 1000F);
            }
        }
    }

    @Override
    public final void stop() {
        // Posting the release before unregistering matches the order in which the service was set
        // up.
        LogUtils.info(TAG, "stop");

        // 释放Algorithm
        EventBusManager.getInstance().post(EVENT_TEXT_DETECT_RELEASE_REQ);

        // 取消注册EventBus事件回调
        EventBusManager.getInstance().unregister(eventSubscriber);
    }

    /**
     * 处理算法的异步响回复
     *
     * @param retJson 文字算法返回的content
     */
    private void handleResult(String retJson, Bitmap bitmap) {
        // retJson为空，则后续也无法执行
        if (TextUtils.isEmpty(retJson)) {
            // An empty reply ends here without calling the listener.
            return;
        }

        // Recognized labels are kept in reply order.
        List<String> ocrWords = new LinkedList<String>();
        try {
            final JSONObject jobj = (JSONObject)JSONObject.parse(retJson);
            JSONArray resultItems = jobj.getJSONArray("resultItems");
            if (null != resultItems && !resultItems.isEmpty()) {
                for (Object item : resultItems) {
                    JSONObject jObj = (JSONObject) item;
                    if (null != jObj) {
                        String label = JSONUtils.getString(jObj, "label", "");
                        // Confidence is only logged; every non-empty label is kept whatever its
                        // score.
                        float confidence = JSONUtils.getFloat(jObj, "conf", 0);
                        LogUtils.debug(TAG, "handleResult, label=" + label + ", confidence=" + confidence);
                        if (!TextUtils.isEmpty(label)) {
                            ocrWords.add(label);
                        }
                    }
                }
            }

            LogUtils.debug(TAG, "handleResult, after ocr, ocrWords=" + ocrWords);

            // 匹配敏感词
            String activateWords = "";

            // Matching runs only if something was recognized and a non-empty word list is
            // configured; otherwise activateWords stays empty and the verdict is false.
            if (ocrWords.size() > 0
                    && null != config && null != config.sensitiveWords
                    && config.sensitiveWords.size() > 0) {

                LogUtils.debug(TAG, "handleResult, after ocr, sensitiveWords=" + config.sensitiveWords);
                for (String ocr : ocrWords) {
                    if (!TextUtils.isEmpty(ocr)) {
                        for (String keyword : config.sensitiveWords) {
                            // This is a substring test: the OCR text "abcdef" matches the keyword
                            // "cd". Each matching pair of text and keyword appends "keyword|". If
                            // "cd" appears in two recognized lines, the result is "cd|cd|".
                            if (!TextUtils.isEmpty(keyword) && ocr.contains(keyword)) {
                                activateWords += (keyword + "|");
                            }
                        }
                    }
                }
            }

            if (null != resultListener) {
                LogUtils.warn(TAG, "handleResult, activateWords=" + activateWords);
                String desc = activateWords;
                // The verdict is true exactly when at least one keyword matched, and the
                // description is the raw string with its trailing "|".
                resultListener.onResult(!TextUtils.isEmpty(activateWords), desc, bitmap);
            }
        } catch (Throwable t) {
            // Any parse error, including a non-object entry failing its cast, is logged, and the
            // listener is not called.
            LogUtils.warn(TAG, "handleResult exception, t=" + t);
        }
    }

    /**
     * EventBus事件订阅回调处理类
     * 这里订阅2个事件：算法初始化回复，算法检测回复
     */
    private final class TextEventSubscriber implements IEventSubscriber {
        @Override
        public final void onEvent(final String event, final Object data) {
            LogUtils.info(TAG, "onEvent, key=" + event + ", data=" + data);

            if (EVENT_TEXT_DETECT_INIT_ACK.equals(event)) {
                if (null != data && data instanceof Map) {
                    final Map<String, Object> map = (Map<String, Object>) data;
                    // Here modelReady depends only on the status code; no model id is recorded.
                    int retCode = getIntValue(map, PARAM_CODE);
                    LogUtils.debug(TAG, "onEvent, Bee_AI_OCR_Init_Ack, code=" + retCode);
                    if (0 == retCode) {
                        modelReady = true;
                    } else {
                        modelReady = false;
                    }
                }
            } else if (EVENT_TEXT_DETECT_ACK.equals(event)) {
                if (null != data && data instanceof Map) {
                    final Map<String, Object> map = (Map<String, Object>) data;
                    int code = getIntValue(map, PARAM_CODE);
                    String result = getStringValue(map, PARAM_RESULT, ""); // 算法的返回是json string
                    LogUtils.info(TAG, "onEvent, code=" + code);
                    // A failed OCR reply is logged and nothing is reported for that frame.
                    if (0 != code) {
                        LogUtils.warn(TAG, "onEvent, Bee_AI_OCR_Ack failed, code=" + code + ", result="
                                         + result);
                        return;
                    }
                    // The bitmap passed on is whichever frame process stored most recently when
                    // this reply arrives.
                    handleResult(result, currentBitmap);
                }
            }
        }
    }
}
