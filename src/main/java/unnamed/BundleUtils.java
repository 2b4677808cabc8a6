package unnamed;

import android.os.Bundle;

/**
 * Builds a Bundle that holds one string under one key, as the page navigators take their
 * arguments. The names are the callers' spellings of the same step.
 */
public class BundleUtils {

    public static Bundle create(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle createBundle(String key, String value) {
        return create(key, value);
    }

    public static Bundle newBundle(String key, String value) {
        return create(key, value);
    }

    public static Bundle singleString(String key, String value) {
        return create(key, value);
    }

    public static Bundle ofString(String key, String value) {
        return create(key, value);
    }

    public static Bundle of(String key, String value) {
        return create(key, value);
    }

    public static Bundle createStringBundle(String key, String value) {
        return create(key, value);
    }
}
