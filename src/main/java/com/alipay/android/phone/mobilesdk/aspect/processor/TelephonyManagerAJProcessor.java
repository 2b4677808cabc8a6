/*
 * Logs a usage entry before each of thirteen TelephonyManager methods that read network, SIM,
 * subscriber, device or cell data. The abstract base fixes TelephonyManager as the target and
 * implements beforeMethod once. Each nested subclass contributes only the method name that
 * beforeMethod combines with the target class into an id. Arguments and return values are never
 * read.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.telephony.TelephonyManager;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * android.telephony.TelephonyManager AspectJProcessor
 */
public abstract class TelephonyManagerAJProcessor extends AbsNormalAspectJProcessor {

    @Override
    public Class getTargetClass() {
        return TelephonyManager.class;
    }

    /**
     * Empty, so values such as the device id or phone number that these methods return are never
     * logged.
     */
    @Override
    public void afterMethod(JoinPoint joinPoint, Object o, Object o1) {
    }

    /**
     * Returns null; no parameter types are supplied, leaving each subclass identified by name
     * alone.
     */
    @Override
    public List<Class[]> getParameters() {
        return null;
    }

    @Override
    public void beforeMethod(JoinPoint joinPoint, Object o) {
        try {
            // For example, GetImei yields forUsePermission(TelephonyManager.class, "getImei"), and
            // every subclass differs only in that string.
            AJInvokeLogger.get().logPermissionUsage(AJConstant.IDProducer.forUsePermission(getTargetClass(), getMethodName()));
        } catch (Throwable e) {
            // Errors are traced under this class's tag and not rethrown.
            LoggerFactory.getTraceLogger().error("TelephonyManagerAJProcessor", e);
        }
    }

    /**
     * android.telephony.TelephonyManager#getNetworkType()
     */
    public static final class GetNetworkType extends TelephonyManagerAJProcessor {
        /**
         * The returned string must equal the intercepted method's name, since it is the only
         * per-method part of the logged id.
         */
        @Override
        public final String getMethodName() {
            return "getNetworkType";
        }
    }

    /**
     * android.telephony.TelephonyManager#getNetworkOperatorName()
     */
    public static final class GetNetworkOperatorName extends TelephonyManagerAJProcessor {
        @Override
        public final String getMethodName() {
            return "getNetworkOperatorName";
        }
    }

    /**
     * android.telephony.TelephonyManager#getNetworkOperator()
     */
    public static final class GetNetworkOperator extends TelephonyManagerAJProcessor {
        /**
         * Separate from GetNetworkOperatorName above, so the operator code and operator name calls
         * log distinct ids.
         */
        @Override
        public final String getMethodName() {
            return "getNetworkOperator";
        }
    }

    /**
     * android.telephony.TelephonyManager#getSimOperatorName()
     */
    public static final class GetSimOperatorName extends TelephonyManagerAJProcessor {
        @Override
        public final String getMethodName() {
            return "getSimOperatorName";
        }
    }

    /**
     * android.telephony.TelephonyManager#getSimOperator()
     */
    public static final class GetSimOperator extends TelephonyManagerAJProcessor {
        /**
         * getSimOperator and getSimOperatorName likewise produce two different ids.
         */
        @Override
        public final String getMethodName() {
            return "getSimOperator";
        }
    }

    /**
     * android.telephony.TelephonyManager#getSimCountryIso()
     */
    public static final class GetSimCountryIso extends TelephonyManagerAJProcessor {
        @Override
        public final String getMethodName() {
            return "getSimCountryIso";
        }
    }

    /**
     * android.telephony.TelephonyManager#getLine1Number()
     */
    public static final class GetLine1Number extends TelephonyManagerAJProcessor {
        @Override
        public final String getMethodName() {
            return "getLine1Number";
        }
    }

    /**
     * android.telephony.TelephonyManager#getSubscriberId()
     */
    public static final class GetSubscriberId extends TelephonyManagerAJProcessor {
        /**
         * Like every subclass here, only this name differs; target class and logging are
         * inherited.
         */
        @Override
        public final String getMethodName() {
            return "getSubscriberId";
        }
    }

    /**
     * android.telephony.TelephonyManager#getSimSerialNumber()
     */
    public static final class GetSimSerialNumber extends TelephonyManagerAJProcessor {
        @Override
        public final String getMethodName() {
            return "getSimSerialNumber";
        }
    }

    /**
     * android.telephony.TelephonyManager#getImei()
     */
    public static final class GetImei extends TelephonyManagerAJProcessor {
        @Override
        public final String getMethodName() {
            // getImei and getDeviceId are separate subclasses, so each logs its own id.
            return "getImei";
        }
    }

    /**
     * android.telephony.TelephonyManager#getDeviceId()
     */
    public static final class GetDeviceId extends TelephonyManagerAJProcessor {
        @Override
        public final String getMethodName() {
            return "getDeviceId";
        }
    }

    /**
     * android.telephony.TelephonyManager#getNeighboringCellInfo()
     */
    public static final class GetNeighboringCellInfo extends TelephonyManagerAJProcessor {
        @Override
        public final String getMethodName() {
            return "getNeighboringCellInfo";
        }
    }

    /**
     * android.telephony.TelephonyManager#getCellLocation()
     */
    public static final class GetCellLocation extends TelephonyManagerAJProcessor {
        @Override
        public final String getMethodName() {
            // To intercept another TelephonyManager method, add one more subclass shaped like
            // this.
            return "getCellLocation";
        }
    }
}
