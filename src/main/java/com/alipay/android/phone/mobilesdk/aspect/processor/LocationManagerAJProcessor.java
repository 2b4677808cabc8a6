/*
 * Logs a usage entry before location requests on LocationManager. Two nested subclasses name
 * requestLocationUpdates and getLastKnownLocation. The base beforeMethod turns target class plus
 * that name into an id through forUsePermission and passes it to the invoke logger, while
 * afterMethod stays empty.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.location.LocationManager;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * android.location.LocationManager AspectJProcessor
 */
public abstract class LocationManagerAJProcessor extends AbsNormalAspectJProcessor {
    @Override
    public Class getTargetClass() {
        return LocationManager.class;
    }

    /**
     * android.location.LocationManager#requestLocationUpdates(String, long, float, LocationListener)
     * android.location.LocationManager#requestLocationUpdates(long, float, Criteria, LocationListener, Looper)
     * android.location.LocationManager#requestLocationUpdates(String, long, float, LocationListener, Looper)
     */
    public static final class RequestLocationUpdates extends LocationManagerAJProcessor {
        /**
         * Whichever listed overload triggers this, the logged id is the same, because only the
         * name goes into it; provider, interval, distance, listener and looper are not recorded.
         */
        @Override
        public final String getMethodName() {
            return "requestLocationUpdates";
        }
    }

    /**
     * android.location.LocationManager#getLastKnownLocation(String)
     */
    public static final class GetLastKnownLocation extends LocationManagerAJProcessor {
        /**
         * The provider string argument is ignored, and each call logs the id built from
         * LocationManager.class and "getLastKnownLocation".
         */
        @Override
        public final String getMethodName() {
            return "getLastKnownLocation";
        }
    }

    /**
     * No post-call work, so the returned Location is never seen.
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
            // getMethodName resolves on the concrete subclass, which is why the same beforeMethod
            // serves both methods.
            AJInvokeLogger.get().logPermissionUsage(AJConstant.IDProducer.forUsePermission(getTargetClass(), getMethodName()));
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("LocationManagerAJProcessor", e);
        }
    }
}
