/*
 * Network-status listener that, on each change to a state other than NO, picks an IPv6 or IPv4
 * fixed-IP setting for the AMDC server, logs it and passes it to AmdcIpFixDispatcher; one shared
 * instance is exposed.
 */
package unnamed;

import anet.channel.status.NetworkStatusHelper;
import anet.channel.util.Inet64Util;

public final class AmdcIpFixListener implements NetworkStatusHelper.INetworkStatusChangeListener {
    public static final AmdcIpFixListener INSTANCE = new AmdcIpFixListener();

    @Override
    public final void onNetworkStatusChanged(NetworkStatusHelper.NetworkStatus networkStatus) {
        if (networkStatus != NetworkStatusHelper.NetworkStatus.NO) {
            // A result of 2 from Inet64Util.i() selects the IPv6 branch; any other value falls
            // through to IPv4.
            if (Inet64Util.i() == 2) {
                Logger4.log("MTopNetwork", "AMDC_SERVER_IPV6_FIX_IP");
                AmdcIpFixDispatcher.dispatch(AmdcFixIp.IPV6);
                return;
            }
            Logger4.log("MTopNetwork", "AMDC_SERVER_IPV4_FIX_IP");
            AmdcIpFixDispatcher.dispatch(AmdcFixIp.IPV4);
        }
    }

    private AmdcIpFixListener() {
    }
}
