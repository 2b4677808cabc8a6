/*
 * Gets startup performance statistics from a page's web view and turns them into a t2 duration for
 * a PagePerformanceCallback. Registration only proceeds in the wallet environment. It reads the
 * app start time from the bound app's scene params, then reflectively calls getWebView and
 * getStartupPerformanceStatistics with a ValueCallback. That callback parses the "key:value;"
 * string, derives the end time, and reports t2 as end time minus app start time, or reports an
 * error. Reflection failures go to onError.
 */
package com.alibaba.ariver.tools.biz.performance;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.tools.core.RVToolsManager;
import com.alibaba.ariver.tools.utils.EnvUtils;
import com.alibaba.ariver.tools.utils.ReflectUtils;

import java.util.HashMap;
import java.util.Map;

@Keep
public class RVToolsPerformanceHelper {
    private static final String LOG_TAG = "RVTools_RVToolsPerformanceHelper";

    /**
     * The helper has only static members and is never instantiated.
     */
    private RVToolsPerformanceHelper() {
    }

    /**
     * 注册页面性能回调
     */
    public static void registerPagePerformanceCallback(final Page page,
                                                       final PagePerformanceCallback callback) {
        // Returns quietly without calling onError, because there may be no callback to notify.
        if (page == null || callback == null) {
            RVLogger.d(LOG_TAG, "page or performanceCallback is null");
            return;
        }

        // 仅在钱包环境中获取性能数据
        boolean isInWallet = EnvUtils.isInWallet();
        if (!isInWallet) {
            RVLogger.d(LOG_TAG, "isInWallet = " + false);
            return;
        }

        RVToolsManager toolsManager = RVProxy.get(RVToolsManager.class);
        // 应用启动时间
        final long appStartTime = toolsManager.getBindApp().getSceneParams().getLong("nxAppStartTime");
        RVLogger.d(LOG_TAG, "appStartTime= " + appStartTime + "ms");


        ValueCallback<String> ucCallback = new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String ucData) {
                handleUcData(ucData);
            }

            private void handleUcData(String ucDataString) {
                Map<String, String> ucData = parseUCData(ucDataString);

                int size = ucData.size();
                // A null string, an unparseable string, or one with no valid pairs yields an empty
                // map. This is reported as an error rather than as a zero t2.
                if (size <= 0) {
                    RuntimeException exception = new RuntimeException("ucData.size() <= 0");
                    callback.onError(exception);
                    return;
                }

                long t2EndTime = calculateT2EndTimeFromUcData(ucData, -1);
                // -1 is the failure default from calculateT2EndTimeFromUcData; any non-positive
                // end time is also treated as an error.
                if (t2EndTime > 0) {
                    long t2 = t2EndTime - appStartTime;
                    RVLogger.d(LOG_TAG, "t2= " + t2 + "ms");
                    callback.onReceiveUcPerformanceData(page, t2, ucData);
                } else {
                    RuntimeException exception = new RuntimeException("t2 <= 0");
                    callback.onError(exception);
                }
            }
        };

        try {
            // 通过反射获取UC内核性能数据
            Object webView = ReflectUtils.invokeMethod(page, "getWebView", null, null);
            String methodName = "getStartupPerformanceStatistics";
            // The statistics string arrives through ucCallback. If either reflective call throws,
            // the callback gets onError with that exception.
            ReflectUtils.invokeMethod(webView, methodName, new Class[]{ValueCallback.class}, new Object[]{ucCallback});
        } catch (Throwable e) {
            callback.onError(e);
            RVLogger.e(LOG_TAG, e);
        }
    }

    /**
     * 根据UC性能数据计算t2结束时间,解析失败时返回默认值
     */
    static long calculateT2EndTimeFromUcData(@NonNull Map<String, String> ucData, long defVal) {
        // Worked example: sc=1000, sr=5000, e0=1200 and e5=800 give 5000 + 800 + (1200 − 1000) =
        // 6000. A missing key makes parseLong receive null and throw, as does a non-numeric value;
        // either way defVal is returned.
        long t2EndTimeInMills = defVal;
        try {
            // t2结束时间 = sr + e5 + (e0 - sc)

            long sc = Long.parseLong(ucData.get("sc"));
            long sr = Long.parseLong(ucData.get("sr"));
            long e0 = Long.parseLong(ucData.get("e0"));

            long e5 = Long.parseLong(ucData.get("e5"));

            t2EndTimeInMills = sr + e5 + (e0 - sc);

            RVLogger.d(LOG_TAG, "t2EndTimeInMills= " + t2EndTimeInMills + "ms");

        } catch (Throwable e) {
            RVLogger.e(LOG_TAG, e);
        }
        return t2EndTimeInMills;
    }

    @NonNull
    static Map<String, String> parseUCData(String ucDataString) {
        Map<String, String> ucData = new HashMap<>();
        if (ucDataString != null) {
            // For example, "sc:100;sr:200" yields {sc=100, sr=200}. In "k:a:b" only "a" is kept as
            // the value. Keys and values are stored untrimmed, so a pair written as " sc:100" is
            // stored under " sc", not "sc".
            String[] split = ucDataString.split(";");
            String splitValue = ":";
            for (String str : split) {
                if (!TextUtils.isEmpty(str)) {
                    String[] strings = str.split(splitValue);
                    if (strings.length >= 2) {
                        if (!TextUtils.isEmpty(strings[0].trim()) && !TextUtils.isEmpty(strings[1].trim())) {
                            ucData.put(strings[0], strings[1]);
                        }
                    }
                }
            }

        }
        return ucData;
    }


    /**
     * Receives the outcome of a registration: either a computed t2 with the parsed statistics, or
     * the exception that prevented it.
     */
    public interface PagePerformanceCallback {
        /**
         * 异常回调
         */
        void onError(Throwable throwable);

        /**
         * UC内核性能数据
         */
        void onReceiveUcPerformanceData(Page page, long t2, Map<String, String> ucData);
    }

}
