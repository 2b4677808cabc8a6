/*
 * Logs a usage entry before five WifiInfo getters that expose network id, IP address, SSID, MAC
 * address and BSSID. One beforeMethod in the abstract base builds every id from WifiInfo.class and
 * the name returned by the nested subclass. Each subclass only supplies that name, and afterMethod
 * is empty, so the returned values are never logged.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.net.wifi.WifiInfo;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * android.net.wifi.WifiInfo AspectJProcessor
 */
public abstract class WifiInfoAJProcessor extends AbsNormalAspectJProcessor {
    @Override
    public Class getTargetClass() {
        return WifiInfo.class;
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
            // For GetMacAddress the id is built from WifiInfo.class and "getMacAddress"; no
            // argument or instance state is used.
            AJInvokeLogger.get().logPermissionUsage(AJConstant.IDProducer.forUsePermission(getTargetClass(), getMethodName()));
        } catch (Throwable e) {
            // Traced only, never rethrown.
            LoggerFactory.getTraceLogger().error("WifiInfoAJProcessor", e);
        }
    }

    /**
     * android.net.wifi.WifiInfo#getNetworkId()
     */
    public static final class GetNetworkId extends WifiInfoAJProcessor {
        @Override
        public final String getMethodName() {
            // Returns the exact method name, since it is the only part that distinguishes this id
            // from the other four.
            return "getNetworkId";
        }
    }

    /**
     * android.net.wifi.WifiInfo#getIpAddress()
     */
    public static final class GetIpAddress extends WifiInfoAJProcessor {
        @Override
        public final String getMethodName() {
            // getIpAddress's int result is not logged; only the fact of the call is recorded.
            return "getIpAddress";
        }
    }

    /**
     * android.net.wifi.WifiInfo#getSSID()
     */
    public static final class GetSSID extends WifiInfoAJProcessor {
        @Override
        public final String getMethodName() {
            // Case matters: "getSSID" and "getBSSID" below are different names and yield different
            // ids.
            return "getSSID";
        }
    }

    /**
     * android.net.wifi.WifiInfo#getMacAddress()
     */
    public static final class GetMacAddress extends WifiInfoAJProcessor {
        @Override
        public final String getMethodName() {
            // The MAC address itself stays unlogged because afterMethod is empty.
            return "getMacAddress";
        }
    }

    /**
     * android.net.wifi.WifiInfo#getBSSID()
     */
    public static final class GetBSSID extends WifiInfoAJProcessor {
        @Override
        public final String getMethodName() {
            // Last of the five WifiInfo names; another getter would need another subclass like
            // this.
            return "getBSSID";
        }
    }
}
