/*
 * Reacts to network status changes through one shared instance. On each change it points the
 * dispatch layer at a fixed server address taken from Ipv6OnlyUtil and logs which one it chose
 * under the MTopNetwork tag.
 */
package unnamed;

import anet.channel.status.NetworkStatusHelper;
import anet.channel.strategy.dispatch.DispatchConstants;
import anet.channel.util.Inet64Util;

import com.taobao.movie.android.app.home.util.Ipv6OnlyUtil;
import com.taobao.movie.android.utils.LogUtil;

public final class NetworkStatusListener implements NetworkStatusHelper.INetworkStatusChangeListener {
    public static final NetworkStatusListener INSTANCE = new NetworkStatusListener();

    /** Switches the AMDC server address to the IPv6 or IPv4 one, depending on the current network stack. */
    @Override
    public final void onNetworkStatusChanged(NetworkStatusHelper.NetworkStatus networkStatus) {
        // With status NO the method returns without logging or setting an address.
        if (networkStatus != NetworkStatusHelper.NetworkStatus.NO) {
            // Only a result of exactly 2 selects the IPv6 address; every other value falls to
            // IPv4.
            if (Inet64Util.i() == 2) {
                LogUtil.log("MTopNetwork", "AMDC_SERVER_IPV6_FIX_IP");
                DispatchConstants.b(Ipv6OnlyUtil.IPV6_FIX_IP);
            } else {
                LogUtil.log("MTopNetwork", "AMDC_SERVER_IPV4_FIX_IP");
                DispatchConstants.b(Ipv6OnlyUtil.IPV4_FIX_IP);
            }
        }
    }

    private NetworkStatusListener() {}
}
