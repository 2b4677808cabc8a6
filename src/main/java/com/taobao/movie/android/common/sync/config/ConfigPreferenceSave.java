/*
 * Stores and reads string values in a private SharedPreferences file named sync_demo_preference,
 * which SyncConfigManager uses to remember the chosen config key. All methods are static and
 * synchronized on the class, and failures are logged rather than thrown.
 */
package com.taobao.movie.android.common.sync.config;

import android.content.Context;

import com.alipay.mobile.rome.syncsdk.util.LogUtiLink;

public class ConfigPreferenceSave {
    private static final String logTag = "sync_link_" + ConfigPreferenceSave.class.getSimpleName();

    public static synchronized void savePreference(Context context, String key, String value) {
        // A null or empty key is ignored and nothing is written.
        if (key == null || key.isEmpty()) {
            return;
        }

        writePreference(context, key, value);
    }

    public static synchronized String getPreference(Context context, String key) {
        if (key == null || key.isEmpty()) {
            return "";
        }

        return readPreference(context, key);
    }

    private static synchronized String readPreference(Context context, String key) {
        String value = "";
        try {
            // Returns null when the key has never been saved, and an empty string only when
            // reading throws.
            value = context.getSharedPreferences("sync_demo_preference", Context.MODE_PRIVATE).getString(key, null);
        } catch (Exception e) {
            LogUtiLink.e(logTag, "getString: [ Exception " + e + " ]");
        }

        return value;
    }

    private static synchronized boolean writePreference(Context context, String key, String value) {
        boolean isSuc = false;
        try {
            // commit writes synchronously; isSuc becomes true once it returns without throwing.
            context.getSharedPreferences("sync_demo_preference", Context.MODE_PRIVATE).edit().putString(key, value).commit();
            isSuc = true;
        } catch (Exception e) {
            LogUtiLink.e(logTag, "putString: [ Exception " + e + " ]");
        }

        return isSuc;
    }

}
