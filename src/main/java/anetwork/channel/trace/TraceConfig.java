/*
 * Holds process-wide switches and host sets for request tracing and coloring. All state is static,
 * so the instance from getInstance is only a handle, and each setter returns it so calls can be
 * chained. Host setters add lowercased entries to the existing sets rather than replacing them,
 * and turning a switch off clears its set. Matching lowercases the queried host before looking it
 * up.
 */
package anetwork.channel.trace;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.HashSet;
import java.util.Set;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;

public class TraceConfig {

    private static final String TAG = "ANet.TraceConfig";

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile TraceConfig traceConfig = null;

    private static boolean traceOpen = false;

    private static boolean colorOpen = false;

    /**
     * trace匹配的host
     */
    private static Set<String> traceHosts = new HashSet<String>();

    /**
     * 染色匹配的host
     */
    private static Set<String> colorHosts = new HashSet<String>();


    private TraceConfig() {

    }

    public static TraceConfig getInstance() {
        if (traceConfig == null) {
            synchronized (TraceConfig.class) {
                if (traceConfig == null) {
                    traceConfig = new TraceConfig();
                }
            }
        }
        return traceConfig;
    }

    public boolean isTraceOpen() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return traceOpen;
    }

    public TraceConfig setTraceOpen(boolean traceOpen) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        TraceConfig.traceOpen = traceOpen;
        // Disabling empties the host set, so hosts must be added after enabling; calling
        // setTraceOpen(false) after setTraceHosts wipes them.
        if (!traceOpen) {
            traceHosts.clear();
        }
        TBSdkLog.d(TAG, "[setTraceOpen] traceOpen=" + traceOpen);
        return this;
    }

    public boolean isColorOpen() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return colorOpen;
    }

    public TraceConfig setColorOpen(boolean colorOpen) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        TraceConfig.colorOpen = colorOpen;
        if (!colorOpen) {
            colorHosts.clear();
        }
        TBSdkLog.d(TAG, "[setColorOpen] colorOpen=" + colorOpen);
        return this;
    }

    public Set<String> getTraceHosts() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Returns the live set itself; entries added here directly skip the lowercasing and blank
        // filtering of setTraceHosts.
        return traceHosts;
    }

    public Set<String> getColorHosts() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return colorHosts;
    }

    public TraceConfig setColorHosts(Set<String> colorHosts) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (colorHosts != null) {
            for (String host : colorHosts) {
                // Null and blank entries are skipped. Example: {"Host-A", " "} adds only "host-a".
                if (StringUtils.isNotBlank(host)) {
                    TraceConfig.colorHosts.add(host.toLowerCase());
                }
            }
            // Logs the argument, not the merged set that results.
            TBSdkLog.d(TAG, "[setColorHosts] colorHosts=" + colorHosts);
        }
        return this;
    }

    public TraceConfig setTraceHosts(Set<String> traceHosts) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (traceHosts != null) {
            for (String host : traceHosts) {
                if (StringUtils.isNotBlank(host)) {
                    TraceConfig.traceHosts.add(host.toLowerCase());
                }
            }
            TBSdkLog.d(TAG, "[setTraceHosts] traceHosts=" + traceHosts);
        }
        return this;
    }

    public boolean isMatchColorHost(String hostName) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Example: with "host-a" stored, "HOST-A" matches; a blank name or an empty set gives
        // false. The colorOpen switch is not checked here.
        return (StringUtils.isNotBlank(hostName)) && (!colorHosts.isEmpty()) && (colorHosts.contains(hostName.toLowerCase()));
    }

    public boolean isMatchTraceHost(String hostName) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return (StringUtils.isNotBlank(hostName)) && (!traceHosts.isEmpty()) && (traceHosts.contains(hostName.toLowerCase()));
    }

    @Deprecated
    public String getDebugId() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Deprecated stubs: getDebugId returns a constant and setDebugId ignores its argument, so
        // no debug id is ever stored.
        return "";
    }

    @Deprecated
    public TraceConfig setDebugId(String debugId) {
        return this;
    }

}
