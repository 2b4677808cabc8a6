package unnamed;

import android.content.Context;

import anet.channel.util.NetworkStatusHelper;

/**
 * Runnable that passes its context to NetworkStatusHelper.checkNetworkStatus when run.
 */
public class NetworkStatusRefreshTask implements  Runnable {
    final Context context;

    public NetworkStatusRefreshTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        NetworkStatusHelper.checkNetworkStatus(context);
    }
}
