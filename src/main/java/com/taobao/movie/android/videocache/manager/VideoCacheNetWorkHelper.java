/*
 * Tracks whether the device is on Wi-Fi and passes network changes on to registered listeners. The
 * single instance is created lazily by of(). Its constructor registers a callback with the
 * VideoCacheNetWorkReceiver singleton, and that callback drives fireNetChange. fireNetChange moves
 * the current Wi-Fi flag into the "old" slot, stores the new flag, and notifies each listener with
 * both values. The static query methods read NetworkUtils2 directly, except isWifi, which reads
 * the shared static flag that fireNetChange overwrites. Every method first asks InstrumentAPI
 * whether $surgeonFlag handles its id string; if it does, the call is dispatched there and the
 * body below is skipped.
 */
package com.taobao.movie.android.videocache.manager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.videocache.network.VideoCacheNetWorkReceiver;
import com.taobao.movie.android.videocache.utils.VideoCacheApplicationUtils;

import java.util.LinkedList;
import java.util.List;

import unnamed.NetworkUtils2;

public class VideoCacheNetWorkHelper {
    /**
     * Hook checked at the start of each method; when it supports the method's id, the method's own
     * logic does not run.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * These three values are what getNetState returns: 0 for mobile, 1 for Wi-Fi, 2 for neither.
     */
    public static final int NET_4G = 0;
    public static final int NET_NONE = 2;
    public static final int NET_WIFI = 1;

    /**
     * Stays null until the first isWifi call or the first receiver callback, whichever comes
     * first. It is static, so every caller of isWifi sees the latest callback value.
     */
    private static Boolean isWifiActive;
    /**
     * Holds the value isWifiActive had just before the most recent fireNetChange; it is passed to
     * listeners as isWifiOld.
     */
    private static Boolean isWifiActiveOld;
    private static VideoCacheNetWorkHelper mInstance;
    private List<OnNetChangeListener> mOnNetChangeListeners;

    public interface OnNetChangeListener {
        void onNetChange(boolean isWifi, boolean isWifiOld);
    }

    private VideoCacheNetWorkHelper() {
        init();
    }

    /**
     * Runs for each change reported by the receiver. It updates the static flags before notifying
     * listeners, so a listener that calls isWifi already sees the new state.
     */
    private void fireNetChange(boolean netState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, netState});
            return;
        }
        // A null previous flag counts as false, so the first callback always reports isWifiOld as
        // false.
        isWifiActiveOld = isWifiActive == null ? false : isWifiActive.booleanValue();
        isWifiActive = Boolean.valueOf(netState);
        if (mOnNetChangeListeners != null) {
            for (OnNetChangeListener f : mOnNetChangeListeners) {
                // registerOnNetChangeListener does not reject null, so null entries are skipped
                // here.
                if (f != null) {
                    f.onNetChange(netState, isWifiActiveOld.booleanValue());
                }
            }
        }
    }

    /**
     * Wi-Fi is checked first, so 1 wins even when NetworkUtils2.isMobile() would also be true.
     */
    public static int getNetState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[0]);
        }
        if (isWifi()) {
            return 1;
        }
        if (NetworkUtils2.isMobile()) {
            return 0;
        }
        return 2;
    }

    /**
     * Called once from the constructor. It needs VideoCacheApplicationUtils.sApplication to be set
     * before of() is first called.
     */
    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        VideoCacheNetWorkReceiver.getInstance(VideoCacheApplicationUtils.sApplication).setNetWorkChangeListener(new VideoCacheNetWorkReceiver.OnNetWorkChangeListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onNetWorkChange(boolean isConnectedWifi) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, isConnectedWifi});
                    return;
                }
                VideoCacheNetWorkHelper.this.fireNetChange(isConnectedWifi);
            }
        });
    }

    /**
     * Unlike isWifi, this reads NetworkUtils2 on every call and ignores the cached isWifiActive
     * flag.
     */
    public static boolean isConnected() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[0]);
        }
        return NetworkUtils2.isWifi() || NetworkUtils2.isMobile();
    }

    public static boolean isConnectedMobile() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[0]);
        }
        return NetworkUtils2.isMobile();
    }

    public static boolean isWifi() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[0]);
        }
        // On first use the flag is seeded from NetworkUtils2.isMetered(). After that, only
        // fireNetChange changes it.
        if (isWifiActive == null) {
            isWifiActive = Boolean.valueOf(NetworkUtils2.isMetered());
        }
        return isWifiActive.booleanValue();
    }

    /**
     * The first call constructs the helper, which also registers the receiver callback; later
     * calls return the same object.
     */
    public static VideoCacheNetWorkHelper of() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (VideoCacheNetWorkHelper) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (mInstance == null) {
            mInstance = new VideoCacheNetWorkHelper();
        }
        return mInstance;
    }

    public void registerOnNetChangeListener(OnNetChangeListener f) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, f});
            return;
        }
        // The list is created on first registration. The contains check means a listener
        // registered twice is still notified only once per change.
        if (this.mOnNetChangeListeners == null) {
            this.mOnNetChangeListeners = new LinkedList();
        }
        if (!this.mOnNetChangeListeners.contains(f)) {
            this.mOnNetChangeListeners.add(f);
        }
    }

    public void unregisterOnNetChangeListener(OnNetChangeListener f) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, f});
            return;
        }
        // Before any registration the list is null and nothing happens. Removing a listener that
        // was never registered leaves the list unchanged.
        if (this.mOnNetChangeListeners != null) {
            this.mOnNetChangeListeners.remove(f);
        }
    }
}
