/*
 * Holds one process-wide weak-network flag, created lazily by the holder-class idiom and written
 * on each network quality change.
 */
package com.taobao.monitor.terminator.network;

public class NetworkStatus {

    static final class NetworkStatusHolder {
        static final NetworkStatus instance = new NetworkStatus();
    }

    public static NetworkStatus getInstance() {
        return NetworkStatusHolder.instance;
    }

    /**
     * Stays false until the first quality callback sets it.
     */
    private boolean weakNet = false;

    public boolean isWeakNet() {
        return weakNet;
    }

    public void setWeakNet(boolean weakNet) {
        this.weakNet = weakNet;
    }
}
