/*
 * Runnable that runs only when NetworkStatusHelper.h() returns true. It builds a parameter map
 * from DelayedHostsUpdater.access$4100(owner), then passes the map to AmdcRequester.request.
 */
package unnamed;

import anet.channel.util.ALog;
import anet.channel.util.NetworkStatusHelper;

import java.util.Map;

class AmdcFetchTask implements Runnable {
    final DelayedHostsUpdater owner;
    AmdcFetchTask(DelayedHostsUpdater owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            if (NetworkStatusHelper.h()) {
                Map<String, Object> updatedHosts = null;
                // Holding the owner's lock makes building the map and the two access calls with
                // null a single step for any other code that synchronizes on the same owner. The
                // request itself is sent after the lock is released.
                synchronized (owner) {
                    updatedHosts = AmdcParamsBuilder.buildParams(DelayedHostsUpdater.access$4100(owner));
                    DelayedHostsUpdater.access$4700(owner, null);
                    DelayedHostsUpdater.access$5500(owner, null);
                }
                AmdcRequester.request(updatedHosts);
            }
        } catch (Exception e) {
            // Any Exception from the check, the build or the request is caught here and handed to
            // ALog.b, so run never throws it.
            ALog.b("exec amdc task failed.", null, e, new Object[0]);
        }
    }
}
