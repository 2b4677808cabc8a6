/*
 * Writes an editor's changes with the asynchronous apply call, which exists from API level 9, and
 * does nothing for a null editor.
 */
package com.taobao.statistic.util;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;

public class PreferenceUtils {
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void apply(SharedPreferences.Editor editor){
        if(editor == null){
            return;
        }
        editor.apply();
    }
}
