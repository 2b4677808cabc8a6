/*
 * Typed key-value storage. Each getter exists with an explicit default or without one, where the
 * implementation picks the fallback. Each savePreference overload takes one value type, and
 * getSharedPreferences opens a separately named group.
 */
package com.youku.middlewareservice.provider.kvdata;

import android.content.SharedPreferences;

/**
 * What the app gives SPProviderProxy (found by name and made by reflection).
 */
public interface SPProvider {

    boolean getPreferenceBoolean(String key);

    boolean getPreferenceBoolean(String key, boolean def);

    int getPreferenceInt(String key);

    long getPreferenceLong(String key, long def);

    String getPreferenceString(String key);

    String getPreferenceString(String key, String def);

    SharedPreferences getSharedPreferences(String group);

    void savePreference(String key, int value);

    void savePreference(String key, long value);

    void savePreference(String key, String value);

    void savePreference(String key, boolean value);
}
