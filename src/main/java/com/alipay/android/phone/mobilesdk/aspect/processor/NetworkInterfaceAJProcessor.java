/*
 * Logs a usage entry before NetworkInterface.getHardwareAddress runs. The base beforeMethod pairs
 * the target class with the name from the nested subclass to form the id, while afterMethod is
 * empty, so the returned address bytes are never read.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.net.NetworkInterface;
import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * java.net.NetworkInterface AspectJProcessor
 */
public abstract class NetworkInterfaceAJProcessor extends AbsNormalAspectJProcessor {
    @Override
    public Class getTargetClass() {
        return NetworkInterface.class;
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
            // Interface object and arguments play no part, so each call yields the identical id.
            AJInvokeLogger.get().logPermissionUsage(AJConstant.IDProducer.forUsePermission(getTargetClass(), getMethodName()));
        } catch (Throwable e) {
            // Logging errors are traced and not propagated.
            LoggerFactory.getTraceLogger().error("NetworkInterfaceAJProcessor", e);
        }
    }

    /**
     * java.net.NetworkInterface#getHardwareAddress()
     */
    public static final class GetHardwareAddress extends NetworkInterfaceAJProcessor {
        @Override
        public final String getMethodName() {
            return "getHardwareAddress";
        }
    }
}
