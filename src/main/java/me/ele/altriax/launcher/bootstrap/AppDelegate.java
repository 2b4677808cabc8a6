package me.ele.altriax.launcher.bootstrap;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The launcher's view of the application lifecycle: each step of the app's start is handed on
 * here in order (attachBaseContext, onAttach, onMain, onCreate), with the wake-ups by scheme.
 */
public interface AppDelegate {
    void attachBaseContext(Context context);

    void onAppSecurityGuard();

    void onAttach();

    void onCreate();

    void onMain();

    void onSchemaWaked();

    void onSchemaWebWaked();

    void setFirstActivityFilter(@NonNull String name);
}
