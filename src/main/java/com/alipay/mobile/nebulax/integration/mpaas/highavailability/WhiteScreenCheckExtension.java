/*
 * Decides whether a tiny-app page shows a DSL/white-screen error by running a configured
 * JavaScript in its web view and reporting the result to tracking. checkDSLError validates the
 * page, loads the config once, and optionally skips pages that started too recently. It then hands
 * off to runDSLCheck, which evaluates the script. The dslChecking flag lets only one evaluation
 * run per instance at a time; callers arriving meanwhile are queued in pendingCallbacks and
 * receive the same result. A per-page EventTrackStore flag stops a page from being scripted again
 * after a script result, and an optional delay acts as a timeout that reports false.
 */
package com.alipay.mobile.nebulax.integration.mpaas.highavailability;

import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.alibaba.ariver.kernel.api.track.EventTrackStore;
import com.alibaba.ariver.kernel.api.track.EventTracker;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageData;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.util.NebulaUtil;
import com.alipay.mobile.nebulax.engine.common.highavailability.DSLCheckCallback;
import com.alipay.mobile.nebulax.engine.common.highavailability.WhiteScreenCheckPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * black screen/dsl detection
 */
public class WhiteScreenCheckExtension implements WhiteScreenCheckPoint {
    /**
     * Minimum page age in whole seconds for filtered checks; initConfig sets it from "testFilter"
     * and uses 1 when that is 0 or absent.
     */
    private int filterTime = 0;
    /**
     * True only when the config's "enable" is "yes" and the page's appId matches its "appId" list.
     */
    private boolean enabled = false;
    /**
     * Set only once a config object is found, so without config initConfig retries on each call
     * and enabled stays false.
     */
    private boolean configInited;
    /**
     * True while a script evaluation is outstanding; both the script callback and the timeout
     * clear it.
     */
    boolean dslChecking;
    /**
     * Callbacks from calls made while dslChecking was set; each is answered with the running
     * check's result and then removed.
     */
    private final List<DSLCheckCallback> pendingCallbacks = new ArrayList<>();
    
    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }

    @Override
    public void checkDSLError(H5Page page, APWebView webView, boolean filter, DSLCheckCallback callback) {
	// A delay of -1 schedules no timeout, because runDSLCheck only schedules one when delayExec >
	// 0.
	this.checkDSLError(page, webView, filter, -1L, callback);
    }

    @Override
    public void checkDSLError(H5Page page, APWebView webView, boolean filter, long delayExec, DSLCheckCallback callback) {

        if (page == null) {
            RVLogger.e("WhiteScreenCheckExtension", "checkDSLError page is null.");
            notifyCallback(callback, false);
            return;
        }

        H5PageData pageData = page.getPageData();
        if (pageData == null) {
            RVLogger.e("WhiteScreenCheckExtension", "checkDSLError pageData is null.");
            notifyCallback(callback, false);
            return;
        }
        // initializing black screen/dsl detection configuration
        initConfig(page);

        // Stays false when initConfig found no config object, so every check then reports false.
        if (!enabled) {
            RVLogger.w("WhiteScreenCheckExtension", "checkDSLError is disable!");
            notifyCallback(callback, false);
            return;
        }

        if (filter) {
            long currentTime = System.currentTimeMillis();
            long startTime = pageData.getStart();
            // Integer division truncates: with filterTime 1, a page started at 10,000 ms and
            // checked at 10,800 ms gives 0 < 1 and is skipped; at 12,500 ms it gives 2 and
            // proceeds.
            boolean filterCondition = (currentTime - startTime) / 1000 < filterTime;
            H5Log.d("WhiteScreenCheckExtension", "check dsl currentTime : " + currentTime + " startTime : " + startTime +
                    " filterTime : " + filterTime + " filter : " + filterCondition);
            if (filterCondition) {
                // page started too recently, skip detection
                notifyCallback(callback, false);
                return;
            }
        }
        runDSLCheck(webView, page, delayExec, callback);
    }

    private void runDSLCheck(APWebView webView, H5Page page, long delayExec, DSLCheckCallback callback) {
        if (webView == null || page == null) {
            notifyCallback(callback, false);
	    return;
        }

        // Once a script result has been handled, this page's store is marked, and later calls
        // answer false without running the script.
        EventTrackStore data = page.getData(EventTrackStore.class, true);
        if (data.hasScriptChecked) {
            RVLogger.d("WhiteScreenCheckExtension", "handleDSLCheckResult data hasScriptChecked");
            notifyCallback(callback, false);
            return;
        }

        // The callback is not answered now; it waits for the outstanding evaluation.
        if (dslChecking) {
	    pendingCallbacks.add(callback);
            return;
        }

        dslChecking = true;

        RVLogger.d("WhiteScreenCheckExtension", "checkDSLErrorInner check dsl start!");
        // The script runs only for tiny apps passing isLogBlankScreen and only when a script is
        // configured; otherwise control reaches the end, clears dslChecking and reports false.
        if (NebulaUtil.isLogBlankScreen(page.getPageData().getAppId()) && H5Utils.getBoolean(page.getParams(), "isTinyApp", false)) {
            if (!TextUtils.isEmpty(NebulaUtil.dslJs)) {
                // A one-element array so the script callback and the timeout runnable share one
                // flag; whichever runs first reports, and the other does nothing.
                final boolean[] finished = new boolean[1];
                webView.evaluateJavascript(NebulaUtil.dslJs, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
			handleDSLResult(result);
                    }

		    private void handleDSLResult(String value) {
                        if (finished[0]) {
                            return;
                        }
                        finished[0] = true;
                        // Both flags are set before any callback runs, so a callback that starts a
                        // new check on this page gets false at once.
                        dslChecking = false;
                        data.hasScriptChecked = true;
                        RVLogger.d("WhiteScreenCheckExtension", "check dsl result : " + value);
                        JSONObject info = H5Utils.parseObject(value);
			try {
			   // An exception from reporting or from a callback is only logged.
			   boolean isDslError = reportDSLResult(page, info);
                           notifyCallback(callback, isDslError);
                           notifyPendingCallbacks(isDslError);
			} catch (Exception e) {
                           RVLogger.e("WhiteScreenCheckExtension", e);
			}
                    }
                });
                // After delayExec ms on the main thread, an unanswered check reports false to the
                // caller and the queue; hasScriptChecked stays unset, so the page can be checked
                // again.
                if (delayExec > 0) {
                    ExecutorUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                           if (!finished[0]) {
                                finished[0] = true;
                                RVLogger.d("WhiteScreenCheckExtension", "DSL Check timeout!");
                                notifyCallback(callback, false);
                                notifyPendingCallbacks(false);
                                dslChecking = false;
                           }
                       }
                 }, delayExec);
               }
                return;
            }
        }
        dslChecking = false;
        notifyCallback(callback, false);
    }
    /**
     * isDSLError is true only when the "isDSLError" value, as a string, equals "true" in any case,
     * so Boolean true and "TRUE" both count.
     */
    private static boolean reportDSLResult(H5Page page, JSONObject info) {
        boolean isDSLError = false;
        if (page != null) {
            EventTrackStore data = page.getData(EventTrackStore.class, true);
            if (info != null && info.containsKey("isDSLError") && "true".equalsIgnoreCase(String.valueOf(info.get("isDSLError")))) {
                isDSLError = true;
            }
            boolean isLoading = JSONUtils.getBoolean(info, "isLoading", false);
            String errorCode = JSONUtils.getString(info, "errorCode", "");
            // fallback code when the script result carries none
            String defaultErrorCode = "";
            if (isDSLError) {
                defaultErrorCode = "N21604";
            }
            // Assigned after the DSL code, so when both flags are set the loading code is the
            // fallback.
            if (isLoading) {
                defaultErrorCode = "N21670";
            }
            if (TextUtils.isEmpty(errorCode)) {
                errorCode = defaultErrorCode;
            }
            String detail = JSONUtils.getString(info, "detail", "");
            // For example "[ts=12345|content=abc]"; it is stored whether or not an error is
            // reported.
            String pageSkeleton = "[ts=" + SystemClock.elapsedRealtime() + "|content=" + detail + "]";
            data.fullLinkAttrMap.put("pageSkeleton", pageSkeleton);

            // With no script error code and neither flag set, no whiteScreen event is sent; the
            // return value reflects isDSLError alone.
            if (!TextUtils.isEmpty(errorCode)) {
                Map<String, Object> params = new HashMap<>();
                params.put("whiteScreenSrc", "dsl");
                RVProxy.get(EventTracker.class).whiteScreen(page,
                        "whiteScreen", errorCode, "DSLCheck", params);
            }
       }
       return isDSLError;
    }

    private void initConfig(H5Page page) {
        if (configInited || page == null) {
            return;
        }
        H5PageData pageData = page.getPageData();
        if (pageData == null) {
            return;
        }
        String appId = pageData.getAppId();

        JSONObject blanckScreenConfig = RVProxy.get(RVConfigService.class).getConfigJSONObject("h5_logNewBlankScreenConfig");
        if (blanckScreenConfig != null) {
            String enableStr = JSONUtils.getString(blanckScreenConfig, "enable");
            String enableApps = JSONUtils.getString(blanckScreenConfig, "appId");
            // The script is stored in a static field and taken from config only while that field
            // is empty, so the first loaded script is kept.
            if (TextUtils.isEmpty(NebulaUtil.dslJs)) {
                NebulaUtil.dslJs = JSONUtils.getString(blanckScreenConfig, "script");
            }

            filterTime = JSONUtils.getInt(blanckScreenConfig, "testFilter") != 0 ? JSONUtils.getInt(blanckScreenConfig, "testFilter") : 1;
            boolean validApp = NebulaUtil.isAppIdMatch(enableApps, appId);
            enabled = "yes".equalsIgnoreCase(enableStr) && validApp;
            configInited = true;
            RVLogger.d( "WhiteScreenCheckExtension", "checkDSLError initConfig enable: " + enableStr + " mFilterTime:" + filterTime);
        }
    }
    /**
     * A null callback is skipped, so callers may pass none.
     */
    private static void notifyCallback(DSLCheckCallback callback, boolean isDSLError) {
      if (callback != null) {
          callback.onDSLCheckFinish(isDSLError);
      }
    }

    /**
     * Each callback is removed after it runs, leaving the list empty for the next check.
     */
    private void notifyPendingCallbacks(boolean isDSLError) {
      if (!this.pendingCallbacks.isEmpty()) {
          Iterator<DSLCheckCallback> iterator = this.pendingCallbacks.iterator();
          while (iterator.hasNext()) {
              iterator.next().onDSLCheckFinish(isDSLError);
              iterator.remove();
          }
      }
    }
}
