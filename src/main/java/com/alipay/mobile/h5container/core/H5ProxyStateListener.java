/*
 * Base callback for proxy state. Subclasses receive the proxy's ip and port as strings on change
 * and on availability, and enabled returns true unless overridden.
 */
package com.alipay.mobile.h5container.core;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public abstract class H5ProxyStateListener {

    public boolean enabled() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return true;
    }

    public abstract void onProxyChanged(String ip, String port);

    public abstract void onProxyAvailable(String ip, String port);

}
