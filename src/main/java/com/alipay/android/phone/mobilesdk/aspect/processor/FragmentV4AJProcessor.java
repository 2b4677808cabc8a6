/*
 * Logs every permission passed to the support-library v4 Fragment's requestPermissions before the
 * call proceeds. The abstract base fixes the target class and does nothing after the call. The
 * nested RequestPermissions names the method and takes the String[] from the first join point
 * argument, turning each element into an id through forRequestPermission for the invoke logger.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.support.v4.app.Fragment;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * android.support.v4.app.Fragment AspectJProcessor
 */
public abstract class FragmentV4AJProcessor extends AbsNormalAspectJProcessor {

    @Override
    public Class getTargetClass() {
        return Fragment.class;
    }

    @Override
    public void afterMethod(JoinPoint joinPoint, Object o, Object o1) {

    }

    @Override
    public List<Class[]> getParameters() {
        return null;
    }

    /**
     * android.support.v4.app.Fragment#requestPermissions(String[], int)
     */
    public static final class RequestPermissions extends FragmentV4AJProcessor {

        @Override
        public final String getMethodName() {
            return "requestPermissions";
        }


        @Override
        public final void beforeMethod(JoinPoint joinPoint, Object o) {
            if(joinPoint != null) {
                try {
                    Object[] args = joinPoint.getArgs();
                    // Permissions are the first argument of requestPermissions(String[], int). A
                    // null, absent or non-array first argument skips logging entirely.
                    if(args != null && args.length > 0 && args[0] instanceof String[]) {
                        String[] permissions = (String[]) args[0];
                        // Each element, including a null one, is passed on unchanged to
                        // forRequestPermission.
                        for(String permission : permissions) {
                            AJInvokeLogger.get().logPermissionUsage(AJConstant.IDProducer.forRequestPermission(permission));
                        }
                    }
                } catch (Throwable e) {
                    // Catching Throwable keeps a logging failure from escaping beforeMethod.
                    LoggerFactory.getTraceLogger().error("FragmentV4AJProcessor", e);
                }
            }
        }
    }
}
