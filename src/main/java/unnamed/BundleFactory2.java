package unnamed;

import android.os.Bundle;

/**
 * Builds a Bundle from one key/value pair, the value put by its type (see BundleBuilder).
 */
public class BundleFactory2 {

    public static Bundle create(String key, Object value) {
        return BundleBuilder.create(key, value);
    }

    public static Bundle ofInt(String key, Object value) {
        return BundleBuilder.create(key, value);
    }

    public static Bundle createBundle(String key, Object value) {
        return BundleBuilder.create(key, value);
    }
}
