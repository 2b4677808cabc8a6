/*
 * Detects two Android ROM variants from system properties read by reflection on
 * android.os.SystemProperties. isMiui checks that ro.miui.ui.version.name is non-empty, and
 * isFlyme checks ro.build.display.id for "flyme". The version-name getters return that property
 * only when detection passes, else an empty string. The version checks parse a digit from it and
 * turn an empty value or a parse error into false.
 */
package com.taobao.movie.android.commonui.utils;

import android.text.TextUtils;

import com.taobao.movie.appinfo.util.LogUtil;

import java.lang.reflect.Method;

public class OSUtils {
    public static boolean isMiui ( ) {
        boolean result = true;
        if (TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name", ""))) {
            result = false;
        }
        return result;
    }

    public static boolean isMiuiV6OrAbove () {
        boolean flag = true;
        String versionName = getMiuiVersionName();

        try {
            // Drops the first character and parses the rest, so "V8" gives 8 and passes while "V5"
            // fails; a non-numeric remainder throws and is logged as false.
            if (versionName.isEmpty() || Integer.valueOf(versionName.substring(1)).intValue() < 6) {
                flag = false;
            }

        } catch (Exception e) {
            LogUtil.logStackTrace(e);
            flag = false;
        }
        return flag;
    }

    public static String getMiuiVersionName () {
        if (isMiui()) {
            return getSystemProperty("ro.miui.ui.version.name", "");
        } else {
            return "";
        }
    }

    public static boolean isFlyme () {
        String name = getBuildDisplayId();

        if (TextUtils.isEmpty(name)) {
            return false;
        } else {
            return name.toLowerCase().contains("flyme");
        }
    }

    public static boolean isFlymeOs4OrAbove () {
        boolean flag = true;
        String versionName = getFlymeVersionName();

        try {
            // Parses the single character at index 9 when the lowercased name contains "os", else
            // the one at index 6; a string that is too short, or a non-digit at that index, throws
            // and yields false.
            if (versionName.isEmpty() || Integer.valueOf(versionName
                    .toLowerCase()
                    .contains("os") ? versionName.substring(9, 10) : versionName.substring(6, 7)).intValue() < 4) {
                flag = false;
            }
        } catch (Exception e) {
            LogUtil.logStackTrace(e);
            flag = false;
        }
        return flag;
    }

    public static String getFlymeVersionName () {
        if (isFlyme()) {
            return getSystemProperty("ro.build.display.id", "");
        } else {
            return "";
        }
    }

    private static String getBuildDisplayId () {
        return getSystemProperty("ro.build.display.id", "");
    }

    private static String getSystemProperty (String key, String defaultValue) {
        String result = defaultValue;
        try {
            Class clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getMethod("get", String.class, String.class);
            // The receiver argument is ignored for a static get; on any reflection failure, result
            // keeps defaultValue.
            result = (String) method.invoke(clz, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
