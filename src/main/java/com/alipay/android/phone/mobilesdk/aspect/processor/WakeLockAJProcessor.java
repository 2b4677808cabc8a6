/*
 * Logs a usage entry before PowerManager.WakeLock acquire and release calls. The base holds the
 * target class and a shared beforeMethod that forms an id from that class and the name each
 * subclass returns. It hands the id to the invoke logger, and nothing runs after the call.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.os.PowerManager;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * android.os.PowerManager.WakeLock AspectJProcessor
 */
public abstract class WakeLockAJProcessor extends AbsNormalAspectJProcessor {
    @Override
    public Class getTargetClass() {
        return PowerManager.WakeLock.class;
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
            // The entry names only class and method: which wake lock, its tag, timeout or flags
            // are not recorded.
            AJInvokeLogger.get().logPermissionUsage(AJConstant.IDProducer.forUsePermission(getTargetClass(), getMethodName()));
        } catch (Throwable e) {
            // A logging failure is traced and does not stop the wake lock call.
            LoggerFactory.getTraceLogger().error("WakeLockAJProcessor", e);
        }
    }

    /**
     * android.os.PowerManager.WakeLock#release()
     * android.os.PowerManager.WakeLock#release(int)
     */
    public static final class Release extends WakeLockAJProcessor {
        @Override
        public final String getMethodName() {
            // Covers release() and release(int); the flags argument is ignored, so both overloads
            // log one id.
            return "release";
        }
    }

    /**
     * android.os.PowerManager.WakeLock#acquire()
     * android.os.PowerManager.WakeLock#acquire(long)
     */
    public static final class Acquire extends WakeLockAJProcessor {
        @Override
        public final String getMethodName() {
            // acquire() and acquire(long) share this id; the timeout value is not captured.
            return "acquire";
        }
    }
}
