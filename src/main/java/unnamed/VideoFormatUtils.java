package unnamed;

import com.youku.middlewareservice.provider.info.NetworkInfoProviderProxy;

/**
 * The network questions that video playing and preloading ask: is there a network, is it Wi-Fi or
 * mobile, and the network type code (1 Wi-Fi, 2 to 5 for 2G to 5G). Preloading and the
 * next-video hint are for Wi-Fi; on a mobile network the player shows a data notice.
 */
public final class VideoFormatUtils {

    private VideoFormatUtils() {
    }

    public static boolean isNetworkAvailable() {
        return NetworkInfoProviderProxy.isNetworkAvailableWithCache();
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }

    public static boolean isOnline() {
        return isNetworkAvailable();
    }

    public static boolean isWifi() {
        return NetworkInfoProviderProxy.isWifiWithCache();
    }

    public static boolean isMobileNetwork() {
        return NetworkInfoProviderProxy.isMobileWithCache();
    }

    public static int getNetworkTypeCode() {
        return NetworkInfoProviderProxy.getNetworkType();
    }

    /** Whether to pick the Wi-Fi video format list. */
    public static boolean getPreferredFormat() {
        return isWifi();
    }

    public static boolean needNetNotice() {
        return isMobileNetwork();
    }

    public static boolean isImagePreloadEnabled() {
        return isWifi();
    }

    public static boolean isVideoPreloadEnabled() {
        return isWifi();
    }

    public static boolean isNextTipEnabled() {
        return isWifi();
    }
}
