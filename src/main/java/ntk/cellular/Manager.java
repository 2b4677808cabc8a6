/*
 * Binds to the device's cellular network through ConnectivityManager and hands out native socket
 * descriptors created on it. openChannel registers networkCallback, whose callbacks store the
 * Network and a status code via setAvailable; socket creation and cellular DNS lookups then use
 * that stored Network. Descriptors are kept in fdList until closeSocketFd closes them, and
 * closeChannel unregisters the callback and marks the channel closed. getConfigFilePath separately
 * caches a per-app config directory path in a static field.
 */
package ntk.cellular;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class Manager {
    private static final String[] permissions = {Manifest.permission.CHANGE_NETWORK_STATE, Manifest.permission.WRITE_SETTINGS};

    private static volatile String NTK_CFG_PATH = "";

    /**
     * Returns false only on Android 6.0 (API 23); every other level counts as granted and the
     * context is not consulted.
     */
    protected static boolean checkPermissionGranted(Context ctx) {
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.M;
    }

    /**
     * With a null context this returns the cached path as it stands, which is still the initial
     * value if no earlier call passed a context.
     */
    public static String getConfigFilePath(@Nullable Context ctx) {
        synchronized (NTK_CFG_PATH) {
            if (ctx != null) {
                if (TextUtils.isEmpty(NTK_CFG_PATH)) {
                    File dir = new File(ctx.getFilesDir().getAbsolutePath(), "ntk_cfg");
                    // A plain file named ntk_cfg would block mkdirs, so it is deleted first.
                    if (dir.exists() && !dir.isDirectory()) {
                        dir.delete();
                    }

                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    NTK_CFG_PATH = dir.getAbsolutePath();
                }
            }
        }

        return NTK_CFG_PATH;
    }

    /**
     * Cellular Network delivered by onAvailable; null means no usable channel, and socket creation
     * returns early in that case.
     */
    @Nullable protected Network network_ref = null;
    /**
     * Keyed by the raw descriptor number; the ParcelFileDescriptor owns that descriptor and keeps
     * it open until closeSocketFd closes it.
     */
    protected ConcurrentHashMap<Integer, ParcelFileDescriptor> fdList = new ConcurrentHashMap<>();
    /**
     * Status code: -100 before any update, 0 available, -2 unavailable, -3 lost, -4 SIM not ready,
     * -99 closed by closeChannel.
     */
    private int m_available = -100;
    protected boolean m_hasRequestNetwork = false;

    /**
     * Does nothing unless openChannel registered the callback; unregistering the same
     * networkCallback instance is what ends the request.
     */
    public synchronized void closeChannel(Context context) {
        if (!m_hasRequestNetwork) {
            return;
        }

        if (!Manager.checkPermissionGranted(context)) {
            return;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }

        cm.unregisterNetworkCallback(networkCallback);
        m_hasRequestNetwork = false;
        setAvailable(null, -99);
    }

    /**
     * Returns false for 0 or an unknown descriptor; a close error is only printed, and the entry
     * is still removed and true returned.
     */
    public synchronized boolean closeSocketFd(int fd) {
        if (fd == 0) {
            return false;
        }

        ParcelFileDescriptor pfd = fdList.get(fd);
        if (pfd == null) {
            return false;
        }

        try {
            pfd.close();
        } catch (IOException E) {
            E.printStackTrace();
        }

        fdList.remove(fd);
        return true;
    }

    /**
     * Creates an unconnected socket from the cellular network's factory and returns its
     * descriptor, or 0 for an empty URL, no network, or any IOException (a malformed URL
     * included).
     */
    public synchronized int createSocketFd(String urlString) {
        if (urlString == null || urlString.length() <= 0) {
            return 0;
        }

        try {
            URL url = new URL(urlString);
            int port = url.getPort();
            if (port <= -1) {
                port = url.getDefaultPort();
            }

            if (network_ref == null) {
                return 0;
            }

            Socket sock = network_ref.getSocketFactory().createSocket();
            // fromSocket holds a duplicate of the socket's descriptor, so closing the Java socket
            // next leaves the returned fd open.
            ParcelFileDescriptor pfd = ParcelFileDescriptor.fromSocket(sock);
            sock.close();
            int fd = pfd.getFd();
            fdList.put(fd, pfd);
            return fd;

        } catch (IOException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Returns 0 for an empty URL or no network, but -1 when parsing, resolving or connecting
     * throws.
     */
    public synchronized int createSocketFdAndConnect(String urlString, String addr) {

        if (urlString == null || urlString.length() <= 0) {
            return 0;
        }

        try {
            URL url = new URL(urlString);
            int port = url.getPort();
            if (port <= -1) {
                port = url.getDefaultPort();
            }

            if (network_ref == null) {
                return 0;
            }

            Socket sock;
            // With no explicit address the factory connects by host name; otherwise addr is parsed
            // with InetAddress.getByName and used with the URL's port.
            if (TextUtils.isEmpty(addr)) {
                sock = network_ref.getSocketFactory().createSocket(url.getHost(), port);
            } else {
                InetAddress address = InetAddress.getByName(addr);
                sock = network_ref.getSocketFactory().createSocket(address, port);
            }
            ParcelFileDescriptor pfd = ParcelFileDescriptor.fromSocket(sock);
            sock.close();
            int fd = pfd.getFd();
            fdList.put(fd, pfd);
            return fd;

        } catch (IOException e) {
            e.printStackTrace();
        }

        return -1;
    }

    protected synchronized int getAvailable() {
        return m_available;
    }

    /**
     * A non-zero state becomes -10 when the global "mobile_data" setting is not 1 (a missing
     * setting reads as -10); a state of 0 is returned unchanged whatever that setting says, e.g.
     * -2 with mobile data off gives -10.
     */
    public int isChannelReady(Context context) {
        int state = getAvailable();

        if (state != 0 && Settings.Global.getInt(context.getContentResolver(), "mobile_data", -10) != 1) {
            state = -10;
        }

        return state;
    }

    /**
     * Returns early when a network is already bound, permission is refused, or no
     * ConnectivityManager exists; a SIM not in the ready state records -4 and stops before any
     * request.
     */
    public synchronized void openChannel(final Context context) throws Throwable {
        if (network_ref != null) {
            return;
        }

        if (!checkPermissionGranted(context)) {
            return;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        com.alibaba.wireless.security.aopsdk.replace.android.telephony.TelephonyManager.getSimState(telephonyManager);
        if (com.alibaba.wireless.security.aopsdk.replace.android.telephony.TelephonyManager.getSimState(telephonyManager)
                != TelephonyManager.SIM_STATE_READY) {
            setAvailable(null, -4);
            return;
        }

        // Requests only once until closeChannel; after that the state comes from the callback.
        if (m_hasRequestNetwork) {
            return;
        }

        // Set before requestNetwork so a repeated call returns at the check above instead of
        // registering the same callback twice.
        m_hasRequestNetwork = true;

        // Asks for a cellular transport that also has internet capability.
        NetworkRequest req = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        cm.requestNetwork(req, networkCallback);
    }

    /**
     * One shared instance, so closeChannel unregisters exactly the callback that openChannel
     * registered; its updates go through the synchronized setAvailable.
     */
    protected final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            setAvailable(network, 0);
        }

        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);
            setAvailable(null, -3);
        }

        @Override
        public void onUnavailable() {
            super.onUnavailable();
            setAvailable(null, -2);
        }
    };

    /**
     * Returns at most one IPv6 address first, then IPv4 addresses until the list exceeds five,
     * e.g. one IPv6 and ten IPv4 yield six entries; a lookup failure returns the list empty.
     */
    ArrayList<String> resolveCellularDns(String host) {
        ArrayList<String> dnsList = new ArrayList<>();

        // Read once into a local so a concurrent setAvailable(null, ...) cannot clear it between
        // the check and the lookup.
        Network network = network_ref;
        if (network == null) {
            return dnsList;
        }

        try {
            InetAddress[] addresses = network.getAllByName(host);
            for (InetAddress addr : addresses) {
                if (addr instanceof Inet6Address) {
                    dnsList.add(addr.getHostAddress());
                    break;
                }
            }

            for (InetAddress addr : addresses) {
                if (addr instanceof Inet4Address) {
                    dnsList.add(addr.getHostAddress());
                    if (dnsList.size() > 5) {
                        break;
                    }
                }
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        return dnsList;
    }

    /**
     * Network and status are written together under the lock, so getAvailable never sees a code
     * paired with a stale network.
     */
    protected synchronized void setAvailable(Network network, int error) {
        network_ref = network;
        m_available = error;
    }

}
