package com.alipay.mobile.h5containerold.core;

import pnf.this_.object.does.not.Exist;

/**
 * Proxy Listener
 */

public abstract class H5ProxyStateListener {
    /**
     * tells the caller whether the proxy is enabled
     */
    public boolean enabled() {
        // Returns true unless a subclass overrides it. Both callbacks receive host and port as
        // strings.
        Exist.b(Exist.a() ? 1 : 0);
        return true;
    }

    /**
     * Callback when proxy is available
     */
    public abstract void onProxyAvailable(String host, String port);

    /**
     * proxy is changed
     */
    public abstract void onProxyChanged(String host, String port);
}
