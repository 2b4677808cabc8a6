/*
 * Reads typed values from a fastjson JSONObject without letting a lookup throw to the caller. Each
 * getter returns its fallback when the object is null or lacks the key, and logs any exception the
 * conversion raises. The getters share no state beyond the log tag.
 */
package com.alipay.mobile.beehive.rtcroom.utils;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class JSONUtils {
    private static final String TAG = "BeeVideo";
    public static boolean getBoolean(JSONObject jsonObject, String key, boolean defaultValue){
        return getBoolean(jsonObject, key, defaultValue, false);
    }

    /**
     * When reading throws, the result is useIndex rather than defaultValue. The public overload
     * passes false, so a value that cannot convert to a boolean yields false even when
     * defaultValue is true.
     */
    private static boolean getBoolean(JSONObject jsonObject, String key, boolean defaultValue, boolean useIndex){
        boolean result = defaultValue;
        try {
            // containsKey is also true for a key mapped to null, so once the key exists fastjson's
            // conversion decides the result, not defaultValue.
            if(jsonObject!=null && jsonObject.containsKey(key)){
                result = jsonObject.getBooleanValue(key);
            }
        } catch (Exception e) {
            result = useIndex;
            LogUtils.e(TAG, e);
        }
        return result;
    }

    public static int getInt(JSONObject jsonObject, String key, int defaultValue){
        int result = defaultValue;
        try {
            if(jsonObject!=null && jsonObject.containsKey(key) ){
                // Unlike getBoolean, a failing conversion such as a non-numeric string leaves
                // defaultValue in place.
                result = jsonObject.getIntValue(key);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
        return result;
    }

    public static float getFloat(JSONObject jsonObject, String key, float defaultValue){
        float result = defaultValue;
        try {
            if(jsonObject!=null && jsonObject.containsKey(key) ){
                result = jsonObject.getFloatValue(key);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
        return result;
    }

    public static String getString(JSONObject jsonObject, String key, String defaultValue){
        String result = defaultValue;
        try {
            if(jsonObject!=null && jsonObject.containsKey(key) ){
                result = jsonObject.getString(key);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
        return result;
    }


    /**
     * Missing keys and a null object give "" instead of null, but a key that is present with a
     * null value still returns null.
     */
    public static String getString(JSONObject jsonObject, String key){
        return getString(jsonObject, key, "");
    }

    /**
     * Returns the value only when it is already a Map, which includes a nested JSONObject. A
     * missing key, a null object or a value of another type, such as a string or an array, gives
     * null, so callers must check for it.
     */
    public static Map<String, Object> getMap(JSONObject jsonObject, String key){
        try {
            if (jsonObject != null && jsonObject.containsKey(key)){
                Object val = jsonObject.get(key);
                if(val instanceof Map){
                    return (Map)val;
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "getMap### exception:" + e.getMessage());
        }
        return null;
    }
}
