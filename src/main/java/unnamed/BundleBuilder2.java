package unnamed;

import android.os.Bundle;

/**
 * Builds a Bundle from one key/value pair, the value put by its type (see BundleBuilder).
 */
public class BundleBuilder2 {

    public static Bundle create(String key, Object value) {
        return BundleBuilder.create(key, value);
    }

    public static Bundle of(String key, Object value) {
        return BundleBuilder.create(key, value);
    }
}
