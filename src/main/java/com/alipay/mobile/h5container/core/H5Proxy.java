/*
 * Holds a state listener and offers start and stop, which both return true and never call the
 * listener.
 */
package com.alipay.mobile.h5container.core;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class H5Proxy {

    /**
     * Package-visible. It is set only through setStateListenr and is not read anywhere in this
     * class.
     */
    H5ProxyStateListener listener;

    public void setStateListenr(H5ProxyStateListener listener) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.listener = listener;
    }

    public boolean start() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return true;
    }

    public boolean stop() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return true;
    }

}
