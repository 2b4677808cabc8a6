/*
 * Captures recent system log lines when a feedback broadcast arrives for a running app, and
 * reports them as error events. onAppStart registers a local broadcast receiver, and onAppDestroy
 * unregisters it. On each broadcast, the receiver collects the matching lines and passes them to
 * reportError and to the tech log. The config flag, the app-id list, the feedback words and the
 * logcat keywords are all read from config on every broadcast, so config changes take effect
 * without restarting the app.
 */
package com.alipay.mobile.nebulax.engine.webview.v8.extension;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.point.app.AppDestroyPoint;
import com.alibaba.ariver.app.api.point.app.AppStartPoint;
import com.alibaba.ariver.kernel.api.track.EventTracker;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.log.AppLogger;
import com.alibaba.ariver.kernel.common.log.WorkerLog;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alipay.mobile.nebula.log.H5LogData;
import com.alipay.mobile.nebula.log.H5LogUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class FeedbackReportLogExtension implements AppDestroyPoint, AppStartPoint {

    /**
     * Set only when onAppStart registers the receiver, and cleared on destroy, so it also acts as
     * the "registered" flag. While it is null, reportError does nothing.
     */
    private App app;
    private final String feedbackAction = "com.alipay.android.broadcast.SEND_FEEDBACK";
    private final String logTag = "FeedbackReportLogExtension";

    private BroadcastReceiver feedbackReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            H5Log.d(logTag, "BroadcastReceiver onReceive");
            // The flag is checked again on every broadcast, so switching it off after registration
            // stops any further capture.
            boolean enable = getConfigBoolean("h5_feedback_logcat_enable", true);
            if (enable && feedbackAction.equals(intent.getAction())) {
                String bizId = H5Utils.getString(intent.getExtras(), "bizId");
                String feedbackMsg = H5Utils.getString(intent.getExtras(), "feedback_msg");
                // Both extras must be non-empty. Otherwise the broadcast is ignored without any
                // logging.
                if (!TextUtils.isEmpty(bizId) && !TextUtils.isEmpty(feedbackMsg)) {
                    String logcatLines = getConfigString("h5_feedback_logcat_lines", "4000");
                    String logcatKeywords = getConfigString("h5_feedback_logcat_keywords", "chromium,UCGpuContextErrorLog,GL_OUT_OF_MEMORY,gles");
                    String matchWords = getConfigString("h5_feedback_logcat_message", "黑,白,消失,显示,不见,不正常,异常,错误");
                    String matchAppId = getConfigString("h5_feedback_logcat_appid", "60000002,66666674");

                    ArrayList<String> appIdArr = parseList(matchAppId);
                    ArrayList<String> keywordArr = parseList(logcatKeywords);
                    ArrayList<String> wordArr = parseList(matchWords);

                    StringBuffer exceptionBuffer = new StringBuffer();
                    // Both filters must match. A list entry containing "*" matches any input, so a
                    // config value of "*" turns that filter off.
                    if (matchesAny(bizId, appIdArr) && matchesAny(feedbackMsg, wordArr)) {
                        Process process = null;
                        BufferedReader reader = null;
                        try {
                            // -d dumps the existing log and exits instead of streaming, so the
                            // read loop ends. -t limits the output to the last N lines. The
                            // configured line count is appended to the command unchanged.
                            String logcatCommand = "logcat -v time -d -t " + logcatLines;
                            process = Runtime.getRuntime().exec(logcatCommand);
                            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                            String line;
                            while ((line = reader.readLine()) != null) {
                                // Lines are kept when they contain any keyword, ignoring case, and
                                // each kept line is prefixed with "##". For example, "E/chromium:
                                // x" becomes "##E/chromium: x".
                                if (matchesAny(line, keywordArr)) {
                                    H5Log.d(logTag, "SEND_FEEDBACK logcat: " + line);
                                    exceptionBuffer.append("##").append(line);
                                }
                            }
                        } catch (Throwable e) {
                            H5Log.e(logTag, "SEND_FEEDBACK error: " + e);
                        } finally {
                            // Reporting sits in finally, so the lines gathered before a read
                            // failure are still sent. Nothing is sent when no line matched.
                            if (exceptionBuffer.length() > 0) {
                                H5Log.e(logTag, "SEND_FEEDBACK, " + bizId + ", error: " + exceptionBuffer.toString());
                                reportError(bizId, "ANT_FOREST_FEEDBACK_EXCEPTION", exceptionBuffer.toString());
                                H5LogUtil.logNebulaTech(H5LogData.seedId("ANT_FOREST_FEEDBACK_EXCEPTION").param1().add("appId", bizId).param2().add("logcat", exceptionBuffer.toString()));
                            }
                            // Cleanup failures are swallowed so they cannot replace an exception
                            // from the main block.
                            try {
                                if (process != null) {
                                    process.destroy();
                                }
                                if (reader != null) {
                                    reader.close();
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                }
            }

        }
    };

    /**
     * The receiver is registered only when the flag is on. The app is stored only in that case,
     * which ties destroy-time unregistration to a real registration.
     */
    @Override public void onAppStart(App app) {
        boolean enable = getConfigBoolean("h5_feedback_logcat_enable", true);
        if (enable) {
            this.app = app;
            LocalBroadcastManager.getInstance(RVProxy.get(RVEnvironmentService.class).getApplicationContext())
                .registerReceiver(feedbackReceiver, new IntentFilter(feedbackAction));
        }
    }

    @Override public void onAppDestroy(App app) {
        if (this.app != null) {
            LocalBroadcastManager.getInstance(RVProxy.get(RVEnvironmentService.class).getApplicationContext())
                .unregisterReceiver(feedbackReceiver);
            this.app = null;
        }
    }

    @Override public void onInitialized() {
    }

    @Override public void onFinalized() {
    }

    /**
     * Does nothing before start or after destroy. The parent id is the start param
     * startAppSessionId when it is present. Otherwise it is built: appId "a" with node id 5 at
     * time 1000 gives "a_FeedbackReportLogExtension_5_1000". Any tracking failure is logged, not
     * thrown.
     */
    final void reportError(String appId, String tag, String msg) {
        if (app != null) {
            try {
                RVProxy.get(EventTracker.class).stub(app, tag);
                String nodeId = BundleUtils.getString(app.getStartParams(), "startAppSessionId");
                if (TextUtils.isEmpty(nodeId)) {
                    nodeId = appId + "_FeedbackReportLogExtension_" + app.getNodeId() + "_" + System.currentTimeMillis();
                }
                AppLogger.log(new WorkerLog.Builder().setAppId(appId).setTag(tag).setParentId(nodeId).setState("error").setDesc(msg).build());
            } catch (Throwable throwable) {
                H5Log.e(logTag, "trackStub got exception for " + tag, throwable);
            }
        }
    }

    /**
     * Splits on commas, trims each item and drops empty items. For example, " a, ,b " gives [a,
     * b]. Null or empty input gives an empty list.
     */
    final ArrayList<String> parseList(String str) {
        ArrayList<String> itemList = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            String[] itemArr = str.split(",");
            for (String item : itemArr) {
                item = item.trim();
                if (!TextUtils.isEmpty(item)) {
                    itemList.add(item);
                }
            }
        }
        return itemList;
    }

    /**
     * Compares substrings without regard to case. An empty keyword list never matches.
     */
    private boolean matchesAny(String content, ArrayList<String> keywords) {
        for (String keyword : keywords) {
            if (content.toLowerCase().contains(keyword.toLowerCase()) || keyword.contains("*")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Falls back to the default when the value is missing or empty, or when the config lookup
     * throws.
     */
    private String getConfigString(String key, String defaultValue) {
        try {
            RVConfigService rvConfigService = RVProxy.get(RVConfigService.class);
            String value = rvConfigService.getConfig(key, null);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        } catch (Exception ex) {
            RVLogger.e(logTag, "getConfigForAB exception", ex);
        }
        return defaultValue;
    }

    /**
     * A non-empty value is always parsed through trueify, so an unrecognized value such as "no"
     * yields false rather than the default. Only a missing or empty value, or a lookup exception,
     * keeps the default.
     */
    private boolean getConfigBoolean(String key, boolean defaultValue) {
        try {
            RVConfigService rvConfigService = RVProxy.get(RVConfigService.class);
            String value = rvConfigService.getConfig(key, null);
            if (!TextUtils.isEmpty(value)) {
                defaultValue = trueify(value);
            }
        } catch (Exception ex) {
            H5Log.e(logTag, "getConfigForAB exception", ex);
        }
        return defaultValue;
    }

    /**
     * Trims the value, then accepts "yes" or "true" in any case, or exactly "1". Everything else,
     * including null, gives false.
     */
    public static boolean trueify(String configValue) {
        boolean isTrue = false;
        if (!TextUtils.isEmpty(configValue)) {
            configValue = configValue.trim();
            isTrue = "YES".equalsIgnoreCase(configValue)
                || "TRUE".equalsIgnoreCase(configValue)
                || "1".equals(configValue);
        }
        return isTrue;
    }
}
