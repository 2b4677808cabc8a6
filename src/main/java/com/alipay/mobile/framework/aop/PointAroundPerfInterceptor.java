/*
 * Brackets a PerfChain method call with AOPInterceptorCenter's coloring start and end checks,
 * running the end check in finally so it happens even if the call throws.
 */
package com.alipay.mobile.framework.aop;

import com.alipay.dexaop.Chain;
import com.alipay.dexaop.ChainInterceptor;
import com.alipay.dexaop.perf.PerfChain;
import com.alipay.dexaop.perf.PerfInterceptor;

public class PointAroundPerfInterceptor extends PerfInterceptor implements ChainInterceptor {

    public Object intercept0(PerfChain chain, Object thiz, int methodIndex) {
        if (AOPInterceptorCenter.needColoringCheck(thiz)) {
            try {
                AOPInterceptorCenter.startColoringChecked(thiz);
                return chain.proceed0(thiz, methodIndex);
            } finally {
                AOPInterceptorCenter.endColoringChecked(thiz);
            }
        } else {
            return chain.proceed0(thiz, methodIndex);
        }
    }

    @Override
    public Object intercept(Chain chain) {
        // The plain Chain path proceeds with no tracking.
        return chain.proceed();
    }

}
