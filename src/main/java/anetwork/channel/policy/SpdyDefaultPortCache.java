/*
 * Records the last known default port for each host in a ConcurrentHashMap, so callers read and
 * write it without extra locking.
 */
package anetwork.channel.policy;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mtopsdk.common.util.StringUtils;

/**
 * <p>
 * Cache of hosts's default port.
 */
public class SpdyDefaultPortCache {
    private static Map<String, Integer> defaultPortMap = new ConcurrentHashMap<String, Integer>();
    
    public static void setDefaultPort(String host, int port) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Blank hosts and ports of zero or below are ignored, so 0 can serve as the "unknown"
        // answer in getDefaultPort.
        if (!StringUtils.isBlank(host) && port > 0) {
            defaultPortMap.put(host, port);
        }
    }
    
    public static int getDefaultPort(String host) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // A null host throws NullPointerException here, since ConcurrentHashMap rejects null keys.
        Integer p = defaultPortMap.get(host);
        // A host never set, or set only with a rejected port, gives 0.
        return p != null ? p : 0; 
    }
}
