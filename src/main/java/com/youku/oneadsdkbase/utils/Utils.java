package com.youku.oneadsdkbase.utils;

import android.text.TextUtils;

public class Utils {


    /**
     * Null or empty input, non-digits, values outside int range and surrounding spaces all give
     * defaultValue, e.g. " 12" returns the default.
     */
    public static int parseIntOrDefault(String content, int defaultValue){
        if (!TextUtils.isEmpty(content)){
            try {
                return Integer.parseInt(content);
            }catch (NumberFormatException e){
                // not a number, fall back to the default value
            }
        }
        return defaultValue;
    }
}
