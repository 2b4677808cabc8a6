/*
 * Runs before an app start: it forwards the start call to an optional tracker advice, then times
 * the start using values kept in startParams. A start timestamp is stored under a private key on
 * first entry. When the bundle carries the scheme-check flag or a black-product check result, the
 * elapsed time is added to an accumulated total. If a link id is present, that total is reported
 * to the full-link SDK. The static advice field is read once per call, and while it is null no
 * notification is sent.
 */
package com.alipay.mobile.framework.service.common.impl;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.alipay.android.phone.fulllinktracker.api.FullLinkSdk;
import com.alipay.android.phone.fulllinktracker.api.util.FLConstants;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class StartAppReflectModel {
    public static Advice sFullLinkTrackerAdvice;

    /**
     * Always returns true; the checks only decide whether to close the timing window opened by
     * recordCostStart. The scheme-check flag is removed once it is consumed, so a later call with
     * the same bundle falls through to the black-product check instead.
     */
    public static boolean startAppBeforeEvent(String appId, String operationType,//NOPMD
                        Bundle params, Bundle startParams, FragmentActivity fromActivity) {
        notifyFullLinkBefore(appId, operationType, params, startParams, fromActivity);//全链路启动性能优化
        //记录start app时间
        recordCostStart(startParams);//微服务耗时统计 -- 开始计时

        if(startParams != null && startParams.getBoolean("schemeCheck_Flag")){
            LoggerFactory.getTraceLogger().info("StartAppReflectModel", "schemeCheck_Flag is true");
            startParams.remove("schemeCheck_Flag");
            recordCostEnd(startParams);
        } else if (1 == getBlackproductCheckResult(startParams)) {
            recordCostEnd(startParams);
        }
        return true;
    }

    /**
     * get black check results
     **/
    private static int getBlackproductCheckResult(Bundle sceneParams) {
        // Returns 1 whenever the key is present, whatever its value; a null or empty bundle counts
        // as 0.
        if (sceneParams == null || sceneParams.isEmpty() || !sceneParams.containsKey("blackproduct_check_result")) {
            LoggerFactory.getTraceLogger().info("StartAppReflectModel", "getBlackproductCheckResult, sceneParams is empty");
            return 0;
        } else {
            return 1;
        }
    }

    private static void notifyFullLinkBefore(String appId, String operationType,
            Bundle params, Bundle startParams, FragmentActivity fromActivity) {
        Advice fullLinkStartAppAdvice = sFullLinkTrackerAdvice;
        if (fullLinkStartAppAdvice != null) {
            // The signature string identifies the intercepted method to the advice, and the
            // argument array places fromActivity before startParams.
            fullLinkStartAppAdvice.onExecutionBefore("void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startApp(String, String, Bundle)",
                    null, new Object[] {appId, operationType, params, fromActivity, startParams});
        }
    }

    private static void recordCostStart(Bundle startParams) {
        if (startParams != null) {
            try {
                long now = SystemClock.elapsedRealtime();
                long accStart = startParams.getLong("__lst_fl_cst_start__", 0L);
                // Only the first start is stamped: an existing positive value is kept, so repeated
                // calls do not reset the window.
                if (accStart <= 0) {
                    startParams.putLong("__lst_fl_cst_start__", now);
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("StartAppReflectModel", "recordCostStart, unhandled error.", e);
            }
        }
    }

    private static void recordCostEnd(Bundle startParams) {
        if (startParams != null) {
            try {
                long now = SystemClock.elapsedRealtime();
                long accStart = startParams.getLong("__lst_fl_cst_start__", 0L);

                if (accStart > 0) {
                    // Removing the start key closes the window, so a second end call without a new
                    // start adds nothing.
                    startParams.remove("__lst_fl_cst_start__");

                    long last = now - accStart;
                    long acc = startParams.getLong("__lst_fl_cst_acc__", 0L);

                    // Example: a start at 1000 ms, an end at 1250 ms and 100 already accumulated
                    // give 350, which is stored and reported.
                    acc += last;
                    startParams.putLong("__lst_fl_cst_acc__", acc);

                    // Cost is reported only when the bundle carries a non-empty link id; otherwise
                    // it is just accumulated.
                    String linkId = startParams.getString(FLConstants.getSceneParamsKeyOfLinkId(), null);
                    if (!TextUtils.isEmpty(linkId)) {
                        FullLinkSdk.getCommonApi().logCost("startAppAuthService", acc, linkId, "FullLinkAutoBizType_6246fe561f4852b76def1821f548ac98", true);
                    }

                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("StartAppReflectModel", "recordCostEnd, unhandled error.", e);
            }
        }
    }

}
