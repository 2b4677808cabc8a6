/*
 * Wraps a string-keyed map of objects and reads typed values with a caller-supplied default, used
 * when the key is missing, maps to null, or holds a value of the wrong type.
 */
package com.youku.playerservice.axp.utils;

import androidx.annotation.NonNull;

import java.util.Map;

public class MapWrap {
    private final Map<String, Object> mMap;

    public MapWrap(@NonNull Map<String, Object> map) {
        mMap = map;
    }

    public int get(String key, int v) {
        Object o = mMap.get(key);
        if (o != null) {
            try {
                // A value of another boxed type, such as a Long, fails this cast with
                // ClassCastException; it is printed and swallowed, so the default is returned.
                return (int) o;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return v;
    }

    public String get(String key, String v) {
        Object o = mMap.get(key);
        if (o != null) {
            try {
                // Any non-null value converts here, so a stored number 5 comes back as "5"; the
                // default is used only for a missing or null value.
                return String.valueOf(o);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return v;
    }

    public boolean get(String key, boolean v) {
        Object o = mMap.get(key);
        if (o != null) {
            try {
                return (boolean) o;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return v;
    }

}
