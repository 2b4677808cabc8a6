package anetwork.channel.http;

/**
 * The network state as the anetwork layer reads it; the state itself is kept by
 * anet.channel.util.NetworkStatusHelper, whose NetworkStatus and methods this class shares.
 */
public class NetworkStatusHelper extends anet.channel.util.NetworkStatusHelper {

    /** The APN type, e.g. "cmwap" or "other". */
    public static String getNetType() {
        return getApnType();
    }

    public static boolean isNetworkAvailable() {
        return isNetworkConnected();
    }

    public static boolean isProxy() {
        return usesProxy();
    }
}
