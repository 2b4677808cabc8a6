/*
 * Runnable that sends the current network status to each listener registered with
 * NetworkStatusHelper.
 */
package unnamed;

import anet.channel.util.NetworkStatusHelper;

import java.util.concurrent.CopyOnWriteArraySet;

public final class NetworkStatusNotifier implements Runnable {
    /***
     *通知其他listener
     */
    @Override
    public void run() {
        try {
            // If the returned set is not a CopyOnWriteArraySet, the cast throws and the outer
            // catch ends the run.
            CopyOnWriteArraySet<NetworkStatusHelper.NetworkStatusListener> listenerSet = (CopyOnWriteArraySet<NetworkStatusHelper.NetworkStatusListener>) NetworkStatusHelper.getListeners();
            for (NetworkStatusHelper.NetworkStatusListener listener : listenerSet) {
                // Catching per listener lets the rest still be notified when one throws.
                try {
                    listener.onNetworkStatusChanged(NetworkStatusHelper.getCurrentStatus());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
