// Stand-in for the AOP hook centre of the client monitoring SDK (no package registry serves it): interceptors and hooks are kept; no method is ever woven, so none is called.
package com.alipay.dexaop.proxy;

public interface PointAround {
    void before(Object proxy, Object... params);

    void after(Object proxy, Object result, Throwable exception, Object... params);
}
