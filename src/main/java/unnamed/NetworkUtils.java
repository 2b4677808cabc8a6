package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.youku.middlewareservice.provider.info.NetworkInfoProviderProxy;

/** The current connection, as the video pages and the network monitors ask for it. */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isWifiConnected() {
        return NetworkInfoProviderProxy.isWifi();
    }

    public static boolean isConnected() {
        return NetworkInfoProviderProxy.isNetworkAvailable();
    }

    /**
     * True on Wi-Fi: callers pick the full-quality video url with it (the name notwithstanding,
     * it does not give a type name).
     */
    public static boolean getNetworkType() {
        return NetworkInfoProviderProxy.isWifi();
    }

    /** The active network, or null when offline or when the service is missing. */
    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected();
    }
}
