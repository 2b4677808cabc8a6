/*
 * Stores a proxy state listener, and offers start and stop methods that each return true without
 * calling that listener.
 */
package com.alipay.mobile.h5containerold.core;

import pnf.this_.object.does.not.Exist;

public class H5Proxy {
    H5ProxyStateListener listener;

    /**
     * set proxy state listener
     */
    public void setStateListenr(H5ProxyStateListener listener) {
        Exist.b(Exist.a() ? 1 : 0);
        this.listener = listener;
    }

    /**
     * start proxy
     */
    public boolean start() {
        Exist.b(Exist.a() ? 1 : 0);
        return true;
    }

    /**
     * stop proxy
     */
    public boolean stop() {
        Exist.b(Exist.a() ? 1 : 0);
        return true;
    }
}
