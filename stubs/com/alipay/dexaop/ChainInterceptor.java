// Stand-in for the AOP hook centre of the client monitoring SDK (no package registry serves it): interceptors and hooks are kept; no method is ever woven, so none is called.
package com.alipay.dexaop;

public interface ChainInterceptor {
    Object intercept(Chain chain);
}
