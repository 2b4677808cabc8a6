package com.youku.arch.v3.util;

public class TypeConverter {

    /**
     * The int of the string, or the default when it is not one.
     */
    public static int parseInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
