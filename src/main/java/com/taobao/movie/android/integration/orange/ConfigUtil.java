/*
 * Reads values from the app config center through AppEntry.getConfigCenter() and returns them as
 * strings, objects, string arrays or a boolean switch. The one-argument getConfigCenterString is
 * the basic read, and the default-value and array methods build on it. Array values are decoded by
 * AppEntry.getParser(). Every method first checks whether $surgeonFlag covers its id and, if so,
 * returns the handler's result.
 */
package com.taobao.movie.android.integration.orange;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Objects;

import unnamed.AppEntry;
import unnamed.Logger4;
import unnamed.StringBuilderUtil2;
import unnamed.TextViewHelper2;

/**
 * 云配置工具类
 */
public class ConfigUtil {
    private static transient ISurgeon $surgeonFlag;
    /**
     * HighPriorityOrangeFetcher also loads and listens on this group.
     */
    public static final String GROUP_NAME = "android_movie_config";
    private static final String TAG = "ConfigUtil";
    /**
     * A raw array value exactly equal to this marker makes getConfigCenterStringArray return null
     * without parsing.
     */
    private static final String DEFAULT_CONFIG_VALUE = "none";

    @Nullable
    public static <T> T getConfigCenterObj(Class<T> clazz, String key){
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (T) $surgeonFlag.surgeon$dispatch("1", new Object[]{clazz, key});
        }
        return getConfigCenterObj(clazz, key, null);
    }

    public static String getConfigCenterString(String key){
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (String) $surgeonFlag.surgeon$dispatch("3", new Object[]{key});
        }
        return AppEntry.getConfigCenter().getString(key, null);
    }

    /**
     * Conversion of the stored value to clazz, and use of defaultVal, are left to the config
     * center's getConfigObj.
     */
    public static <T> T getConfigCenterObj(Class<T> clazz, String key, String defaultVal){
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (T) $surgeonFlag.surgeon$dispatch("2", new Object[]{clazz, key, defaultVal});
        }
        return AppEntry.getConfigCenter().getConfigObj(key, clazz, defaultVal);
    }

    /**
     * Only a null read falls back to defaultVal. An empty string stored under key is returned
     * unchanged.
     */
    public static String getConfigCenterString(String key, String defaultVal) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (String) $surgeonFlag.surgeon$dispatch("4", new Object[]{key, defaultVal});
        }
        String value = getConfigCenterString(key);
        if (value == null) {
            return defaultVal;
        } else {
            return value;
        }
    }

    /**
     * Returns null when the raw value is the "none" marker, when parsing throws (the exception is
     * logged), or when the parsed array is null or empty. Callers therefore never receive a
     * zero-length array.
     */
    public static String[] getConfigCenterStringArray(String key) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (String[]) $surgeonFlag.surgeon$dispatch("5", new Object[]{key});
        }
        String rawValue = getConfigCenterString(key);

        if (TextUtils.equals(DEFAULT_CONFIG_VALUE, rawValue)) {
            return null;
        }

        String[] decodes = null;
        try {
            decodes = AppEntry.getParser().parseStringArray(rawValue);
        } catch (Exception e) {
            Logger4.error(TAG, e);
        }
        if (decodes != null && decodes.length > 0) {
            Logger4.d(TAG, StringBuilderUtil2.createBuilder("ConfigCenterStrings:").append(java.util.Arrays.toString(decodes)).toString());
            return decodes;
        }

        return null;
    }

    /**
     * A single item is returned trimmed. Several items are numbered one per line, e.g. "a|b" gives
     * "1.\ta\n2.\tb\n". Input of "|" splits into zero items and gives "". Input that is only
     * spaces trims to "", which is a single empty item, and also gives "".
     */
    public static String formatConfigCenterHelpInfo(String content){
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            return (String) $surgeonFlag.surgeon$dispatch("6", new Object[]{content});
        }
        if (TextUtils.isEmpty(content)){
            return "";
        }
        content = content.trim();

        StringBuffer sb = new StringBuffer();

        String[] helpInfos = content.split("\\|");
        int helpInfoSize = helpInfos.length;


        if (helpInfoSize  < 1){
            content = "";
        }else if (helpInfoSize == 1){
            // Only the single-item case trims its piece. In the multi-item loop each piece keeps
            // its inner spaces.
            content = helpInfos[0].trim();
        }else if (helpInfoSize > 1){
            for (int i =0;i < helpInfos.length; i++ ) {
                sb.append(((i + 1) + "") + "." + "\t");
                sb.append(helpInfos[i]);
                sb.append("\n");
            }
            content = sb.toString();
        }

        return content;
    }

    /**
     * True only when perform_hide_want_see_entry is not "1" and TextViewHelper2.isEnabled()
     * returns true. A missing key reads as "0", which counts as "not 1".
     */
    public static boolean isPerformHideWantSee(){
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch(
                    "7", new Object[0])).booleanValue();
        }
        boolean isPerformHideWantSee = !Objects.equals(AppEntry.getConfigCenter().getString("perform_hide_want_see_entry", "0"), "1");
        return isPerformHideWantSee && TextViewHelper2.isEnabled();
    }
}
