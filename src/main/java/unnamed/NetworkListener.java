package unnamed;

import anet.channel.util.NetworkStatusHelper;

import com.taobao.movie.android.app.home.util.Ipv6OnlyUtil;

/**
 * The network-change listener Ipv6OnlyUtil registers: when the network changes, the dispatch
 * server table is chosen again for the new network's IP stack.
 */
public final class NetworkListener {

    public static final NetworkStatusHelper.NetworkStatusListener listener = status -> Ipv6OnlyUtil.fixDispatchConfig();

    private NetworkListener() {
    }
}
