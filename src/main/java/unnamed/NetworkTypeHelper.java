package unnamed;

/** The network type as the text of a tracking parameter. */
public final class NetworkTypeHelper {

    private NetworkTypeHelper() {
    }

    public static String formatNetworkType(Object networkType, String suffix) {
        return String.valueOf(networkType) + suffix;
    }
}
