/*
 * Initializes the web map SDK for the lifetime of this class. The first call gives the SDK the
 * process context and then a logging proxy. Every later call returns without doing anything.
 */
package com.alibaba.ariver.commonability.map.sdk.impl.web;

import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alipay.mobile.map.web.MapsInitializer;
import com.alipay.mobile.map.web.core.WebLog;

public class RVWebMapsInitializer {
    /**
     * Volatile, so a value written by one thread is visible to the others.
     */
    private static volatile boolean sMapsInitialized = false;

    /**
     * Web 地图初始化方法
     */
    public static void doMapsInitialize() {
        if (!sMapsInitialized) {
            // The flag is set before the SDK calls, so a call that arrives later, or re-enters
            // during setup, returns at once.
            sMapsInitialized = true;
            MapsInitializer.initialize(ProcessUtils.getContext());
            // Sends the SDK's debug messages, error messages and throwables to RVLogger, with the
            // tag and message unchanged.
            MapsInitializer.initialize(new WebLog.Proxy() {
                @Override
                public final void d(String tag, String msg) {
                    RVLogger.d(tag, msg);
                }

                @Override
                public final void e(String tag, String msg) {
                    RVLogger.e(tag, msg);
                }

                @Override
                public final void e(String tag, Throwable th) {
                    RVLogger.e(tag, th);
                }
            });
        }
    }
}
