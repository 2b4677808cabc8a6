/*
 * Checks and requests one storage permission for the file picker. request reports the current
 * state to the callback at once, before the user answers the system dialog, and records in shared
 * preferences that the permission was asked, so a later request can tell a permanent denial from a
 * first ask.
 */
package com.alipay.mobile.aompfilemanager.filepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * The storage permission check of the file picker (read or write). A request asks the system and reports the
 * current state at once: granted, or not (alwaysDenied when the system will not ask again).
 */
public class DialogDismissListener {
    /**
     * Preferences file whose boolean keys are permission names, set to true once that permission
     * has been requested.
     */
    private static final String PREFS_ASKED = "aomp_file_picker_permission_asked";

    private final String permission;

    private DialogDismissListener(String permission) {
        this.permission = permission;
    }

    public static DialogDismissListener forRead() {
        // Before API 16 there is no separate read permission, so the write permission is checked
        // instead.
        return new DialogDismissListener(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static DialogDismissListener forWrite() {
        return new DialogDismissListener(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public boolean hasPermission() {
        // Uses the application context, so no activity is needed.
        return ContextCompat.checkSelfPermission(
                LauncherApplicationAgent.getInstance().getApplicationContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void request(Activity activity, PermissionCallback<PermissionResult> callback) {
        // When shouldCheck is false the callback is never called.
        if (!callback.shouldCheck()) {
            return;
        }
        PermissionResult result = new PermissionResult();
        result.granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        if (!result.granted) {
            SharedPreferences prefs = activity.getSharedPreferences(PREFS_ASKED, Context.MODE_PRIVATE);
            // The rationale check is also false before any ask, so the stored flag is needed: a
            // first request gives false, a later one after a permanent denial gives true.
            result.alwaysDenied = prefs.getBoolean(permission, false)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            prefs.edit().putBoolean(permission, true).apply();
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
        }
        // Reached exactly once per checked request; granted holds the state before the dialog, so
        // a grant made in the dialog is not reflected here.
        callback.onResult(result);
    }

    /** The outcome of a permission request. */
    public static class PermissionResult {
        public boolean granted;
        public boolean alwaysDenied;
    }

    /** Hears a permission request's outcome. */
    public abstract static class PermissionCallback<T> {
        protected abstract boolean shouldCheck();

        protected abstract void onResult(T result);
    }
}
