/*
 * Wraps the app's default SharedPreferences in static getters and savers that load it lazily from
 * AppContext2's context. Every accessor calls init only while the cached instance is null, then
 * falls back to its default when no context was available. As a result, reads before the context
 * exists return defaults and writes are dropped. putString writes synchronously with commit, while
 * the savePreference overloads write asynchronously with apply.
 */
package com.velnotor.oneservice.provider.impl.kvdata;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import unnamed.AppContext2;

public class DefaultShareperfence {

    /**
     * Cached preferences shared by every accessor; null until init finds a context, and never
     * reset here.
     */
    private static SharedPreferences mPreferences;

    /**
     * Returns the cache as is, without calling init, so it is null until another accessor has
     * loaded it.
     */
    public static SharedPreferences getSp() {
        return mPreferences;
    }

    /**
     * A missing key and unavailable preferences both give false.
     */
    public static boolean getBoolean(String key) {
        if (mPreferences == null) {
            init();
        }
        return mPreferences != null ? mPreferences.getBoolean(key, false) : false;
    }

    /**
     * 获取boolean 值
     */
    public static boolean getBoolean(String key, boolean defValue) {
        if (mPreferences == null) {
            init();
        }
        // With no preferences available this returns defValue, as do the other default-taking
        // getters.
        return mPreferences != null ? mPreferences.getBoolean(key, defValue) : defValue;
    }

    /**
     * Returns 0 when the key is absent or no preferences could be loaded; getLong(key) does the
     * same with 0L.
     */
    public static int getInt(String key) {
        if (mPreferences == null) {
            init();
        }
        return mPreferences != null ? mPreferences.getInt(key, 0) : 0;
    }

    public static int getInt(String key, int defaultVar) {
        if (mPreferences == null) {
            init();
        }
        return mPreferences != null ? mPreferences.getInt(key, defaultVar) : defaultVar;
    }

    public static long getLong(String key) {
        if (mPreferences == null) {
            init();
        }
        return mPreferences != null ? mPreferences.getLong(key, 0L) : 0L;
    }

    public static long getLong(String key, long defaultVar) {
        if (mPreferences == null) {
            init();
        }
        return mPreferences != null ? mPreferences.getLong(key, defaultVar) : defaultVar;
    }

    /**
     * The fallback is an empty string, not null; getString(key, defValue) lets a caller choose
     * null instead.
     */
    public static String getString(String key) {
        if (mPreferences == null) {
            init();
        }
        return mPreferences != null ? mPreferences.getString(key, "") : "";
    }

    public static String getString(String key, String defValue) {
        if (mPreferences == null) {
            init();
        }
        return mPreferences != null ? mPreferences.getString(key, defValue) : defValue;
    }

    /**
     * Leaves the cache null when AppContext2 has no context yet, so the next accessor tries again;
     * the preferences are obtained from the application context.
     */
    private static void init() {
        if (AppContext2.getContext() != null) {
            mPreferences = PreferenceManager.getDefaultSharedPreferences(AppContext2.getContext().getApplicationContext());
        }
    }

    /**
     * Uses commit, which blocks until the write finishes, unlike the savePreference overloads,
     * which use apply and return at once.
     */
    public static void putString(String key, String value) {
        if (mPreferences == null) {
            init();
        }
        if (mPreferences != null) {
            mPreferences.edit().putString(key, value).commit();
        }
    }


    /**
     * Each savePreference overload queues its write with apply. A later read through the same
     * instance sees the new value at once, while the disk write happens in the background.
     */
    public static void savePreference(String key, boolean value) {
        if (mPreferences == null) {
            init();
        }
        if (mPreferences != null) {
            mPreferences.edit().putBoolean(key, value).apply();
        }
    }

    public static void savePreference(String key, int value) {
        if (mPreferences == null) {
            init();
        }
        if (mPreferences != null) {
            mPreferences.edit().putInt(key, value).apply();
        }
    }

    public static void savePreference(String key, long value) {
        if (mPreferences == null) {
            init();
        }
        if (mPreferences != null) {
            mPreferences.edit().putLong(key, value).apply();
        }
    }

    public static void savePreference(String key, String value) {
        if (mPreferences == null) {
            init();
        }
        if (mPreferences != null) {
            mPreferences.edit().putString(key, value).apply();
        }
    }

}
