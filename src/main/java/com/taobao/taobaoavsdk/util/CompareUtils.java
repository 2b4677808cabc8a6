package com.taobao.taobaoavsdk.util;

/** Small comparisons the video device lists use. */
public class CompareUtils {

    /** Whether the list holds an entry equal to the key; false for a null key or list. */
    public static boolean contains(String key, String[] list) {
        if (key == null || list == null) {
            return false;
        }
        for (String item : list) {
            if (key.equals(item)) {
                return true;
            }
        }
        return false;
    }
}
