/*
 * Records every permission an app requests through android.app.Fragment's requestPermissions, as
 * an AspectJ processor that acts before the call runs. The constructor resolves the target class
 * by name at runtime. The nested RequestPermissions names the intercepted method and, in
 * beforeMethod, reads the permission array from the join point's arguments. It logs one usage
 * entry per permission and does nothing after the call.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * android.app.Fragment AspectJProcessor
 */
public abstract class FragmentAJProcessor extends AbsNormalAspectJProcessor {

    /**
     * Set once per instance in the constructor and afterwards only read by getTargetClass.
     */
    private Class<?> fragmentClass;

    public FragmentAJProcessor() {
        try {
            fragmentClass = Class.forName("android.app.Fragment");
        } catch (ClassNotFoundException e) {
            // When the class cannot be loaded, Object.class stands in so getTargetClass still
            // returns a class, and the failure goes to the trace log.
            fragmentClass = Object.class;
            LoggerFactory.getTraceLogger().error("FragmentAJProcessor", e);
        }
    }

    @Override
    public Class getTargetClass() {
        return fragmentClass;
    }

    @Override
    public void afterMethod(JoinPoint joinPoint, Object o, Object o1) {

    }

    @Override
    public List<Class[]> getParameters() {
        return null;
    }


    /**
     * android.app.Fragment#requestPermissions(String[], int)
     */
    public static final class RequestPermissions extends FragmentAJProcessor {

        @Override
        public final String getMethodName() {
            return "requestPermissions";
        }

        @Override
        public final void beforeMethod(JoinPoint joinPoint, Object o) {
            if(joinPoint != null) {
                try {
                    Object[] args = joinPoint.getArgs();
                    // args[0] is the String[] of requestPermissions(String[], int). A missing,
                    // null or differently typed first argument logs nothing, and an empty array
                    // logs no entries.
                    if(args != null && args.length > 0 && args[0] instanceof String[]) {
                        String[] permissions = (String[]) args[0];
                        for(String permission : permissions) {
                            // One entry per element, so an array of three permissions leads to
                            // three logPermissionUsage calls; the int request code is never read.
                            AJInvokeLogger.get().logPermissionUsage(AJConstant.IDProducer.forRequestPermission(permission));
                        }
                    }
                } catch (Throwable e) {
                    // Any Throwable from reading arguments or logging stops here, so it never
                    // leaves beforeMethod.
                    LoggerFactory.getTraceLogger().error("FragmentAJProcessor", e);
                }
            }
        }
    }
}
