/*
 * Holds map key names and a helper that puts a key-value pair into a given map, replacing any
 * earlier value for that key.
 */
package com.ali.user.mobile.utils;

import java.util.Map;

public class SignHelper {

    public static String KEY_APPKEY="appKey";

    public static String KEY_APPVERSION="appVersion";

    public static String KEY_HAVANAID="havanaId";

    public static String KEY_TIMESTAMP="timestamp";

    public static String KEY_AUTOLOGINTOKEN="autoLoginToken";

    public static String KEY_SDKVERSION="sdkVersion";

    public static void addKey(Map<String,String> map,String key, String value){
        // A null map throws a NullPointerException here.
        map.put(key,value);
    }
}
