/*
 * Turns one or two key/value pairs into a new Bundle. The two create methods start a Bundle and
 * run each pair through put, which picks the typed putter; every other public method hands
 * straight to create. Each call returns a fresh Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Builds a Bundle from key/value pairs; each value is put by its type (text, boolean, int, long,
 * parcelable or serializable; null goes in as a null string). The names are the callers'
 * spellings of the same step.
 */
public class BundleBuilder {

    /**
     * The checks run in order and the first match wins. Boolean, Integer and Long are Serializable
     * too, so testing them first keeps them typed, and a String such as "a" goes in through
     * putString rather than putSerializable. A Double such as 2.5 falls through to
     * putSerializable.
     */
    private static void put(Bundle bundle, String key, Object value) {
        if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof String || value == null) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else {
            // Reached only by values of none of the types above, which are stored as their
            // String.valueOf text.
            bundle.putString(key, String.valueOf(value));
        }
    }

    public static Bundle create(String key, Object value) {
        Bundle bundle = new Bundle();
        put(bundle, key, value);
        return bundle;
    }

    /**
     * The pairs are put in order, so if key2 equals key1 the second value replaces the first.
     */
    public static Bundle create(String key1, Object value1, String key2, Object value2) {
        Bundle bundle = create(key1, value1);
        put(bundle, key2, value2);
        return bundle;
    }

    public static Bundle of(String key, Object value) {
        return create(key, value);
    }

    public static Bundle of(String key1, Object value1, String key2, Object value2) {
        return create(key1, value1, key2, value2);
    }

    public static Bundle build(String key, Object value) {
        return create(key, value);
    }

    public static Bundle build(String key1, Object value1, String key2, Object value2) {
        return create(key1, value1, key2, value2);
    }

    public static Bundle ofBoolean(String key, Object value) {
        return create(key, value);
    }

    public static Bundle ofBoolean(String key1, Object value1, String key2, Object value2) {
        return create(key1, value1, key2, value2);
    }
}
