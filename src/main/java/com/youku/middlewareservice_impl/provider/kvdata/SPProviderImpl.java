/*
 * Single-key reads and writes all go through defaults(), the app's default preferences file, with
 * the context taken from AppInfoProviderProxy. getSharedPreferences instead opens a private file
 * named by the group. Getters without a default fall back to false, 0 or null. Every save uses
 * apply(), so the new value is visible to reads at once while the write to disk happens later and
 * reports no failure.
 */
package com.youku.middlewareservice_impl.provider.kvdata;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.youku.middlewareservice.provider.info.AppInfoProviderProxy;
import com.youku.middlewareservice.provider.kvdata.SPProvider;

/**
 * Keeps single keys in the app's default preferences and named groups in preferences of their own.
 */
public class SPProviderImpl implements SPProvider {

    /**
     * Looked up on every call rather than held, so all single-key methods share one file and
     * nothing is cached here.
     */
    private SharedPreferences defaults() {
        return PreferenceManager.getDefaultSharedPreferences(AppInfoProviderProxy.getAppContext());
    }

    @Override
    public boolean getPreferenceBoolean(String key) {
        // The one-argument getters fix their fallbacks: false here, 0 for int, null for String.
        return defaults().getBoolean(key, false);
    }

    @Override
    public boolean getPreferenceBoolean(String key, boolean def) {
        return defaults().getBoolean(key, def);
    }

    @Override
    public int getPreferenceInt(String key) {
        return defaults().getInt(key, 0);
    }

    @Override
    public long getPreferenceLong(String key, long def) {
        return defaults().getLong(key, def);
    }

    @Override
    public String getPreferenceString(String key) {
        return defaults().getString(key, null);
    }

    @Override
    public String getPreferenceString(String key, String def) {
        return defaults().getString(key, def);
    }

    @Override
    public SharedPreferences getSharedPreferences(String group) {
        // The group name is the file name, so the same group always reaches the same preferences;
        // MODE_PRIVATE keeps them to this app.
        return AppInfoProviderProxy.getAppContext().getSharedPreferences(group, Context.MODE_PRIVATE);
    }

    @Override
    public void savePreference(String key, int value) {
        // apply() returns before the disk write, so a save right before the process dies may be
        // lost, but reads see the value immediately.
        defaults().edit().putInt(key, value).apply();
    }

    @Override
    public void savePreference(String key, long value) {
        defaults().edit().putLong(key, value).apply();
    }

    @Override
    public void savePreference(String key, String value) {
        defaults().edit().putString(key, value).apply();
    }

    @Override
    public void savePreference(String key, boolean value) {
        defaults().edit().putBoolean(key, value).apply();
    }
}
