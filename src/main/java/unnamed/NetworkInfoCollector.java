/*
 * Collects a snapshot of the device network state as one collector in a chain: the active network
 * description, or no-net when none is active, plus the weak-network flag from NetworkStatus.
 * Collection runs on the shared application executor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taobao.monitor.terminator.collector.AbsCollectorChain;
import com.taobao.monitor.terminator.network.NetworkStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class NetworkInfoCollector extends AbsCollectorChain {

    public NetworkInfoCollector() {
        super("NetworkInfoCollector");
    }

    @Override
    protected Executor threadOn() {
        return AppContext.getInstance().getExecutor();
    }

    @Override
    public Map<String, Object> onAction(Activity activity) {
        Map<String, Object> networkInfoMap = null;
        try {
            Context application = AppContext.getInstance().getApplication();
            ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            networkInfoMap = new HashMap<>();
            // getActiveNetworkInfo returns null when no network is active, which is recorded as
            // the no-net marker rather than an absent key.
            if (activeNetworkInfo != null){
                networkInfoMap.put("networkInfo", activeNetworkInfo.toString());
            } else {
                networkInfoMap.put("networkInfo", "no-net");
            }
            networkInfoMap.put("isWeakNet", NetworkStatus.getInstance().isWeakNet());
        } catch (Throwable t) {
            networkInfoMap = null;
        }

        return networkInfoMap;
    }
}
