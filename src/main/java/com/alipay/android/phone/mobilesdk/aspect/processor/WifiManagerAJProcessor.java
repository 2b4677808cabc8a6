/*
 * Logs a usage entry before WifiManager.startScan and getScanResults run. The base beforeMethod
 * combines WifiManager.class with the name from each nested subclass into an id for the invoke
 * logger. afterMethod is empty, so neither scan outcomes nor results are recorded.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.net.wifi.WifiManager;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * android.net.wifi.WifiManager AspectJProcessor
 */
public abstract class WifiManagerAJProcessor extends AbsNormalAspectJProcessor {
    @Override
    public Class getTargetClass() {
        return WifiManager.class;
    }

    @Override
    public void afterMethod(JoinPoint joinPoint, Object o, Object o1) {

    }

    @Override
    public List<Class[]> getParameters() {
        return null;
    }

    @Override
    public void beforeMethod(JoinPoint joinPoint, Object o) {
        try {
            // The id carries only class and method name; for StartScan it comes from
            // WifiManager.class and "startScan".
            AJInvokeLogger.get().logPermissionUsage(AJConstant.IDProducer.forUsePermission(getTargetClass(), getMethodName()));
        } catch (Throwable e) {
            // Exceptions are traced and kept from reaching the Wi-Fi call.
            LoggerFactory.getTraceLogger().error("WifiManagerAJProcessor", e);
        }
    }


    /**
     * android.net.wifi.WifiManager#startScan()
     */
    public static final class StartScan extends WifiManagerAJProcessor {
        @Override
        public final String getMethodName() {
            // startScan's boolean result is not observed, since nothing runs after the call.
            return "startScan";
        }
    }

    /**
     * android.net.wifi.WifiManager#getScanResults()
     */
    public static final class GetScanResults extends WifiManagerAJProcessor {
        @Override
        public final String getMethodName() {
            // The returned list of scan results is never read; only the call is logged.
            return "getScanResults";
        }
    }
}
