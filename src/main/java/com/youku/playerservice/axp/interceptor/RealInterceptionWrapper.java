/*
 * Runs an interception chain at once on construction; the wrapper keeps no state afterwards.
 */
package com.youku.playerservice.axp.interceptor;

import java.util.ArrayList;
import java.util.List;

public class RealInterceptionWrapper {

    public RealInterceptionWrapper(int driverId, Object object,
                                   List<Interceptor> interceptors,
                                   Interceptor realInterceptor) {
        List<Interceptor> interceptorList = new ArrayList<>(interceptors);
        // The real interceptor goes last, after a copy of the given ones, so the caller's list
        // stays unchanged.
        interceptorList.add(realInterceptor);
        RealInterceptionChain chain = new RealInterceptionChain(
                interceptorList,
                driverId,
                0,
                object);
        chain.proceed();
    }
}
