/*
 * Logs a usage entry before PackageManager.getInstalledPackages runs. The base class supplies the
 * target class and a shared beforeMethod that builds an id from that class and the subclass's
 * method name. afterMethod does nothing, so the returned package list is not examined.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.content.pm.PackageManager;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * android.content.pm.PackageManager AspectJProcessor
 */
public abstract class PackageManagerAJProcessor extends AbsNormalAspectJProcessor {
    @Override
    public Class getTargetClass() {
        return PackageManager.class;
    }

    /**
     * android.content.pm.PackageManager#getInstalledPackages(int)
     */
    public static final class GetInstalledPackages extends PackageManagerAJProcessor {

        @Override
        public final String getMethodName() {
            return "getInstalledPackages";
        }
    }


    /**
     * Empty on purpose for this processor family: all logging happens before the call.
     */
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
            // For GetInstalledPackages the id comes from PackageManager.class and
            // "getInstalledPackages".
            AJInvokeLogger.get().logPermissionUsage(AJConstant.IDProducer.forUsePermission(getTargetClass(), getMethodName()));
        } catch (Throwable e) {
            // A failure here is only traced.
            LoggerFactory.getTraceLogger().error("PackageManagerAJProcessor", e);
        }
    }
}
