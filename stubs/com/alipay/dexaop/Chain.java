// Stand-in for the AOP hook centre of the client monitoring SDK (no package registry serves it): interceptors and hooks are kept; no method is ever woven, so none is called.
package com.alipay.dexaop;

/** One intercepted call: the target, its arguments and the rest of the chain. */
public abstract class Chain {
    public abstract Object getInstance();

    public abstract Object[] getParams();

    public abstract Object proceed();
}
