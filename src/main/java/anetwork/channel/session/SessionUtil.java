/*
 * Holds the shared keep-alive settings: the SSL host suffix, the predefined hosts to pre-connect,
 * the heartbeat interval in milliseconds taken from switch config, and the spdy on/off flag.
 */
package anetwork.channel.session;

import anetwork.channel.config.SwitchConfigCenter;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.Set;
import java.util.TreeSet;

import mtopsdk.common.util.TBSdkLog;

/**
 * Util methods used for spdy session keeper.
 */
public class SessionUtil {
    /**
     * Appended to a host to form a separate key for SSL sessions.
     */
    public static final String HOST_SSL_SUFFIX = "-ssl";
    public static final int DEFAULT_KEEP_ALIVE_INTERVAL = 45 * 1000;
    /**
     * A TreeSet keeps the hosts sorted, so pre-connecting visits them in alphabetical order.
     */
    public static final Set<String> PRE_DEFINED_HOST_SET = new TreeSet<String>();
    static {
        PRE_DEFINED_HOST_SET.add("api.mobile.example");
        PRE_DEFINED_HOST_SET.add("api.mobile.example" + HOST_SSL_SUFFIX);
        PRE_DEFINED_HOST_SET.add("hws.mobile.example");
        PRE_DEFINED_HOST_SET.add("h5.mobile.example");
    }
    public static int getHeartbeatInterval() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        int interval = 0;
        try {
            String value = SwitchConfigCenter.getInstance().getSwitchConfig("mtopsdk_android_switch", "keepAliveInterval", null);
            if (value != null) {
                // The switch gives seconds, e.g. "30" becomes 30000 ms; with no value the default
                // of 45000 ms applies.
                interval = Integer.valueOf(value) * 1000;
            } else {
                interval = DEFAULT_KEEP_ALIVE_INTERVAL;
            }
        } catch (Exception e) {
            TBSdkLog.w("SessionUtil", "get heartbeat interval value error!", e);
        }
        return interval;
    }

    public static boolean getIsSpdyEnable() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        boolean isSpdyEnable = true;
        try {
            // Only a case-insensitive "true" enables spdy; any other value disables it, while an
            // exception, including a null value from the config, leaves it enabled.
            isSpdyEnable = SwitchConfigCenter.getInstance().getSwitchConfig("mtopsdk_android_switch", "enableSpdy", "true").equalsIgnoreCase("true");
        } catch (Exception e){
            TBSdkLog.w("SessionUtil", "get spdy enable failed!", e);
        }
        return isSpdyEnable;
    }
}
