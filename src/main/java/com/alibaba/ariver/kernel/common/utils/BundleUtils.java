/*
 * Every typed reader goes through the private get, so each one shares its null handling and its
 * catch of any Throwable, which is logged under TAG. Each reader then keeps the raw value only
 * when its runtime type fits, and the boolean and number readers also parse a String value.
 * Nothing is cached, so each call reads the bundle again. toJSONObject uses the same get, and it
 * calls itself for each nested bundle.
 */
package com.alibaba.ariver.kernel.common.utils;

import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

/**
 * Null-safe reads of bundles: a missing key, a null bundle or a value of another type gives the
 * default. A failed read (an unparcel error) is logged and gives the default too.
 */
public final class BundleUtils {

    private static final String TAG = "AriverKernel:BundleUtils";

    private BundleUtils() {
    }

    public static boolean contains(Bundle bundle, String key) {
        try {
            // containsKey may unpack the bundle's parcel on first access and throw there; that is
            // logged and reported as absent.
            return bundle != null && key != null && bundle.containsKey(key);
        } catch (Throwable t) {
            RVLogger.e(TAG, "contains", t);
            return false;
        }
    }

    private static Object get(Bundle bundle, String key) {
        try {
            // A missing key also gives null here, and each caller's instanceof test then falls
            // through to its default.
            return bundle == null || key == null ? null : bundle.get(key);
        } catch (Throwable t) {
            RVLogger.e(TAG, "get " + key, t);
            return null;
        }
    }

    public static String getString(Bundle bundle, String key) {
        return getString(bundle, key, null);
    }

    public static String getString(Bundle bundle, String key, String defaultValue) {
        Object value = get(bundle, key);
        // Only a real String counts: an Integer 5 gives the default, not "5".
        return value instanceof String ? (String) value : defaultValue;
    }

    public static boolean getBoolean(Bundle bundle, String key, boolean defaultValue) {
        Object value = get(bundle, key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String text = (String) value;
            // Matched in any case, so "Yes" gives true and "no" gives false, while "1" or "on"
            // falls through to the default.
            if ("true".equalsIgnoreCase(text) || "YES".equalsIgnoreCase(text)) {
                return true;
            }
            if ("false".equalsIgnoreCase(text) || "NO".equalsIgnoreCase(text)) {
                return false;
            }
        }
        return defaultValue;
    }

    public static int getInt(Bundle bundle, String key) {
        return getInt(bundle, key, 0);
    }

    public static int getInt(Bundle bundle, String key, int defaultValue) {
        Object value = get(bundle, key);
        // Any Number is narrowed by intValue: a Long 4294967297 gives 1, and a Double 2.9 gives 2.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // "12" gives 12, but "12.0" or " 12" throws NumberFormatException and gives the
                // default.
                return Integer.parseInt((String) value);
            } catch (NumberFormatException ignored) {
                // default below
            }
        }
        return defaultValue;
    }

    public static long getLong(Bundle bundle, String key, long defaultValue) {
        Object value = get(bundle, key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                // Same rule as getInt: "1e3" is not a long and gives the default.
                return Long.parseLong((String) value);
            } catch (NumberFormatException ignored) {
                // default below
            }
        }
        return defaultValue;
    }

    public static double getDouble(Bundle bundle, String key, double defaultValue) {
        Object value = get(bundle, key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                // Unlike the int and long readers, this accepts "1e3" (1000.0) and surrounding
                // spaces.
                return Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
                // default below
            }
        }
        return defaultValue;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T getParcelable(Bundle bundle, String key) {
        Object value = get(bundle, key);
        // Only Parcelable is checked, so a value of another Parcelable class than T fails with
        // ClassCastException where the caller assigns it.
        return value instanceof Parcelable ? (T) value : null;
    }

    /** A copy of the bundle; null stays null. */
    public static Bundle clone(Bundle bundle) {
        return bundle == null ? null : new Bundle(bundle);
    }

    /** Reads the bundle once so a broken parcel fails here; true when it reads. */
    public static boolean tryUnparcel(Bundle bundle) {
        try {
            if (bundle != null) {
                // size() forces the parcel to be read now. A null bundle counts as readable.
                bundle.size();
            }
            return true;
        } catch (Throwable t) {
            RVLogger.e(TAG, "tryUnparcel", t);
            return false;
        }
    }

    /** The bundle's entries, nested bundles as nested objects. */
    public static JSONObject toJSONObject(Bundle bundle) {
        JSONObject json = new JSONObject();
        if (bundle == null) {
            return json;
        }
        for (String key : bundle.keySet()) {
            // A value that fails to read is put as null. A nested Bundle becomes a nested object,
            // e.g. a: Bundle{b: 1} gives {"a":{"b":1}}.
            Object value = get(bundle, key);
            json.put(key, value instanceof Bundle ? toJSONObject((Bundle) value) : value);
        }
        return json;
    }
}
