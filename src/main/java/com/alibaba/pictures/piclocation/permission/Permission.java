/*
 * Either grant is enough: coarse alone returns true, and a null context returns false without
 * asking the system. hasPermission gives the same answer.
 */
package com.alibaba.pictures.piclocation.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Whether the app may locate the device: coarse or fine location is granted. */
public class Permission {

    public static boolean hasLocationPermission(Context context) {
        if (context == null) {
            return false;
        }
        // Coarse is checked first; fine is checked only when coarse is not granted.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermission(Context context) {
        return hasLocationPermission(context);
    }
}
