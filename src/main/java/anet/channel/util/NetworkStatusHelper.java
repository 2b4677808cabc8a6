/*
 * Tracks the device's network kind and mobile access-point type in static state and keeps a
 * listener set that is reachable through getListeners. initialize stores the context, registers a
 * receiver for connectivity-change broadcasts once, and runs a first checkNetworkStatus; each
 * broadcast queues a NetworkStatusRefreshTask on a serial executor. checkNetworkStatus maps the
 * active NetworkInfo to a NetworkStatus and, for mobile links, an apnType string. When either
 * value differs from before, it submits a NetworkStatusNotifier to a single-thread executor. The
 * remaining queries read that cached state or ask ConnectivityManager and WifiManager live through
 * appContext, so before initialize they report no connection instead of failing.
 */
package anet.channel.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pnf.this_.object.does.not.Exist;

import unnamed.NetworkClassMapper;
import unnamed.NetworkStatusNotifier;
import unnamed.NetworkStatusRefreshTask;
import unnamed.Pair2;
import unnamed.ThreadPools;

public class NetworkStatusHelper {
    /**
     * Set only once initialize sees a non-null context, which keeps the receiver from being
     * registered twice.
     */
    private static boolean initialized = false;
    /**
     * A single thread runs change notifications one at a time, in the order they were submitted.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The copy-on-write set allows listeners to be added while another thread iterates it, and
     * adding the same listener twice keeps a single entry.
     */
    private static CopyOnWriteArraySet<NetworkStatusListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Volatile so other threads see the latest value; it stays NONE until a check maps something,
     * and NO means a check found no connected network.
     */
    private static volatile NetworkStatus status = NetworkStatus.NONE;
    /**
     * Overwritten only for mobile networks that report extra info, so on Wi-Fi it keeps the last
     * mobile value.
     */
    private static String apnType = "other";
    /**
     * Replaced by every initialize call, including null, even after the receiver is registered.
     */
    static Context appContext = null;
    /**
     * Filled lazily by getActiveNetworkInfo and never replaced afterwards, even if appContext
     * changes.
     */
    static ConnectivityManager connectivityManager = null;
    // Re-checks the network state on every connectivity change broadcast.
    private static BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Exist.record(Exist.check() ? 1 : 0);
            if (ALog.a(1)) {
                ALog.a("receiver:" + intent.getAction(), null);
            }
            // The refresh runs on a serial executor instead of the broadcast callback, so
            // back-to-back broadcasts are handled one after another.
            ThreadPools.getSerialExecutor().execute(new NetworkStatusRefreshTask(context));
        }
    };

    /**
     * Returns the live set rather than a copy, so callers can change the registered listeners.
     */
    public static CopyOnWriteArraySet getListeners() {
        Exist.record(Exist.check() ? 1 : 0);
        return listeners;
    }

    public interface NetworkStatusListener {
        void onNetworkStatusChanged(NetworkStatus networkStatus);
    }

    public static NetworkStatus getCurrentStatus() {
        Exist.record(Exist.check() ? 1 : 0);
        return status;
    }

    public static synchronized void initialize(Context context) {
        // Assigned before the guard, so a later call replaces appContext without registering the
        // receiver again.
        appContext = context;
        if (!initialized) {
            if (context != null) {
                initialized = true;
                registerReceiver(context);
                checkNetworkStatus(context);
            }
        }
    }

    public static void addListener(NetworkStatusListener lis) {
        Exist.record(Exist.check() ? 1 : 0);
        listeners.add(lis);
    }

    private static void notifyStatusChanged() {
        Exist.record(Exist.check() ? 1 : 0);
        executor.submit(new NetworkStatusNotifier());
    }

    public static NetworkStatus getStatus() {
        Exist.record(Exist.check() ? 1 : 0);
        return status;
    }

    public static String getApnType() {
        Exist.record(Exist.check() ? 1 : 0);
        return apnType;
    }

    public static boolean usesProxy() {
        Exist.record(Exist.check() ? 1 : 0);
        // Example: EDGE with apnType "cmwap" gives true, but G3 with "cmwap" gives false here,
        // while getProxyType returns "wap" for that case.
        if ((status == NetworkStatus.WIFI && getDefaultProxy() != null) || (status.is2G() && apnType.contains("wap"))) {
            return true;
        }
        return false;
    }

    public static String getProxyType() {
        Exist.record(Exist.check() ? 1 : 0);
        // The Wi-Fi proxy is checked first; a mobile link of any generation with a wap APN gives
        // "wap", and everything else gives an empty string.
        if (status == NetworkStatus.WIFI && getDefaultProxy() != null) {
            return "proxy";
        }
        if (status.isMobile() && apnType.contains("wap")) {
            return "wap";
        }
        return "";
    }

    private static void registerReceiver(Context context) {
        if (context != null) {
            // Locks on the context, the same lock checkNetworkStatus takes around its
            // ConnectivityManager query.
            synchronized (context) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                try {
                    context.registerReceiver(receiver, filter);
                } catch (Exception e) {
                    // A failed registration is only printed; initialized is already true, so
                    // initialize will not try again.
                    e.printStackTrace();
                }
            }
        }
    }

    public static void checkNetworkStatus(Context context) {
        ALog.a("[checkNetworkStatus]", null);
        // The old values are kept so the end of the check can decide whether to notify.
        NetworkStatus lastStatus = status;
        String lastApnType = apnType;
        if (context != null) {
            try {
                NetworkInfo info = null;
                synchronized (context) {
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
                    if (cm != null) {
                        try {
                            info = cm.getActiveNetworkInfo();
                        } catch (Throwable th) {
                            info = null;
                        }
                    }
                }
                // A non-null but disconnected info still goes through the type mapping below, so a
                // disconnected Wi-Fi info ends as WIFI rather than NO.
                if (info == null || !info.isConnected()) {
                    status = NetworkStatus.NO;
                    ALog.a(null, null, "NO NETWORK");
                }
                if (info != null) {
                    ALog.b(null, null, "info.isConnected():", Boolean.valueOf(info.isConnected()), " info.isAvailable():", Boolean.valueOf(info.isAvailable()));
                    // Type 1 gives WIFI and type 0 uses the subtype mapping; any other type leaves
                    // status as NO or as it was before.
                    if (info.getType() != 0) {
                        if (info.getType() == 1) {
                            status = NetworkStatus.WIFI;
                        }
                    } else {
                        int netType = info.getSubtype();
                        switch (NetworkClassMapper.toNetworkClass(netType)) {
                            case NET_NO:
                                status = NetworkStatus.NO;
                                break;
                            case NET_2G:
                                // Within the 2G class, subtype 4 gives CDMA, subtype 2 gives EDGE,
                                // and any other subtype gives GPRS.
                                if (netType == 4) {
                                    status = NetworkStatus.CDMA;
                                } else if (netType == 2) {
                                    status = NetworkStatus.EDGE;
                                } else {
                                    status = NetworkStatus.GPRS;
                                }
                                break;
                            case NET_3G:
                                status = NetworkStatus.G3;
                                break;
                            case NET_4G:
                                status = NetworkStatus.G4;
                                break;
                            default:
                                status = NetworkStatus.NONE;
                                break;
                        }
                        // The APN name reported in the extra info tells wap and net access points apart.
                        String extraInfo = info.getExtraInfo();
                        if (!TextUtils.isEmpty(extraInfo)) {
                            // Lower-casing makes the match case-insensitive, and the first hit
                            // wins, so "CMWAP" gives "cmwap"; empty extra info leaves apnType
                            // unchanged.
                            String extraInfo2 = extraInfo.toLowerCase();
                            if (extraInfo2.contains("cmwap")) {
                                apnType = "cmwap";
                            } else if (extraInfo2.contains("uniwap")) {
                                apnType = "uniwap";
                            } else if (extraInfo2.contains("3gwap")) {
                                apnType = "3gwap";
                            } else if (extraInfo2.contains("ctwap")) {
                                apnType = "ctwap";
                            } else if (extraInfo2.contains("cmnet")) {
                                apnType = "cmnet";
                            } else if (extraInfo2.contains("uninet")) {
                                apnType = "uninet";
                            } else if (extraInfo2.contains("3gnet")) {
                                apnType = "3gnet";
                            } else if (extraInfo2.contains("ctnet")) {
                                apnType = "ctnet";
                            } else {
                                apnType = "other";
                            }
                        }
                    }
                }
                if (ALog.a(2)) {
                    ALog.b(getNetworkDetail(), null);
                }
                // Status is compared by identity and apnType ignoring case; for example, WIFI to
                // WIFI with the same apnType sends no notification.
                if (status != lastStatus || (apnType != null && !apnType.equalsIgnoreCase(lastApnType))) {
                    ALog.d("Network Status Change", null, "from", lastStatus, "to", status);
                    notifyStatusChanged();
                }
            } catch (Exception e) {
                // An exception ends the check; status may already hold a new value without a
                // notification having been sent.
                ALog.b("checkNetworkStatus", null, e, new Object[0]);
            }
        }
    }

    public static Pair2<String, Integer> getDefaultProxy() {
        Exist.record(Exist.check() ? 1 : 0);
        Pair2<String, Integer> proxy = null;
        // Returns null on anything but Wi-Fi, whatever proxy the system has set.
        if (status == NetworkStatus.WIFI) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    // A missing or non-numeric proxy port makes parseInt throw
                    // NumberFormatException, so a host without a valid port still yields null.
                    String host = System.getProperty("http.proxyHost");
                    if (!TextUtils.isEmpty(host)) {
                        proxy = Pair2.create(host, Integer.valueOf(Integer.parseInt(System.getProperty("http.proxyPort"))));
                    }
                } catch (NumberFormatException e) {
                    // an unparsable proxy port means no proxy is used
                }
            } else {
                // Older platforms read the proxy from android.net.Proxy instead, and any non-null
                // host counts as a proxy.
                String host2 = Proxy.getDefaultHost();
                int port = Proxy.getDefaultPort();
                if (host2 != null) {
                    proxy = Pair2.create(host2, Integer.valueOf(port));
                }
            }
        }
        return proxy;
    }

    public static String getWifiBssid() {
        Exist.record(Exist.check() ? 1 : 0);
        // Checks the live NetworkInfo instead of the cached status, so the result can differ from
        // getStatus between refreshes.
        if (isWifi2()) {
            try {
                WifiManager wm = (WifiManager) appContext.getSystemService("wifi");
                if (wm != null) {
                    WifiInfo wifiInfo = wm.getConnectionInfo();
                    if (wifiInfo != null) {
                        return wifiInfo.getBSSID();
                    }
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static String getWifiSsid() {
        Exist.record(Exist.check() ? 1 : 0);
        if (isWifi2()) {
            try {
                WifiManager wm = (WifiManager) appContext.getSystemService("wifi");
                if (wm != null) {
                    WifiInfo wifiInfo = wm.getConnectionInfo();
                    if (wifiInfo != null) {
                        return wifiInfo.getSSID();
                    }
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static boolean isNetworkConnected() {
        Exist.record(Exist.check() ? 1 : 0);
        // Queries the live connection instead of the cached status; before initialize, appContext
        // is null and the result is false.
        return hasActiveConnection(appContext);
    }

    private static boolean hasActiveConnection(Context context) {
        Exist.record(Exist.check() ? 1 : 0);
        if (context != null) {
            try {
                NetworkInfo info = getActiveNetworkInfo();
                if (info != null) {
                    return info.isConnected();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private static NetworkInfo getActiveNetworkInfo() {
        Exist.record(Exist.check() ? 1 : 0);
        NetworkInfo info;
        try {
            if (connectivityManager == null) {
                connectivityManager = (ConnectivityManager) appContext.getSystemService("connectivity");
            }
            info = connectivityManager.getActiveNetworkInfo();
        } catch (Throwable th) {
            ALog.b("getNetworkInfo", null, th, new Object[0]);
            info = null;
        }
        return info;
    }

    public static boolean isWifi2() {
        Exist.record(Exist.check() ? 1 : 0);
        NetworkInfo networkInfo = getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.getType() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Builds a one-line description from the cached status and live Wi-Fi and proxy queries, and
     * returns null if any step throws.
     */
    public static String getNetworkDetail() {
        Exist.record(Exist.check() ? 1 : 0);
        String str = null;
        try {
            StringBuilder sb = new StringBuilder(" Network detail: ");
            sb.append(" status=").append(getStatus()).append(" type=").append(getApnType());
            if (isWifi2()) {
                sb.append(" BSSID=").append(getWifiBssid());
                sb.append(" SSID=").append(getWifiSsid());
            }
            if (usesProxy()) {
                sb.append(" proxy=").append(getProxyType());
                Pair2<String, Integer> proxy = getDefaultProxy();
                if (proxy != null) {
                    sb.append(" proxyHost=").append((String) proxy.first);
                    sb.append(" proxyPort=").append(proxy.second);
                }
            }
            str = sb.toString();
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * NONE is the starting value and the fallback for an unmapped mobile class; NO means a check
     * found no usable network.
     */
    public enum NetworkStatus {
        NONE,
        NO,
        GPRS,
        CDMA,
        EDGE,
        G3,
        G4,
        WIFI;

        public boolean is2G() {
            Exist.record(Exist.check() ? 1 : 0);
            if (this == GPRS || this == CDMA || this == EDGE) {
                return true;
            }
            return false;
        }

        /**
         * True for the 2G kinds, G3 and G4; false for NONE, NO and WIFI.
         */
        public boolean isMobile() {
            Exist.record(Exist.check() ? 1 : 0);
            if (is2G() || this == G4 || this == G3) {
                return true;
            }
            return false;
        }

        public boolean isWifi() {
            Exist.record(Exist.check() ? 1 : 0);
            if (this == WIFI) {
                return true;
            }
            return false;
        }

        /**
         * The 2G kinds collapse to "2G", G3 and G4 become "3G" and "4G", and any other value falls
         * back to its enum name, so WIFI gives "WIFI".
         */
        public String getType() {
            Exist.record(Exist.check() ? 1 : 0);
            if (is2G()) {
                return "2G";
            }
            if (this == G3) {
                return "3G";
            }
            if (this == G4) {
                return "4G";
            }
            return toString();
        }
    }
}
