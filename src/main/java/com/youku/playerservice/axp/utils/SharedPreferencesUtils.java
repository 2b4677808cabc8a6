/*
 * Reads the stored subtitle-enhance status from the "sp_subtitle_enhance" store under key
 * "status". It returns -1 when no value has been saved.
 */
package com.youku.playerservice.axp.utils;

import android.content.Context;

import unnamed.PrefsHelper;

public class SharedPreferencesUtils {
    private static final String SP_ID_SUBTITLE_ENHANCE = "sp_subtitle_enhance";

    public static int getSubtitleEnhanceEnableStatus(Context context) {
        // This app check picks the preference backend, so a value written through one path is not
        // seen through the other.
        if (Utils.isYoukuOrHuaweiBaipai(context)) {
            return PrefsHelper.getInt(SP_ID_SUBTITLE_ENHANCE, "status", -1);
        }
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(SP_ID_SUBTITLE_ENHANCE, 0).getInt("status", -1);
    }
}
