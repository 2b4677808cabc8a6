/*
 * Small static utilities for the switch sources: a map lookup that falls back to a default, and
 * turning any Context, even null, into an application-level one.
 */
package com.taobao.android.ab.internal.switches;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.android.launcher.common.LauncherRuntime;

import java.util.Map;

public class Helpers {

    public static <T, R> R getOrDefault(Map<T, R> map, T key, R defaultValue) {
        // A key present but mapped to null still returns null, not the default.
        if (map.isEmpty() || !map.containsKey(key)) {
            return defaultValue;
        }
        return map.get(key);
    }

    @NonNull
    public static Context toApplicationContext(@Nullable Context context) {
        if (context instanceof Application) {
            return context;
        } else if (context != null) {
            Context applicationContext = context.getApplicationContext();
            // If getApplicationContext yields null, the given context is returned unchanged.
            return applicationContext == null ? context : applicationContext;
        } else {
            // Fall back to the launcher's application context
            return LauncherRuntime.application;
        }
    }
}
