/*
 * Detects MIUI, Flyme and EMUI ROMs by reading Android system properties through reflection on
 * android.os.SystemProperties. Every read passes through getSystemProperty, which returns the
 * default ("") on any failure. Parse errors in the version checks are caught and give false.
 */
package com.taobao.movie.android.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class OSUtils {
    public static boolean isMiui() {

        String miuiVersion = "";
        if (isMIUIV5()) {
            miuiVersion = getSystemProperty("ro.miui.ui.version.name", "");
        }

        try {
            // substring(1) drops the leading character of the version name, so "V12" parses to 12
            // and passes the range 6 to 139. A name that is not numeric throws, which is caught,
            // and the method returns false.
            if (!miuiVersion.isEmpty() && Integer.valueOf(miuiVersion.substring(1)) >= 6 && Integer.valueOf(miuiVersion.substring(1)) < 140) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;

    }

    private static boolean isMIUIV5() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name", ""));
    }

    public static boolean isFlyme() {
        String os = getSystemProperty("ro.build.display.id", "");

        if (TextUtils.isEmpty(os)) {
            return false;
        }
        return os.toLowerCase().contains("flyme");

    }

    public static String getFlymeDisplayId() {
        return isFlyme() ? getSystemProperty("ro.build.display.id", "") : "";
    }

    public static boolean isFlymeOs() {
        int flymeVersion = 0;
        String flymeDisplayId = getFlymeDisplayId();
        try {
            if (!flymeDisplayId.isEmpty()) {
                if (flymeDisplayId.toLowerCase().contains("os")) {
                    // The major digit sits at index 9 when the id contains "os" ("Flyme OS 5.1"
                    // gives 5), and otherwise at index 6 ("Flyme 8.1.0" gives 8). An id that is
                    // too short throws, which is caught, and the method returns false.
                    flymeVersion = Integer.valueOf(flymeDisplayId.substring(9, 10));
                } else {
                    flymeVersion = Integer.valueOf(flymeDisplayId.substring(6, 7));
                }
                if (flymeVersion >= 4) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns "" when the EMUI property is absent or cannot be read.
     */
    public static String getEmuiVersion() {
        if (isEMUI()) {
            return getSystemProperty("ro.build.version.emui", "");
        } else {
            return "";
        }
    }

    /**
     * Calls the static get(String, String) through reflection, so the receiver argument is
     * ignored. Any reflection failure prints the trace and returns defaultValue.
     */
    private static String getSystemProperty(String property, String defaultValue) {

        String value = defaultValue;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", new Class<?>[]{String.class, String.class});
            value = (String) method.invoke(clazz, new Object[]{property, defaultValue});
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    private static boolean isEMUI() {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui", ""));
    }

}
