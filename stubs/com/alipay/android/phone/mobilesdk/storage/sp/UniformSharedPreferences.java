// Stand-in for the client framework's preference file: the platform's shared preferences.
package com.alipay.android.phone.mobilesdk.storage.sp;

import android.content.SharedPreferences;

public class UniformSharedPreferences {

    private final SharedPreferences preferences;

    public UniformSharedPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }
}
