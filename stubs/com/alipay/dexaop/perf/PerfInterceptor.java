// Stand-in for the AOP hook centre of the client monitoring SDK (no package registry serves it): interceptors and hooks are kept; no method is ever woven, so none is called.
package com.alipay.dexaop.perf;

public abstract class PerfInterceptor {
    public abstract Object intercept0(PerfChain chain, Object thiz, int methodIndex);
}
