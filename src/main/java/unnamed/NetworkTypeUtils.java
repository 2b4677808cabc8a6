/*
 * Maps the numeric code from VideoFormatUtils.getNetworkTypeCode to a short label: 1 is "wifi",
 * and 2 to 5 are "2g" to "5g".
 */
package unnamed;

import androidx.annotation.NonNull;

public class NetworkTypeUtils {
    @NonNull
    public static String getNetworkType() {
        int networkType =  VideoFormatUtils.getNetworkTypeCode();
        switch (networkType) {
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
            // Any other code gives an empty string, so the result is never null.
            default:
                return "";
        }
    }
}
