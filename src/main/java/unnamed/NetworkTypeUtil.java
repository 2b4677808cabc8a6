package unnamed;

import android.content.Context;

/** The connection type: "wifi", "2g", "3g", "4g" or "5g"; "" when offline or unknown. */
public final class NetworkTypeUtil {

    private NetworkTypeUtil() {
    }

    public static String getNetworkType(Context context) {
        return NetworkUtils2.getNetworkType(context);
    }
}
