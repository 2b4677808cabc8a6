package unnamed;

import android.content.Context;

import com.youku.middlewareservice.provider.info.NetworkInfoProviderProxy;

/** The current connection, as the video and image views ask for it. */
public final class NetworkUtils2 {

    private NetworkUtils2() {
    }

    /**
     * True on Wi-Fi. Callers use it to pick full-quality video and to allow auto-play on Wi-Fi
     * (the name notwithstanding, it does not mean "on a metered connection").
     */
    public static boolean isMetered() {
        return NetworkInfoProviderProxy.isWifi();
    }

    public static boolean isWifi() {
        return NetworkInfoProviderProxy.isWifi();
    }

    public static boolean isWifiConnected() {
        return NetworkInfoProviderProxy.isWifi();
    }

    public static boolean isMobile() {
        return NetworkInfoProviderProxy.isMobile();
    }

    /** "wifi", "2g", "3g", "4g" or "5g"; "" when unknown. */
    public static String getNetworkType(Context context) {
        switch (NetworkInfoProviderProxy.getNetworkType()) {
            case 1:
                return "wifi";
            case 2:
                return "2g";
            case 3:
                return "3g";
            case 4:
                return "4g";
            case 5:
                return "5g";
            default:
                return "";
        }
    }
}
