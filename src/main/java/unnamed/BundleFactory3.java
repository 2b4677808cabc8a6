/*
 * Wraps a single boolean under the given key in a new Bundle.
 */
package unnamed;

import android.os.Bundle;

public final class BundleFactory3 {

    public static Bundle createBooleanBundle(String key, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(key, value);
        return bundle;
    }
}
