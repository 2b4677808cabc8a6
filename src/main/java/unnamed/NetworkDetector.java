/*
 * Decides whether a WiFi foreground check has flagged the current network for a host. It returns
 * true only when AwcnConfig.Q2() and AwcnConfig.H1(host) hold, GlobalAppRuntimeInfo.A() is false,
 * the network is WiFi, NetworkStatusHelper.d() is non-null, a detector is set, and that detector
 * reports status 0 for the network's key.
 */
package unnamed;

import anet.channel.AwcnConfig;
import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.status.NetworkStatusHelper;
import anet.channel.util.ALog;

public class NetworkDetector {
    /**
     * Public and static; while it is null the check always returns false.
     */
    public static WifiStatusChecker detector;

    public static boolean isWifiFgDetected(String host, String source) {
        // -1 means no status was read; only 0 counts as detected.
        int detectWifiFgStatus = -1;
        if (AwcnConfig.Q2()) {
            if (AwcnConfig.H1(host) && !GlobalAppRuntimeInfo.A() && NetworkStatusHelper.p().isWifi() && NetworkStatusHelper.d() != null) {
                if (detector != null) {
                    // The string from NetworkStatusHelper.q is the key the detector is asked
                    // about, and it is also logged as uniqueId.
                    String networkStatus = NetworkStatusHelper.q(NetworkStatusHelper.p());
                    detectWifiFgStatus = detector.getStatus(networkStatus);
                    if (detectWifiFgStatus == 0) {
                        ALog.d("awcn.WifiDetector", "[wifi fg detect] detectWifiFgStatus ", source, "uniqueId", networkStatus, "status", detectWifiFgStatus);
                    }
                }

                if (detectWifiFgStatus == 0) {
                    return true;
                }
            }

            return false;
        }

        return false;
    }
}
