/*
 * A per host:port entry in PersistentEngine's link map. It holds the registered config, the
 * listener that receives stream data and the current session. The session is null until a stream
 * is created and is set back to null on failure. PersistentEngine reads config and writes session
 * directly, besides using the accessors.
 */
package anetwork.channel.persistent;

import anetwork.channel.aidl.ParcelableNetworkListener;
import anetwork.channel.entity.RequestConfig;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import org.android.spdy.SpdySession;

public class PersistentLinkWrapper {
    public RequestConfig config;
    public ParcelableNetworkListener listener;
    public SpdySession session;

    public RequestConfig getConfig() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return config;
    }

    public void setConfig(RequestConfig config) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.config = config;
    }

    public ParcelableNetworkListener getListener() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return listener;
    }

    public void setListener(ParcelableNetworkListener listener) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.listener = listener;
    }

}
