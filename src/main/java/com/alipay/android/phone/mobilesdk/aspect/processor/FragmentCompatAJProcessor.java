/*
 * Logs every permission passed to FragmentCompat.requestPermissions(Fragment, String[], int)
 * before that call runs. The base class fixes the target class and leaves afterMethod empty. The
 * nested RequestPermissions supplies the method name, reads the permissions from the join point's
 * arguments, turns each one into an id with forRequestPermission and hands it to the invoke
 * logger.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.support.v13.app.FragmentCompat;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * android.support.v13.app.FragmentCompat AspectJProcessor
 */
public abstract class FragmentCompatAJProcessor extends AbsNormalAspectJProcessor {

    @Override
    public Class getTargetClass() {
        return FragmentCompat.class;
    }

    @Override
    public void afterMethod(JoinPoint joinPoint, Object o, Object o1) {

    }

    @Override
    public List<Class[]> getParameters() {
        return null;
    }

    /**
     * android.support.v13.app.FragmentCompat#requestPermissions(android.app.Fragment, String[], int)
     */
    public static final class RequestPermissions extends FragmentCompatAJProcessor {

        @Override
        public final String getMethodName() {
            return "requestPermissions";
        }


        @Override
        public final void beforeMethod(JoinPoint joinPoint, Object o) {
            if(joinPoint != null) {
                try {
                    Object[] args = joinPoint.getArgs();
                    // The first argument is the Fragment, so the permissions sit at index 1 and at
                    // least two arguments are required. For example, a call with a two-element
                    // array yields two log calls.
                    if(args != null && args.length >= 2 && args[1] instanceof String[]) {
                        String[] permissions = (String[]) args[1];
                        for(String permission : permissions) {
                            AJInvokeLogger.get().logPermissionUsage(AJConstant.IDProducer.forRequestPermission(permission));
                        }
                    }
                } catch (Throwable e) {
                    // Failures in argument access or logging are only traced and not rethrown.
                    LoggerFactory.getTraceLogger().error("FragmentCompatAJProcessor", e);
                }
            }
        }
    }
}
