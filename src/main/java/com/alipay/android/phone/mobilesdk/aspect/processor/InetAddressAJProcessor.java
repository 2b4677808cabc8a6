/*
 * Logs a usage entry before InetAddress.getHostAddress runs, using an id derived from the target
 * class and the method name that the nested subclass returns. Nothing is inspected or logged after
 * the call.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.net.InetAddress;
import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * java.net.InetAddress AspectJProcessor
 */
public abstract class InetAddressAJProcessor extends AbsNormalAspectJProcessor {
    @Override
    public Class getTargetClass() {
        return InetAddress.class;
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
            // The id depends only on class and name, so every getHostAddress call logs the same id
            // whichever address object it runs on.
            AJInvokeLogger.get().logPermissionUsage(AJConstant.IDProducer.forUsePermission(getTargetClass(), getMethodName()));
        } catch (Throwable e) {
            // Failures are swallowed after tracing.
            LoggerFactory.getTraceLogger().error("InetAddressAJProcessor", e);
        }
    }

    /**
     * java.net.InetAddress#getHostAddress()
     */
    public static final class GetHostAddress extends InetAddressAJProcessor {
        @Override
        public final String getMethodName() {
            return "getHostAddress";
        }
    }
}
