package unnamed;

import android.location.Geocoder;
import android.os.Build;

/**
 * Whether the device's own (Xiaomi system) reverse geocoding can be used instead of the map SDK's:
 * only on Xiaomi devices that have a system geocoder.
 */
public final class ReverseGeoHelper {

    private ReverseGeoHelper() {
    }

    public static boolean isSystemReverseGeo() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER) && Geocoder.isPresent();
    }
}
