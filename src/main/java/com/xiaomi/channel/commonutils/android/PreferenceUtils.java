/*
 * Reads and writes boolean values in the app's default SharedPreferences, calling ensureInit with
 * the context before each access.
 */
package com.xiaomi.channel.commonutils.android;

import android.content.Context;
import android.preference.PreferenceManager;

public abstract class PreferenceUtils {
    public static void ensureInit(Context context) {}

    public static boolean getBoolean2(Context context, String key, boolean defValue) {
        ensureInit(context);
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        ensureInit(context);
        // commit() writes synchronously on the calling thread, and its success result is
        // discarded.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
    }
}
